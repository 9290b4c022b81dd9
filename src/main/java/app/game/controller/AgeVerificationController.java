/*
 * Builds an age-entry window (a field, an OK button and a 3-by-4 keypad) and drives its slide-in
 * and slide-out through a chain of Actions run by stateMachine. init lays out every on-screen
 * rectangle from the viewport's screenRect, pairs each with a copy shifted left by offX, and parks
 * each tweener on the shifted copy. The chain runs WINDOW_APPEARING to AGE_INPUT, and OK_PRESSED
 * to WINDOW_DISAPPEARING to DONE. update advances the machine before updating the tweeners, so
 * animations scheduled in onEnter and the tweeners read the same clock. Leaving OK_PRESSED pushes
 * the stored age into the ad configuration and an analytics event.
 */
package app.game.controller;

import app.action.Action;
import app.action.ActionRunner;
import app.controller.Controller;
import app.ui.Carousel;
import app.view.Easing;
import app.anim.Tweener;
import app.android.Viewport;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.welvedex.jumpees.AndroidLauncher;

public class AgeVerificationController extends Controller<MainController> {

    /**
     * Final on-screen rectangle of the window; each matching Offset field holds the same rectangle
     * moved left by offX, where its slide starts and ends.
     */
    public Rectangle windowRect;
    public Rectangle windowRectOffset;
    public Rectangle okButtonRectOffset;
    public Rectangle okButtonRect;
    public Rectangle fieldRectOffset;
    public Rectangle fieldRect;
    /**
     * Parallel to keypadRects and keyButtons, all three filled in init with 12 entries, row by
     * row, at index = column + row * 3.
     */
    public Rectangle[] keypadRectsOffset;
    public Rectangle[] keypadRects;

    /**
     * The path tweener of each button moves between the keypadRectsOffset and keypadRects entries
     * at the same index.
     */
    public Carousel[] keyButtons;
    public Tweener windowActor;
    public Tweener okButtonActor;
    public Tweener fieldActor;

    public StringBuilder textBuilder;

    /**
     * Initial state handed to the ActionRunner in the instance initializer.
     */
    public final Action noneState = new Action("NONE");

    /**
     * Lasts 1 s. The slide starts 0.65 s after entry and ends at the 1 s mark, so the motion
     * itself takes 0.35 s.
     */
    public final Action windowAppearingState = new Action("WINDOW_APPEARING") {

        @Override
        public Action getNext() {
            return ageInputState;
        }

        @Override
        public float getDuration() {
            return 1.0f;
        }

        @Override
        public void onEnter() {
            // Example: entered at time 2.0, so every element slides from 2.65 to 3.0.
            float time = stateMachine.time;
            float secondsAhead = 0.65f;
            float startTime = time + secondsAhead,
                    endTime = time + windowAppearingState.getDuration();
            Interpolation transitionTime = Easing.easeOut;
            int addedBounces = 1;

            // transitioning from offset to real rect
            windowActor.animate(windowRectOffset, windowRect, startTime, endTime, transitionTime, addedBounces, false);
            okButtonActor.animate(okButtonRectOffset, okButtonRect, startTime, endTime, transitionTime, addedBounces, false);
            fieldActor.animate(fieldRectOffset, fieldRect, startTime, endTime, transitionTime, addedBounces, false);

            // The loop runs over keyButtons.length and indexes both rectangle arrays, so the three
            // arrays must keep the same length.
            for (int i = 0, n = keyButtons.length; i < n; i++) {
                Carousel b = keyButtons[i];
                b.path.animate(keypadRectsOffset[i], keypadRects[i], startTime, endTime, transitionTime, addedBounces, false);
            }
        }
    };

    /**
     * No getNext or duration override, so the chain pauses here until something else moves the
     * machine on.
     */
    public final Action ageInputState = new Action("AGE_INPUT");

    public final Action okPressedState = new Action("OK_PRESSED") {

        @Override
        public Action getNext() {
            return windowDisappearingState;
        }

        @Override
        public float getDuration() {
            // Needs init to have filled keyButtons. The state lasts as long as one key press, so
            // the window stays put until the press has played out.
            Carousel b0 = keyButtons[0];
            // Lasts for the first key button's getPressTime.
            return (float) b0.pressDuration;
        }

        // Runs on leaving the state, which happens before WINDOW_DISAPPEARING begins.
        @Override
        public void onExit() {
            MainController c = parentController;
            CoppaController ap = c.adController;
            // Without an ad controller, the ad configuration and both handler messages are
            // skipped, but analytics is still sent.
            if (ap != null) {
                int age = c.achievements.age;
                // applyCoppaConfig reads the age from the parent's achievements itself.
                ap.applyCoppaConfig();
                // The launcher must really be an AndroidLauncher or the cast throws. Messages 1
                // and 2 go out in that order.
                if (ap.launcher != null) {
                    ((AndroidLauncher) ap.launcher).handler.sendEmptyMessage(1);
                }
                if (ap.launcher != null) {
                    ((AndroidLauncher) ap.launcher).handler.sendEmptyMessage(2);
                }
            }
            AnalyticsController ac = c.analytics;
            if (ac != null) {
                MainController analyticsParent = ac.parentController;
                // The under-13 cutoff here matches the one CoppaController uses to pick its
                // rating.
                ac.eventParams.g("CDT", analyticsParent.achievements.age < 13 ? "YES" : "NO");
                // TIME reads the clock of the parent's ageVerifyScreen state machine.
                ac.eventParams.g("TIME", analyticsParent.ageVerifyScreen.stateMachine.time);
                // sendEvent also clears eventParams, so CDT and TIME do not leak into the next
                // event.
                ac.sendEvent("AGE_VERIFIED");
            }
        }
    };

    /**
     * Lasts 0.35 + 0 = 0.35 s.
     */
    public final Action windowDisappearingState = new Action("WINDOW_DISAPPEARING") {

        @Override
        public Action getNext() {
            return doneState;
        }

        @Override
        public float getDuration() {
            float secondsAhead = 0.35f;
            int addedBounces = 0;
            return secondsAhead + addedBounces;
        }

        @Override
        public void onEnter() {
            // Despite its name, duration is an end time. Entered at 5.0, it is 5.35.
            float time = stateMachine.time,
                    duration = time + windowDisappearingState.getDuration();
            Interpolation transitionTime = Easing.easeIn;

            // Transition back to the off-screen rectangles
            windowActor.moveTo(windowRectOffset, time, duration, transitionTime);
            okButtonActor.moveTo(okButtonRectOffset, time, duration, transitionTime);
            fieldActor.moveTo(fieldRectOffset, time, duration, transitionTime);

            for (int i = 0, n = keyButtons.length; i < n; i++) {
                keyButtons[i].path.moveTo(keypadRectsOffset[i], time, duration, transitionTime);
            }
        }
    };

    /**
     * Terminal state; it has no getNext override.
     */
    public final Action doneState = new Action("DONE");

    public final ActionRunner stateMachine;


    {
        // The machine starts in noneState.
        stateMachine = new ActionRunner("AgeVerificationController.stateMachine", noneState);
    }


    /**
     * Lays out all the rectangles. It must run before any state's onEnter, because those read the
     * tweeners and arrays built here.
     */
    @Override
    public void init(MainController p) {
        this.parentController = p;

        textBuilder = new StringBuilder(4);

        Viewport g = p.game;
        Rectangle bounds = g.screenRect;
        float x = bounds.a, y = bounds.b;
        float boundsCenterY = y + bounds.d / 2f;
        float boxSize = bounds.c_4;
        float boxY = boundsCenterY - boxSize / 2f;
        float marginBelow = MathUtils.a(boxY);
        boxY = marginBelow;
        boxSize = bounds.c_4;
        // The window is bounds.c_4 wide and 1.1 times that tall, placed at the screen's left x.
        Rectangle rect = new Rectangle(x, boxY, boxSize, boxSize * 1.1f);

        // Horizontal offset that moves a rectangle fully off-screen to the left
        float offX = rect.a + rect.c_4;
        windowRect = rect;

        windowRectOffset = new Rectangle(windowRect);
        windowRectOffset.a = windowRect.a - offX;
        windowActor = new Tweener();
        windowActor.set(windowRectOffset);
        // Margin is 5% of the width. For a 100 by 110 window: margin 5, size 90, innerHeight 100,
        // fheight 15, and y2 = y1 + 85, which puts the button in the highest strip of the inner
        // area.
        float margin = windowRect.c_4 * 0.05f;
        float size = windowRect.c_4 - 2f * margin,
                innerHeight = windowRect.d - 2f * margin,
                x1 = windowRect.a + margin,
                y1 = windowRect.b + margin,
                fwidth = size,
                fheight = innerHeight * 0.15f,
                y2 = y1 + innerHeight - fheight,
                buttonWidth = fwidth,
                buttonHeight = fheight;
        okButtonRect = new Rectangle(x1, y2, buttonWidth, buttonHeight);

        okButtonRectOffset = new Rectangle(okButtonRect);
        okButtonRectOffset.a = okButtonRect.a - offX;
        okButtonActor = new Tweener();
        okButtonActor.set(okButtonRectOffset);
        float width = fwidth;
        // The field is one eighth as tall as it is wide (90 gives 11.25) and sits directly under
        // the button at y2 - height.
        float height = 0.5f * width / 4f;
        fieldRect = new Rectangle(x1, y2 - height, width, height);

        fieldRectOffset = new Rectangle(fieldRect);
        fieldRectOffset.a = fieldRect.a - offX;
        fieldActor = new Tweener();
        fieldActor.set(fieldRectOffset);
        // The keypad gets what is left after the button, the field and one more margin. In the
        // example: 100 - 15 - 11.25 - 5 = 68.75.
        float keypadHeight = innerHeight - fheight - height - margin;
        float hspace = windowRect.c_4 * 0.03f;
        float vspace = hspace;
        // The gap is 3% of the width (3 in the example). Four rows each take one gap, so the key
        // size is (68.75 - 12) / 4 = 14.1875.
        float btnSize = (keypadHeight - 4f * vspace) / 4f;

        keypadRects = new Rectangle[12];
        keypadRectsOffset = new Rectangle[12];
        keyButtons = new Carousel[12];

        // Three keys plus two gaps span 3b + 2h. Starting at the inner centre minus half of that,
        // 1.5b + h, centres the columns.
        float x0 = x1 + buttonWidth / 2f - 1.5f * btnSize - hspace;
        float y0 = y1 + keypadHeight - btnSize;

        for (int i = 0, n = 4; i < n; i++) {
            float x4 = x0;
            for (int j = 0, m = 3; j < m; j++) {
                int index = j + i * 3;
                Rectangle bounds1 = new Rectangle(x4, y0,
                        btnSize, btnSize);

                Rectangle boundsOffset = new Rectangle(bounds1);
                boundsOffset.a = bounds1.a - offX;
                keypadRects[index] = bounds1;
                keypadRectsOffset[index] = boundsOffset;

                Carousel b = new Carousel();
                // Each key starts parked off-screen like the other elements.
                b.path.set(boundsOffset);
                keyButtons[index] = b;

                x4 += btnSize + hspace;
            }
            y0 -= (btnSize + vspace);
        }
    }

    @Override
    public void update(float deltaTime) {
        // The machine is stepped first so that state changes, and the animations their onEnter
        // schedules, take effect in the same frame.
        stateMachine.step(deltaTime);
        float time = stateMachine.time;

        windowActor.update(time);
        okButtonActor.update(time);
        fieldActor.update(time);

        for (int i = 0, n = keyButtons.length; i < n; i++) {
            Carousel b = keyButtons[i];
            b.update(time);
        }
    }


}
