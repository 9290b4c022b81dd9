/*
 * Drives an info panel through an ActionRunner whose named states cover appearing, visible, a
 * pressed state and disappearing. Entering the appearing state slides six row tweeners and the
 * carousel path from rectangles shifted one screen width left onto their row rectangles, and
 * disappearing slides them back. init has to run before any state is entered, because it builds
 * those rectangles from the viewport's proportions and creates the tweeners. update steps the
 * runner, then feeds the runner's time to every tweener and to the carousel. Once settleCount
 * reaches 7, update also blends a color toward a new target every second.
 */
package app.game.controller;

import app.action.Action;
import app.action.ActionRunner;
import app.game.engine.anim.Easings;
import app.anim.Tweener;
import app.controller.Controller;
import app.ui.Carousel;
import app.android.Viewport;
import c.b.a.o.a_2;
import c.b.a.p.e_2;
import c.b.a.p.j;

public class InfoController extends Controller<MainController> {
    public final Action stateNone          = new Action("NONE");
    /**
     * The state lasts 0.35, but its slides are staggered by up to 0.75, so the last one ends at ct
     * + 1.1, after the runner has already moved to INFO_VISIBLE.
     */
    public final Action stateInfoAppearing = new Action("INFO_APPEARING") {
        @Override
        public float getDuration() {
            return InfoController.this.durationAppearing;
        }
        @Override
        public Action getNext() { return InfoController.this.stateInfoVisible; }

        @Override
        public void onEnter() {
            float ct = stateMachine.time;
            float end = ct + durationAppearing;

            // Start offsets are 0, 0.15, 0.3, 0.45 and 0.525 from the last row up to row 3; row 1
            // and the title start together at 0.75.
            infoLayer1.animate(offscreenLastRow, lastRowBounds, ct, end, Easings.appear, 1, false);
            infoLayer2.animate(offscreenRow6,    row6Bounds,    ct + 0.15f, end + 0.15f, Easings.appear, 1, false);
            infoLayer3.animate(offscreenRow5,    row5Bounds,    ct + 0.3f, end + 0.3f, Easings.appear, 1, false);
            infoLayer4.animate(offscreenRow4,    row4Bounds,    ct + 0.45000002f, end + 0.45000002f, Easings.appear, 1, false);
            infoLayer5.animate(offscreenRow3,    row3Bounds,    ct + 0.52500004f, end + 0.52500004f, Easings.appear, 1, false);
            infoLayer6.animate(offscreenRow1,    row1Bounds,    ct + 0.75f, end + 0.75f, Easings.appear, 1, false);

            progressBar.path.animate(offscreenTitle, titleBounds, ct + 0.75f, end + 0.75f, Easings.appear, 1, false);
        }
    };
    public final Action stateInfoVisible        = new Action("INFO_VISIBLE") {};
    public final Action stateOtherGamePressed   = new Action("OTHER_GAME_PRESSED") {
        @Override
        public float getDuration() {
            // The pressed state lasts one getPressTime of the carousel, then returns to
            // INFO_VISIBLE.
            return InfoController.this.progressBar.pressDuration;
        }
        @Override
        public Action getNext() { return InfoController.this.stateInfoVisible; }

        @Override
        public void onExit() {
            // The event is sent only when the parent has an analytics object.
            if (parentController.analytics != null)
                parentController.analytics.sendEvent("OTHER_GAME_PRESSED");
            String url = parentController.appId;
            if (url != null) {
                // opening the link is best-effort, failures are ignored
                try {
                    ((c.b.a.m.a.p) b.d.b.a_2.j_2).a(url);
                } catch (Exception e) {
                }
            }
        }
    };
    /**
     * Its duration of 0.95 equals 0.35 plus the largest stagger of 0.6, so the final slide ends
     * just as the state hands over to INFO_EXITED.
     */
    public final Action stateInfoDisappearing = new Action("INFO_DISAPPEARING") {
        @Override
        public float getDuration() {
            return InfoController.this.durationDisappearing;
        }
        @Override
        public Action getNext() { return InfoController.this.stateInfoExited; }

        @Override
        public void onEnter() {
            float ct = stateMachine.time;
            float end = 0.35f + ct;
            infoLayer1.moveTo(offscreenLastRow, ct, end, Easings.disappear);
            infoLayer2.moveTo(offscreenRow6,    ct + 0.15f, 0.15f + end, Easings.disappear);
            infoLayer3.moveTo(offscreenRow5,    ct + 0.3f, 0.3f + end, Easings.disappear);
            infoLayer4.moveTo(offscreenRow4,    ct + 0.45000002f, 0.45000002f + end, Easings.disappear);
            infoLayer5.moveTo(offscreenRow3,    ct + 0.52500004f, 0.52500004f + end, Easings.disappear);
            // Row 1 and the title start at 0.6 here, earlier than their 0.75 in the appearing
            // state.
            infoLayer6.moveTo(offscreenRow1,    ct + 0.6f, end + 0.6f, Easings.disappear);

            progressBar.path.moveTo(offscreenTitle, ct + 0.6f, end + 0.6f, Easings.disappear);
        }
    };
    public final Action stateInfoExited = new Action("INFO_EXITED") {};

    private static final float durationAppearing    = 0.35f;
    private static final float durationDisappearing = 0.95f;
    /**
     * Its time, not the frame delta, is the clock every tween in this class is keyed to.
     */
    public final ActionRunner stateMachine;
    public j panelBounds;
    public j lastRowBounds;
    public j row6Bounds;
    public j row5Bounds;
    public j row4Bounds;
    public j row3Bounds;
    public j row1Bounds;
    public j titleBounds;
    public j offscreenLastRow;
    public j offscreenRow6;
    public j offscreenRow5;
    public j offscreenRow4;
    public j offscreenRow3;
    public j offscreenRow1;
    public j offscreenTitle;
    public Carousel progressBar;
    /**
     * True when the aspect is 1.5 or less, the same test that picks heightAdjust.
     */
    public boolean narrowScreen;
    public Tweener infoLayer6;
    public Tweener infoLayer5;
    public Tweener infoLayer4;
    public Tweener infoLayer3;
    public Tweener infoLayer2;
    public Tweener infoLayer1;

    public a_2 color;
    public a_2 startColor;
    public a_2 targetColor;
    public float lastChangeTime;
    /**
     * update starts the color cycle only when this is 7 or more; init resets it to 0.
     */
    public int settleCount;

    public InfoController() {
        super();

        stateMachine = new ActionRunner("InfoController.stateMachine", stateNone);
    }

    @Override
    public void init(MainController parent) {
        this.parentController = parent;

        final Viewport view = parentController.game;
        final j screen = view.screenRect;
        final j scaled = view.playRect;

        final float heightAdjust;
        // This is the ratio of screen.d to screen.c_4; at 1920/1080 ≈ 1.78 it gives heightAdjust
        // 0.11, no yAdjust since it is under 1.85, and no heightAdd.
        float aspect = screen.d / screen.c_4;

        if (aspect <= 1.5f)
            heightAdjust = 0.07f;
        else
            heightAdjust = 0.11f;

        narrowScreen = aspect <= 1.5f;

        // sum is 0.93 with heightAdjust 0.07 and 0.97 with 0.11. Rows 3 to last are sized as
        // shares of it, so with 0.97 row 3 gets about 0.34 of the panel height, while row 1 takes
        // a flat 0.16.
        final float sum = 0.26f + heightAdjust + 0.11f + 0.33f + 0.16f;
        final float yAdjust = aspect >= 1.85f ? view.origin.b : 0;
        // Only at an aspect of 1.5 or less is the panel extended, by a value derived from two
        // thirds of view.origin.b.
        final float heightAdd = aspect <= 1.5f ? e_2.a(view.origin.b * 2 / 3f) : 0;

        // The panel's second value is lowered by heightAdd and raised by yAdjust. Its fourth value
        // loses twice scoreRect.d and twice yAdjust and gains heightAdd.
        panelBounds = new j(screen.a, scaled.b - heightAdd + yAdjust, screen.c_4, scaled.d - view.scoreRect.d * 2 + heightAdd - yAdjust * 2);

        row1Bounds = new j(screen.a, scaled.b - heightAdd + yAdjust, screen.c_4,    e_2.e(panelBounds.d * 0.16f));

        titleBounds = new j(row1Bounds);
        // The title is half of screen.c_4 minus 1.5 times origin.a, and the next line centres it
        // within the panel.
        titleBounds.c_4 = screen.c_4 / 2 - view.origin.a * 1.5f;
        titleBounds.a = panelBounds.a + panelBounds.c_4 / 2 - titleBounds.c_4 / 2;

        // Each row starts where the previous one ends (b + d), so the rows stack in order from row
        // 1 to the last row.
        row3Bounds = new j(screen.a, row1Bounds.b + row1Bounds.d, screen.c_4,       e_2.e(panelBounds.d * 0.33f / sum));
        row4Bounds = new j(screen.a, row3Bounds.b + row3Bounds.d, screen.c_4,       e_2.e(panelBounds.d * 0.11f / sum));
        row5Bounds = new j(screen.a, row4Bounds.b + row4Bounds.d, screen.c_4,       e_2.e(panelBounds.d * heightAdjust / sum));
        row6Bounds = new j(screen.a, row5Bounds.b + row5Bounds.d, screen.c_4,       e_2.e(panelBounds.d * 0.13f / sum));
        lastRowBounds = new j(screen.a, row6Bounds.b + row6Bounds.d, screen.c_4,    e_2.e(panelBounds.d * 0.13f / sum));

        // start positions: the same rows shifted one screen width to the left
        offscreenLastRow = new j(lastRowBounds);
        offscreenLastRow.a = -screen.c_4;
        offscreenRow6 = new j(row6Bounds);
        offscreenRow6.a = -screen.c_4;
        offscreenRow5 = new j(row5Bounds);
        offscreenRow5.a = -screen.c_4;
        offscreenRow4 = new j(row4Bounds);
        offscreenRow4.a = -screen.c_4;
        offscreenRow3 = new j(row3Bounds);
        offscreenRow3.a = -screen.c_4;
        offscreenRow1 = new j(row1Bounds);
        offscreenRow1.a = -screen.c_4;
        offscreenTitle = new j(titleBounds);
        offscreenTitle.a = -screen.c_4;

        // Each tweener begins at the offscreen rectangle that appearing animates from and
        // disappearing returns to: layer 1 pairs with the last row, on up to layer 6 with row 1.
        infoLayer1 = new Tweener();
        infoLayer1.set(offscreenLastRow);
        infoLayer2 = new Tweener();
        infoLayer2.set(offscreenRow6);
        infoLayer3 = new Tweener();
        infoLayer3.set(offscreenRow5);
        infoLayer4 = new Tweener();
        infoLayer4.set(offscreenRow4);
        infoLayer5 = new Tweener();
        infoLayer5.set(offscreenRow3);
        infoLayer6 = new Tweener();
        infoLayer6.set(offscreenRow1);

        progressBar = new Carousel() {
            @Override
            public float getHitPadding() {
                return 0;
            }
        };
        progressBar.path.set(offscreenTitle);

        // start and target copy the initial color, so the first blend begins from it.
        color = new a_2(a_2.e);
        startColor = new a_2(color);
        targetColor = new a_2(color);

        settleCount = 0;
        lastChangeTime = 0;
    }

    @Override
    public void update(float dt) {
        // Stepping first means the tweens below read the runner's updated time.
        stateMachine.step(dt);

        final float ct = stateMachine.time;

        infoLayer1.update(ct);
        infoLayer2.update(ct);
        infoLayer3.update(ct);
        infoLayer4.update(ct);
        infoLayer5.update(ct);
        infoLayer6.update(ct);

        progressBar.update(ct);

        // once settled, blend the color toward a new random target every second
        if (settleCount >= 7 ) {
            float elapsed = ct - lastChangeTime;
            // lastChangeTime starts at 0, so the first new target is picked once runner time
            // passes 1. After that, a new target is picked each time more than 1 passes since the
            // previous change, and the current color becomes the new start.
            if (elapsed > 1) {
                startColor.e(color);
                targetColor.a = e_2.i();
                targetColor.b = e_2.i();
                targetColor.c_4 = e_2.i();
                lastChangeTime = ct;
            }

            // At 0.25 after a change, t is 0.25, a quarter of the way from start to target.
            float t = e_2.b((ct - lastChangeTime), 0, 1);

            color.a = e_2.g(startColor.a, targetColor.a, t);
            color.b = e_2.g(startColor.b, targetColor.b, t);
            color.c_4 = e_2.g(startColor.c_4, targetColor.c_4, t);
        }
    }

}
