/*
 * Lays out and animates a ten-row leaderboard panel and turns raw row maps into display entries.
 * init computes each row's target rectangle and a shifted start copy, a four-colour palette and a
 * set of tweens. update steps the ActionRunner and then drives every tween and row view from its
 * time; tweens scheduled in onEnter are based on stateMachine.time, so they share that clock.
 * loadingState waits for rowData, filters and ranks it and builds signature textures, then passes
 * to appearingState and visibleState. disappearingState leads to exitedState, which releases the
 * textures and clears rowData.
 */
package app.game.controller;

import app.action.Action;
import app.action.ActionRunner;
import com.app.engine.anim.Easing;
import app.anim.Tweener;
import app.anim.Tween;
import app.controller.Controller;
import app.android.Viewport;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import java.util.Map;

/**
 * Responsible for displaying leaderboard view to the user.
 */
public class LeaderboardController extends Controller<MainController>
{
    // constants
    private static final String FIELD_SIGNATURE = "signature";
    /**
     * These are keys into each row map. signature and points are read from the incoming data;
     * signatureTexture and placement are written by loadingState.
     */
    private static final String FIELD_SIGNATURE_TEXTURE = "signatureTexture";
    private static final String FIELD_POINTS = "points";
    private static final String FIELD_PLACEMENT = "placement";

    // transients
    public final ActionRunner stateMachine;
    /**
     * These are parallel arrays of ten: row view i moves between rowOffsets[i] and rowBounds[i].
     * Row 0 has the highest y because init lays rows downward.
     */
    public Tweener[] rowViews;
    public Rectangle[] rowBounds;
    public Rectangle[] rowOffsets;

    public Tween titleFader, rowFaderA, rowFaderB, scoreFader, titleSlideA, titleSlideB, scoreSlide, rowSlide;
    public Color activeColor, highlightColor;
    public Color[] palette;

    /**
     * loadingState does nothing while this is null, and exitedState sets it back to null.
     */
    public Array<Map<String, Object>> rowData;

    public LeaderboardController(){
        // Field initializers, including idleState declared further down, run before this
        // constructor body, so the runner receives a non-null action.
        stateMachine = new ActionRunner("LeaderboardController.stateMachine", idleState);
    }

    @Override
    public void init(MainController mainController){
        parentController = mainController;

        Viewport game = mainController.game;
        float playfieldWidth = game.playRect.c_4;
        float playfieldHeight = game.playRect.d;
        float screenRatio = game.screenRect.d / game.screenRect.c_4;

        // When screenRect.d over screenRect.c_4 is above 1.5, the full play width is used.
        // Otherwise 10% of the play width is kept clear on each side.
        float padding = screenRatio > 1.5f? 0: playfieldWidth * 0.1f;

        float viewBoxOriginX = game.playRect.a + padding;
        float orientationY = game.playRect.b;
        float viewBoxWidth = playfieldWidth - padding * 2;

        // calc total row height and gaps
        float rowHeightTotal = playfieldHeight - game.scoreRect.d * 3.0f;
        // Three scoreRect.d units are reserved. The rest is split 90% over ten rows and 10% over
        // the nine gaps: a total of 1000 gives 90 per row and about 11.1 per gap, which adds back
        // to 1000.
        float rowGap = MathUtils.e(rowHeightTotal * 0.1f / 9.0f);
        float rowHeight = MathUtils.e(rowHeightTotal * 0.9f / 10.0f);
        // currentY starts one row height below the top of the area, and each row lowers it by
        // rowHeight + rowGap.
        float currentY = orientationY + rowHeightTotal - rowHeight;

        // colour palette
        palette = new Color[]{
            Color.h("#ee4923"),
            Color.h("#00bff7"),
            Color.h("#9bcb44"),
            Color.h("#ffcc1b")
        };

        float centerX = MathUtils.e(game.playRect.c_4 / 2 + game.playRect.a);
        float centerY = MathUtils.e(game.playRect.d / 2 + game.playRect.b);
        float iconSize = MathUtils.e(game.playRect.c_4 * 0.6f);
        // Two points offset from the centre by 0.171 and -0.111 of iconSize, and two sizes at 6%
        // and 2% of it, are the end values for the tweens below.
        float upperOffset = 0.17142102f * iconSize;
        float rightX = centerX + upperOffset;
        float lowerOffset = -0.111422f * iconSize;
        float leftX = centerX + lowerOffset;
        float upperY = upperOffset + centerY;
        float lowerY = centerY + lowerOffset;
        float scaleSize = iconSize * 0.06f;
        float scaleEnd = iconSize * 0.02f;
        Interpolation easing = Interpolation.e;

        // initialize tweens
        titleFader = new Tween();
        // titleFader runs from rightX to leftX and rowFaderA from lowerY to upperY over -0.25 to
        // 0.25. titleSlideA and titleSlideB run from leftX to rightX and from lowerY to upperY
        // over 0 to 0.5.
        titleFader.configure(rightX, leftX, -0.25f, 0.25f, easing, -1.0F, true);
        rowFaderA = new Tween();
        rowFaderA.configure(lowerY, upperY, -0.25f, 0.25f, easing, -1.0F, true);
        rowFaderB = new Tween();
        rowFaderB.configure(scaleSize, scaleEnd, -0.25f, 0.0f, Interpolation.a, -1.0F, true);

        scoreFader = new Tween();
        // scoreFader and rowSlide start at 0, and loadingState later schedules both toward 1.
        scoreFader.set(0.0f);
        activeColor = palette[0];
        titleSlideA = new Tween();
        titleSlideA.configure(leftX, rightX, 0.0f, 0.5f, easing, -1.0F, true);
        titleSlideB = new Tween();
        titleSlideB.configure(lowerY, upperY, 0.0f, 0.5f, easing, -1.0F, true);
        scoreSlide = new Tween();
        scoreSlide.configure(scaleSize, scaleEnd, 0.0f, 0.25f, Interpolation.a, -1.0F, true);
        rowSlide = new Tween();
        rowSlide.set(0.0f);
        highlightColor = palette[1];

        // creates row bound
        rowViews = new Tweener[10];
        rowBounds = new Rectangle[10];
        rowOffsets = new Rectangle[10];

        for (int i = 0; i < rowViews.length; ++i) {
            Rectangle bounds = new Rectangle(viewBoxOriginX, currentY, viewBoxWidth, rowHeight);
            rowBounds[i] = bounds;
            Rectangle offset = new Rectangle(bounds);
            // The copy keeps the row's size but sets its a to minus the box width. Each row view
            // starts there, and appearingState moves it to rowBounds.
            offset.a = -viewBoxWidth;
            rowOffsets[i] = offset;
            Tweener row = new Tweener();
            row.set(rowOffsets[i]);
            rowViews[i] = row;

            // set next row spacing
            currentY -= rowHeight + rowGap;
        }
    }


    @Override
    public void update(float delta) {
        ActionRunner actionRunner = stateMachine;
        // The runner is stepped first, so every tween below reads the time after this step.
        actionRunner.step(delta);

        float timer = actionRunner.time;
        titleFader.update(timer);
        rowFaderA.update(timer);
        rowFaderB.update(timer);
        scoreFader.update(timer);
        titleSlideA.update(timer);
        titleSlideB.update(timer);
        scoreSlide.update(timer);
        rowSlide.update(timer);

        int i = 0;
        for (int rowViewCnt = rowViews.length; i < rowViewCnt; i++) {
            rowViews[i].update(timer);
        }
    }

    public final Action idleState = new Action("NONE") {};
    // Leaderboard has been requested and is waiting for its data.
    public final Action loadingState = new Action("LOADING") {

        @Override
        public void onEnter() {
            // Entering this state notifies the scoreboard. scoreFader and rowSlide are then
            // scheduled from 0 to 1 between 0.2 and 0.4 past the current runner time.
            parentController.scoreboard.onDone();

            // schedule slides
            scoreFader.configure(
                0f, 1f, stateMachine.time + 0.2f, stateMachine.time + 0.4f, Interpolation.a,
                1, false);
            rowSlide.configure(
                0f, 1f, stateMachine.time + 0.2f, stateMachine.time + 0.4f,
                Interpolation.a, 1, false);
            // shuffle colors
            activeColor = palette[MathUtils.k(0, palette.length - 1)];
            // highlightColor is picked up to 20 times with MathUtils.k until it differs from
            // activeColor. If every pick matches, the two colours stay equal.
            for (int i = 0; i < 20; i++) {
                highlightColor = palette[MathUtils.k(0, palette.length - 1)];
                if (activeColor != highlightColor)
                    break;
            }
        }

        @Override
        public void act(float delta) {
            // switchTo below is reached only once rowData has been set.
            if(rowData == null)
                return;

            // An empty list skips conversion and goes straight to appearingState.
            if(rowData.b != 0) {
                // convert leaderboard data to display entry
                int rowViewsCnt = rowViews.length;

                Long previousPayout = null;

                int placement = 0;
                Map<String, Object> rawData;
                for(int i = 0; i < rowData.b; i++){
                    rawData = rowData.get(i);
                    // Rows past the ten row views are unloaded like invalid ones. The loop bound
                    // rowData.b is read again on every pass.
                    boolean unloadRow = i >= rowViewsCnt;

                    if (!unloadRow) {
                        // attempt to load signature texture
                        try {
                            Object signatureObject = rawData.get(FIELD_SIGNATURE);
                            Object scoreObject = rawData.get(FIELD_POINTS);

                            // A row is kept only if its signature is a byte[] and its points are a
                            // Long, Double or Integer.
                            if (!(signatureObject instanceof byte[]))
                                unloadRow = true;
                            else if (!(scoreObject instanceof Long)
                                && !(scoreObject instanceof Double)
                                && !(scoreObject instanceof Integer))
                                unloadRow = true;
                            else {
                                byte[] signatureData = (byte[]) signatureObject;
                                // The bytes become a Pixmap and then a Texture, which is stored
                                // under signatureTexture. disposeRows releases it when exitedState
                                // is entered.
                                Pixmap data = new Pixmap(signatureData, 0, signatureData.length);
                                Texture texture = new Texture(data);
                                rawData.put(FIELD_SIGNATURE_TEXTURE, texture);
                                data.h();

                                // Points are stored as Long so the equals test below compares like
                                // types. A Double of 12.9 becomes 12, and an Integer of 7 becomes
                                // 7.
                                if (scoreObject instanceof Double)
                                    rawData.put(FIELD_POINTS,
                                        (long) (double) ((Double) scoreObject));
                                else if (scoreObject instanceof Integer)
                                    rawData.put(FIELD_POINTS, (long) (int) (Integer) scoreObject);

                                // use dense ranking to denote ties
                                Long payout = (Long) rawData.get(FIELD_POINTS);
                                // Placement rises only when points differ from the previous kept
                                // row, so 500, 500, 420 give 1, 1, 2. Equal points share a
                                // placement only when they sit next to each other in rowData.
                                if (!payout.equals(previousPayout)) {
                                    placement++;
                                    previousPayout = payout;
                                }
                                rawData.put(FIELD_PLACEMENT, placement);
                            }
                        } catch (Exception e) {
                            // Any exception, such as image bytes that cannot be decoded, unloads
                            // the row.
                            unloadRow = true;
                        }
                    }

                    if (unloadRow) {
                        // i is stepped back after rowData.p(i), so the same index is read again on
                        // the next pass.
                        rowData.p(i);
                        --i;
                    }
                }
            }

            // This is reached for any non-null rowData, even when no rows remain.
            stateMachine.switchTo(appearingState);
        }
    };

    // Animate the entry of leaderboard.
    public final Action appearingState = new Action ("LEADERBOARD_APPEARING") {
        @Override
        public float getDuration() {
            return 0.35f;
        }

        @Override
        public Action getNext() {
            return visibleState;
        }

        @Override
        public void onEnter() {
            // Rows move from offset to bound starting with the lowest, since x counts down from 9.
            // Each row starts 0.15 after the previous one and lasts 0.35, so the top row runs from
            // +1.35 to +1.7, after this 0.35 action has handed over to visibleState. update keeps
            // driving the rows until then.
            float time = stateMachine.time;
            time += .35f;
            Interpolation easing = Easing.DECELERATE;
            int numberOfRows = rowViews.length;
            for (int i = 0, numberOfRowsCnt = numberOfRows; i < numberOfRowsCnt; i++) {
                int x = (numberOfRowsCnt - i - 1);
                Tweener _row = rowViews[x];
                Rectangle offset1 = rowOffsets[x];
                Rectangle offset2 = rowBounds[x];

                _row.animate(offset1, offset2, stateMachine.time + (i * 0.15f), time + (i * 0.15f), easing, 1, false);
            }

            // Both tweens are sent toward 0 with this action. onExit snaps them to 0, so they end
            // there even if a tween is unfinished.
            scoreFader.tweenTo(0.0f, this);
            rowSlide.tweenTo(0.0f, this);
        }

        @Override
        public void onExit() {
            scoreFader.set(0.0f);
            rowSlide.set(0.0f);
        }
    };

    // Leaderboard is displayed.
    public final Action visibleState = new Action ("LEADERBOARD_VISIBLE") {

    };

    // Animate the exit of leaderboard.
    public final Action disappearingState = new Action ("LEADERBOARD_DISAPPEARING") {
        @Override
        public float getDuration() {
            return 0.95f;
        }

        @Override
        public Action getNext() {
            return exitedState;
        }

        @Override
        public void onEnter() {
            // Rows return to their offsets starting with the lowest, each lasting 0.25 and
            // starting 0.09 after the previous. The last starts at +0.81 and ends at +1.06, while
            // this action lasts 0.95.
            float time = stateMachine.time;
            time += .25f;
            Interpolation easing = Easing.ACCELERATE;
            int numberOfRows = rowViews.length;
            for (int i = 0, numberOfRowsCnt = numberOfRows; i < numberOfRowsCnt; i++) {
                int x = (numberOfRowsCnt - i - 1);
                Tweener _row = rowViews[x];
                Rectangle offset1 = rowOffsets[x];
                _row.moveTo(offset1, stateMachine.time + (i * 0.09f), time + (i * 0.09f), easing);
            }
        }
    };

    // Leaderboard removed from screen.
    public final Action exitedState = new Action ("LEADERBOARD_EXITED"){
        @Override
        public void onEnter() {
            // The rows' signature textures are released, and dropping the data makes a later
            // loadingState wait for fresh rows.
            disposeRows();
            rowData = null;
        }
    };

    /** Releases the signature texture of each row that has one. */
    public void disposeRows() {
        // With rowData already cleared or never set, there are no textures to release.
        if (rowData == null)
            return;
        for (Map<String, Object> row : rowData) {
            Object texture = row.get(FIELD_SIGNATURE_TEXTURE);
            if (texture instanceof Texture)
                ((Texture) texture).dispose();
        }
    }
}
