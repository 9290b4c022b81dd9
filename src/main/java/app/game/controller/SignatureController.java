/*
 * Drives the sign pad through an ActionRunner, where each timed action names its successor through
 * getNext. penDown slides the parts in, signingState wipes the pixmap, and stateSigning waits
 * while the pen, eraser and OK actions each last their button's press time before moving on. init
 * must run first, because it builds the rects, animated parts, pixmap and texture that every
 * action uses. update advances the runner and passes its clock to each animated part, and
 * drawStroke uses the same clock to decide whether a touch continues the last stroke. Every pixmap
 * change is followed by signature.draw so the texture shows it.
 */
package app.game.controller;

import app.action.Action;
import app.action.ActionRunner;
import app.anim.Easing;
import app.anim.Tweener;
import app.controller.Controller;
import app.ui.Carousel;
import c.b.a.p.j;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the sign pad shown after a score that enters the leaderboard. The pad slides in, the player
 * signs with the pen, rubs out with the eraser or clears it all, and OK sends the signature with
 * the score. Strokes are painted into a pixmap that backs the signature texture; it is sent as PNG.
 */
public class SignatureController extends Controller<MainController> {

    /** The signature image is four times as wide as it is tall, as the leaderboard shows it. */
    public static final int SIGNATURE_WIDTH = 512;
    public static final int SIGNATURE_HEIGHT = 128;
    /**
     * Both radii are in pixmap pixels, so on the 512-wide image a pen dot spans 7 pixels and an
     * eraser dot 21.
     */
    public static final int PEN_RADIUS = 3;
    public static final int ERASER_RADIUS = 10;
    /** Touches further apart in time than this start a new stroke instead of joining the last. */
    public static final float STROKE_GAP = 0.1f;
    /**
     * Length of both slides, matching the durations of the appearing and disappearing actions.
     */
    public static final float MOVE_TIME = 0.5f;

    /**
     * Initial state of stateMachine.
     */
    public final Action noneState = new Action("NONE");

    /** The pad slides in from above the screen. */
    public final Action penDown = new Action("SIGN_PAD_APPEARING") {
        @Override
        public float getDuration() {
            return MOVE_TIME;
        }

        @Override
        public Action getNext() {
            return signingState;
        }

        @Override
        public void onEnter() {
            // Each time the pad opens, it starts with the pen rather than the eraser.
            erasing = false;
            float time = stateMachine.time;
            slide(time, true);
        }
    };

    /** Clears the pad and goes on to signing. */
    public final Action signingState = new Action("SIGN_PAD_CLEARED") {
        @Override
        public float getDuration() {
            return 0.0f;
        }

        @Override
        public Action getNext() {
            return stateSigning;
        }

        @Override
        public void onEnter() {
            // The pixmap is filled with fully transparent black and then uploaded, so the cleared
            // pad shows at once. lastStrokeTime -1 makes the next touch start a new stroke.
            pixmap.setColor(0.0f, 0.0f, 0.0f, 0.0f);
            pixmap.fill();
            signature.draw(pixmap, 0, 0);
            lastStrokeTime = -1.0f;
        }
    };

    /** Touches on the pad draw or erase. */
    public final Action stateSigning = new Action("SIGNING");

    /**
     * Lasts for the pen button's press time, then returns to signing with the pen selected.
     */
    public final Action penPressedState = new Action("PEN_PRESSED") {
        @Override
        public float getDuration() {
            return penButton.getPressTime();
        }

        @Override
        public Action getNext() {
            return stateSigning;
        }

        @Override
        public void onEnter() {
            erasing = false;
        }
    };

    /**
     * Like the pen state, but it selects the eraser; erasing stays set until the pen is pressed or
     * the pad opens again.
     */
    public final Action eraserPressedState = new Action("ERASER_PRESSED") {
        @Override
        public float getDuration() {
            return eraserButton.getPressTime();
        }

        @Override
        public Action getNext() {
            return stateSigning;
        }

        @Override
        public void onEnter() {
            erasing = true;
        }
    };

    /**
     * Has no onEnter; after the OK press time it goes to sendingState.
     */
    public final Action okPressedState = new Action("OK_PRESSED") {
        @Override
        public float getDuration() {
            return okButton.getPressTime();
        }

        @Override
        public Action getNext() {
            return sendingState;
        }
    };

    /**
     * The signature goes out as PNG bytes with the score. The launcher moves on to
     * signPadDisappearingState once it is stored, and also when storing fails.
     */
    public final Action sendingState = new Action("SENDING") {
        @Override
        public void onEnter() {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                // Encodes the whole pixmap, so the transparent background is kept around the
                // strokes.
                new PixmapIO.PNG().write(png, pixmap);
            } catch (IOException e) {
                // When encoding fails, nothing is sent. The runner goes straight to stateSigning
                // and skips signingState, so the pad is not wiped.
                stateMachine.switchTo(stateSigning);
                return;
            }
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("signature", png.toByteArray());
            data.put("points", parentController.savedGame.pointsState.stats.current);
            // Handing the map to scoreboard.onData is this state's only output; nothing here moves
            // the runner on.
            parentController.scoreboard.onData(data);
        }
    };

    /** The pad slides back out. */
    public final Action signPadDisappearingState = new Action("SIGN_PAD_DISAPPEARING") {
        @Override
        public float getDuration() {
            return MOVE_TIME;
        }

        @Override
        public Action getNext() {
            return DONE_STATE;
        }

        @Override
        public void onEnter() {
            slide(stateMachine.time, false);
        }
    };

    public final Action DONE_STATE = new Action("DONE");

    /**
     * Its time is the clock for slide start times, stroke timing and the animated parts.
     */
    public final ActionRunner stateMachine = new ActionRunner("SignatureController.stateMachine", noneState);

    /** The pad, and the area on it where the signature shows. */
    public Tweener header;
    public Tweener signatureFrame;
    public Carousel penButton;
    public Carousel eraserButton;
    public Carousel clearButton;
    public Carousel okButton;

    /**
     * Rects where the pad and its parts rest when shown, all computed in init.
     */
    public j padRect, frameRect, penRect, eraserRect, clearRect, okRect;
    /** The same rects moved up by a screen height, where the pad waits out of view. */
    public j padRectHidden, frameRectHidden, penRectHidden, eraserRectHidden, clearRectHidden, okRectHidden;

    public Pixmap pixmap;
    public Texture signature;
    public boolean erasing;
    /**
     * -1 means no stroke is in progress.
     */
    public float lastStrokeTime;
    /**
     * Last painted point, in pixmap pixels.
     */
    public float lastX, lastY;

    /**
     * The pad is 90% of the screen width and centered. With screen.a and screen.b at 0, screen.c_4
     * 1000 and screen.d 1600, the pad is 900 by 720 at x 50, y 440.
     */
    @Override
    public void init(MainController p) {
        parentController = p;

        j screen = p.game.screenRect;
        float width = screen.c_4 * 0.9f;
        float height = width * 0.8f;
        float x = screen.a + (screen.c_4 - width) / 2.0f;
        float y = screen.b + (screen.d - height) / 2.0f;
        padRect = new j(x, y, width, height);

        // The signature area fills the pad's width less a margin on each side, at its top.
        float margin = width * 0.06f;
        float frameWidth = width - margin * 2.0f;
        // A quarter of the width matches the 512 by 128 pixmap, so strokes are not stretched. On
        // the 900 pad the margin is 54, and the frame is 792 by 198 at x 104, y 908.
        float frameHeight = frameWidth / 4.0f;
        frameRect = new j(x + margin, y + height - margin - frameHeight, frameWidth, frameHeight);

        // The four buttons sit in a row along the bottom, spread over the same width.
        float size = width * 0.16f;
        // On the 900 pad each button is 144 and each gap 72, putting buttons at x 104, 320, 536
        // and 752. The last one ends at 896, the frame's right edge.
        float gap = (frameWidth - size * 4.0f) / 3.0f;
        float buttonY = y + margin;
        penRect = new j(x + margin, buttonY, size, size);
        eraserRect = new j(x + margin + (size + gap), buttonY, size, size);
        clearRect = new j(x + margin + (size + gap) * 2.0f, buttonY, size, size);
        okRect = new j(x + margin + (size + gap) * 3.0f, buttonY, size, size);

        // Each hidden copy is raised by one full screen height.
        float up = screen.d;
        padRectHidden = hidden(padRect, up);
        frameRectHidden = hidden(frameRect, up);
        penRectHidden = hidden(penRect, up);
        eraserRectHidden = hidden(eraserRect, up);
        clearRectHidden = hidden(clearRect, up);
        okRectHidden = hidden(okRect, up);

        header = new Tweener();
        // Every part starts at its hidden rect, so nothing shows before penDown slides it in.
        header.set(padRectHidden);
        signatureFrame = new Tweener();
        signatureFrame.set(frameRectHidden);
        penButton = new Carousel();
        penButton.path.set(penRectHidden);
        eraserButton = new Carousel();
        eraserButton.path.set(eraserRectHidden);
        clearButton = new Carousel();
        clearButton.path.set(clearRectHidden);
        okButton = new Carousel();
        okButton.path.set(okRectHidden);

        // The pixmap has a fixed size whatever size the frame is on screen; drawStroke scales
        // touches to it.
        pixmap = new Pixmap(SIGNATURE_WIDTH, SIGNATURE_HEIGHT, Pixmap.Format.RGBA8888);
        // Drawing replaces pixels, so the eraser can paint transparency.
        pixmap.setBlending(Pixmap.Blending.None);
        pixmap.setColor(0.0f, 0.0f, 0.0f, 0.0f);
        pixmap.fill();
        signature = new Texture(pixmap);
        lastStrokeTime = -1.0f;
    }

    private static j hidden(j rect, float up) {
        j moved = new j(rect);
        // The hidden copy differs from rect only in b, which is raised by up.
        moved.b = rect.b + up;
        return moved;
    }

    /** Moves the pad and its parts in (toward their rects) or out (above the screen). */
    public void slide(float time, boolean in) {
        // Sliding in always starts from the hidden rects; sliding out moves each part from
        // wherever it is at that moment.
        float end = time + MOVE_TIME;
        if (in) {
            header.animate(padRectHidden, padRect, time, end, Easing.show, 1, false);
            signatureFrame.animate(frameRectHidden, frameRect, time, end, Easing.show, 1, false);
            penButton.path.animate(penRectHidden, penRect, time, end, Easing.show, 1, false);
            eraserButton.path.animate(eraserRectHidden, eraserRect, time, end, Easing.show, 1, false);
            clearButton.path.animate(clearRectHidden, clearRect, time, end, Easing.show, 1, false);
            okButton.path.animate(okRectHidden, okRect, time, end, Easing.show, 1, false);
        } else {
            header.moveTo(padRectHidden, time, end, Easing.hide);
            signatureFrame.moveTo(frameRectHidden, time, end, Easing.hide);
            penButton.path.moveTo(penRectHidden, time, end, Easing.hide);
            eraserButton.path.moveTo(eraserRectHidden, time, end, Easing.hide);
            clearButton.path.moveTo(clearRectHidden, time, end, Easing.hide);
            okButton.path.moveTo(okRectHidden, time, end, Easing.hide);
        }
    }

    /**
     * Paints at a touch in UI coordinates: with the pen in white (the renderer tints it), with the
     * eraser in transparency. A touch soon after the last one continues its stroke.
     */
    public void drawStroke(int x, int y) {
        // Touches are mapped through the frame's current animated bounds. A zero width or height
        // returns early rather than divide by zero.
        j frame = signatureFrame.bounds;
        if (frame.c_4 <= 0.0f || frame.d <= 0.0f) {
            return;
        }
        // The pixmap's rows run downward, the UI's y upward.
        float px = (x - frame.a) / frame.c_4 * SIGNATURE_WIDTH;
        // With the frame at x 104, y 908, 792 by 198, a touch at (500, 1007) maps to pixel (256,
        // 64).
        float py = (frame.b + frame.d - y) / frame.d * SIGNATURE_HEIGHT;
        int radius = erasing ? ERASER_RADIUS : PEN_RADIUS;
        if (erasing) {
            pixmap.setColor(0.0f, 0.0f, 0.0f, 0.0f);
        } else {
            pixmap.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
        float time = stateMachine.time;
        // A touch within 0.1 of the last one, measured on the runner's clock, joins it.
        if (lastStrokeTime >= 0.0f && time - lastStrokeTime <= STROKE_GAP) {
            // Dots half a radius apart make a solid line from the last point.
            float dx = px - lastX;
            float dy = py - lastY;
            // The pen spaces its dots 1.5 pixels apart and the eraser 5. A 15-pixel pen move gives
            // 10 dots, and touching the same point again gives 0 steps, which skips the loop.
            int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy) / Math.max(1.0f, radius / 2.0f));
            for (int i = 1; i <= steps; i++) {
                float t = (float) i / steps;
                pixmap.fillCircle(Math.round(lastX + dx * t), Math.round(lastY + dy * t), radius);
            }
        }
        // The touched point itself is always painted, including the first touch of a stroke.
        pixmap.fillCircle(Math.round(px), Math.round(py), radius);
        signature.draw(pixmap, 0, 0);
        lastStrokeTime = time;
        lastX = px;
        lastY = py;
    }

    @Override
    public void update(float deltaTime) {
        // The runner steps first, so the parts below are updated to the new time.
        stateMachine.step(deltaTime);
        float time = stateMachine.time;
        header.update(time);
        signatureFrame.update(time);
        penButton.update(time);
        eraserButton.update(time);
        clearButton.update(time);
        okButton.update(time);
    }
}
