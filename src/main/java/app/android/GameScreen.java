/*
 * Runs the whole app as a libGDX ApplicationAdapter. create builds a viewport from the graphics
 * size and density, a ScreenContext and the MainController that owns all game state. Each render
 * call first advances the controller by the frame delta, then draws in layers: the world, HUD and
 * optional health panel (or a plain clear while nothing is ready), then at most one overlay picked
 * by the controller's current state (splash, info, leaderboard, sign pad or age verification).
 * pause writes the current round to storage, dispose marks the controller disposed, and onHide can
 * be called from outside to end a pending signature send. The ScreenContext batch, layout and text
 * buffer are shared by every draw, so each piece of text must be laid out just before its layout
 * width or height is read.
 */
package app.android;

import android.opengl.GLES20;

import c.b.a.o.r.p;
import c.b.a.p.j;
import c.b.a.p.l;
import c.b.a.t.h0;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import game.resources.GameAssets;
import app.sprites.ui.TrophySprites;
import app.sprites.ui.MenuSprites;
import app.sprites.ui.SignSprites;
import app.sprites.ui.ResultSprites;
import app.screen.splash.SplashAssets;
import app.game.controller.GameController;
import app.game.controller.LeaderboardController;
import app.game.controller.MainController;
import app.game.controller.SignatureController;
import app.game.controller.RewardParticleSpawner;
import app.game.controller.SplashController;
import app.credits.WorldRenderer;
import app.credits.CreditsRenderer;
import app.credits.LeaderboardRenderer;
import app.credits.MenuRenderer;
import app.credits.OutlineEffect;
import app.credits.PanelRenderer;
import app.credits.RulerRenderer;
import app.credits.AgeVerificationRenderer;
import app.credits.ScreenContext;
import app.credits.SplashRenderer;
import app.core.render.AdsRole;
import app.core.render.AnalyticsRole;
import app.core.render.LeaderboardDataRole;
import app.core.render.ReviewRole;
import app.core.render.LocaleRole;
import app.action.Action;
import app.action.ActionRunner;
import app.core.ui.Easing;
import app.anim.Meter;
import app.anim.Tweener;

import java.util.Map;

public class GameScreen extends ApplicationAdapter {

    /**
     * Handed unchanged to MainController in create; nothing else here reads mode or tag.
     */
    public final String mode;
    public final String tag;

    /**
     * The five role objects are only stored so create can pass them to MainController. The field
     * names do not match their types and are used as they stand.
     */
    public final AdsRole backgroundRenderer;
    public final AnalyticsRole effectRenderer;
    public final LeaderboardDataRole labelRenderer;
    public final ReviewRole overlayRenderer;
    public final LocaleRole transitionRenderer;
    /**
     * Taken in the constructor rather than in create, so it marks when this screen object was
     * built. It is passed to MainController.
     */
    public final long startTime;
    /**
     * Null until create runs. pause, dispose and onHide check for null, but render dereferences it
     * directly, so render depends on create having run first.
     */
    public MainController controller;
    /**
     * Created in create. Its world, menu, credits, leaderboard, result, panel, age-verification
     * and ruler renderers are filled in lazily by render.
     */
    public ScreenContext renderer;
    public j bounds;
    public l vector;

    public GameScreen(String mode, String tag, AdsRole backgroundRenderer, AnalyticsRole effectRenderer, LeaderboardDataRole labelRenderer, ReviewRole overlayRenderer, LocaleRole transitionRenderer) {
        // The start time is the first thing taken, before any argument is stored.
        startTime = System.currentTimeMillis();
        this.mode = mode;
        this.tag = tag;
        this.backgroundRenderer = backgroundRenderer;
        this.effectRenderer = effectRenderer;
        this.labelRenderer = labelRenderer;
        this.overlayRenderer = overlayRenderer;
        this.transitionRenderer = transitionRenderer;
    }

    /** Runs on the first frame, with the surface ready: the splash controller takes it from there. */
    @Override
    public void create() {
        // The same graphics object is cast again in render to read the frame delta.
        c.b.a.m.a.l graphics = (c.b.a.m.a.l) b.d.b.a_2.f_2;
        Viewport viewport = new Viewport(graphics.getWidth(), graphics.getHeight(), graphics.getDensity());
        renderer = new ScreenContext();
        // Everything render and pause read (state machine, stores, buttons, faders, assets) hangs
        // off this controller, so nothing can be drawn before this line has run.
        controller = new MainController(viewport, mode, tag, backgroundRenderer, effectRenderer, labelRenderer, overlayRenderer, transitionRenderer, startTime);
    }

    /**
     * Leaving the app keeps the round under the key that MainController.init reads back. A round
     * that is over and already counted (past WAITING_ALL_TO_CLEAR) only waits for the heart tap:
     * an empty string takes the place of any round stored before, so the next start opens a new one.
     */
    @Override
    public void pause() {
        // There is nothing to save before create has run or while no round exists.
        if (controller == null || controller.savedGame == null) return;
        GameController round = controller.savedGame;
        Action state = round.stateMachine.current;
        // counted is true only when the round is over and the state is none of game over, heart
        // appearing or waiting all to clear. A finished round still in one of those three states
        // is saved in full as JSON.
        boolean counted = round.gameOver && state != round.gameOverStateDef && state != round.heartAppearingStateDef && state != round.waitingAllToClearStateDef;
        try {
            // Called before toJson, so anything it updates on the round is part of the saved text.
            round.syncBodies();
            // The round is written under the key "SavedGame" on the savedGame store, replacing
            // what that key held.
            controller.storage.savedGame.putString("SavedGame", counted ? "" : new com.badlogic.gdx.utils.Json().toJson(round));
            // putString and flush share one try, so an exception from either is swallowed and
            // leaves the earlier stored value in place.
            controller.storage.savedGame.flush();
        } catch (Exception e) {
            // As with the other stores, a failed save leaves the earlier one.
        }
    }

    @Override
    public void dispose() {
        // dispose can arrive without create having run, and then there is nothing to release.
        if (controller == null) return;
        // The flag is set before loadTracker.dispose, so it is already true even if that call
        // throws.
        controller.disposed = true;
        controller.loadTracker.dispose();
    }

    @Override
    public void render() {
        c.b.a.m.a.l graphics = (c.b.a.m.a.l) b.d.b.a_2.f_2;
        // update runs before any drawing, so every draw below reads this frame's state. It gets
        // graphics.n.a() unless that is exactly 0, and graphics.i in that case.
        controller.update(graphics.n.a() == 0.0F ? graphics.i : graphics.n.a());
        ScreenContext screenRenderer = this.renderer;
        Action current = controller.stateMachine.current;
        // The world layer is skipped in the none state, and in the splash state until playerState
        // reports finished. Once the splash controller finishes, the world is drawn under the
        // splash, so the iris wipe reveals a live scene.
        if (current != controller.noneState && (current != controller.splashState || controller.playerState.isFinished())) {
            // All eight renderers are created together on the first frame that reaches the world
            // layer, when loadTracker.assets exists, so testing gameRenderer alone shows whether
            // they all exist.
            if (screenRenderer.gameRenderer == null) {
                screenRenderer.gameRenderer = new WorldRenderer(controller.loadTracker.assets);
                screenRenderer.menuRenderer = new MenuRenderer();
                screenRenderer.creditsRenderer = new CreditsRenderer();
                screenRenderer.leaderboardRenderer = new LeaderboardRenderer();
                screenRenderer.resultRenderer = new OutlineEffect();
                screenRenderer.panelRenderer = new PanelRenderer();
                screenRenderer.ageVerificationRenderer = new AgeVerificationRenderer();
                screenRenderer.rulerRenderer = new RulerRenderer();
            }
            // The world is drawn first, and everything after it in this branch lies on top.
            screenRenderer.gameRenderer.render(controller.savedGame, screenRenderer.batch, screenRenderer.shapeRenderer, screenRenderer.layout, screenRenderer.textBuffer);
            MenuRenderer menuRenderer = screenRenderer.menuRenderer;
            c.b.a.o.r.n batch = screenRenderer.batch;
            com.badlogic.gdx.graphics.g2d.GlyphLayout layout = screenRenderer.layout;
            com.badlogic.gdx.utils.StringBuilder textBuffer = screenRenderer.textBuffer;
            ActionRunner stateMachine = controller.stateMachine;
            float time = stateMachine.time;
            Viewport viewport = controller.game;
            j hudBounds = viewport.scoreRect;
            GameController gameController = controller.savedGame;
            RewardParticleSpawner gameRun = gameController.pointsState;
            GameAssets assets = controller.loadTracker.assets;
            MenuSprites menuSprites = assets.menus;
            com.badlogic.gdx.graphics.g2d.BitmapFont hudFont = assets.fonts.plumpTotal;
            Action state = stateMachine.current;
            boolean dimmed;
            // Dimming applies in every state except NONE, GAME, HEALTH_PRESSED,
            // AD_WATCHING_OPTED_OUT and REWARD. Splash counts only when its previous state is NONE.
            if (state != controller.noneState && ((state != controller.splashState || stateMachine.previous == controller.noneState)
                    && (state != controller.gameState && state != controller.healthPressedState && state != controller.adOptedOutState && state != controller.rewardState))) {
                dimmed = true;
            } else {
                dimmed = false;
            }
            // dimAlpha follows the controller's fader only in dimmed states. Elsewhere it is 0,
            // which both hides the overlay and decides the big play sprite further down.
            float dimAlpha;
            if (dimmed) {
                dimAlpha = controller.fader.value;
            } else {
                dimAlpha = 0.0F;
            }
            // One batch pass holds the whole HUD, from the dim overlay to the score text, and is
            // closed by batch.w just before the health panel.
            batch.A(viewport.screenView.f);
            batch.o();
            // The overlay is the white menu sprite stretched over screenRect and recolored with
            // the first three components of overlayColor. Its fourth component comes from e_2.g
            // with 0, 0.75 and dimAlpha.
            if (dimmed && dimAlpha > 0.0F) {
                c.b.a.o.r.m overlay = menuSprites.white;
                j screenBounds = viewport.screenRect;
                overlay.o(screenBounds.a, screenBounds.b, screenBounds.c_4, screenBounds.d);
                c.b.a.o.a_2 overlayColor = c.b.a.o.a_2.i;
                overlay.p(overlayColor.a, overlayColor.b, overlayColor.c_4, c.b.a.p.e_2.g(0.0F, 0.75F, dimAlpha));
                overlay.g(batch);
            }
            // lastAction chooses the sprites for planetSpinner: "PAUSE" gives pause sprites,
            // "PLAY" gives play sprites, and any other value, including null, gives the back
            // sprites.
            String playPauseLabel = controller.lastAction;
            c.b.a.o.r.m playPauseUp;
            c.b.a.o.r.m playPauseDown;
            if (playPauseLabel == "PAUSE") {
                playPauseUp = menuSprites.pauseButton;
                playPauseDown = menuSprites.pausePressedButton;
            } else if (playPauseLabel == "PLAY") {
                playPauseUp = menuSprites.playButton;
                playPauseDown = menuSprites.playPressedButton;
            } else {
                playPauseUp = menuSprites.backButton;
                playPauseDown = menuSprites.backPressedButton;
            }
            menuRenderer.drawButton(controller.planetSpinner, playPauseUp, playPauseDown, time, assets, batch);
            // starButton and launchButton both use the health sprites.
            menuRenderer.drawButton(controller.starButton, menuSprites.healthButton, menuSprites.healthPressedButton, time, assets, batch);
            menuRenderer.drawButton(controller.launchButton, menuSprites.healthButton, menuSprites.healthPressedButton, time, assets, batch);
            // The three trail labels are drawn every frame the world is shown, whatever the state.
            menuRenderer.drawLabel(controller.trailLeft, assets, batch);
            menuRenderer.drawLabel(controller.trailMid, assets, batch);
            menuRenderer.drawLabel(controller.trailRight, assets, batch);
            Meter highlight = controller.rewardTrail;
            // The reward trail image is drawn only while its alpha is above zero.
            float highlightAlpha = highlight.alpha.value;
            if (!(highlightAlpha <= 0.0F)) {
                j highlightBounds = highlight.path.bounds;
                c.b.a.o.r.m buttonSprite = assets.menus.healthButton;
                // ratio is g over f of the health sprite. The drawn height is ratio times the
                // width of the trail path's bounds. For example, g 50 and f 100 with a width of 80
                // give a height of 40.
                float ratio = (float) buttonSprite.g / buttonSprite.f;
                float width = highlightBounds.c_4;
                buttonSprite.o(highlightBounds.a, highlightBounds.b, width, ratio * width);
                buttonSprite.n(highlightAlpha);
                buttonSprite.g(batch);
            }
            // The music, sound, leaderboard, info, rate and big play buttons are hidden while the
            // game state is current.
            if (controller.stateMachine.current != controller.gameState) {
                boolean musicOn = controller.preferences.musicOn;
                c.b.a.o.r.m musicUp = musicOn ? menuSprites.musicOnButton : menuSprites.musicOffButton;
                c.b.a.o.r.m musicDown = musicOn ? menuSprites.musicOnPressedButton : menuSprites.musicOffPressedButton;
                menuRenderer.drawButton(controller.musicButton, musicUp, musicDown, time, assets, batch);
                boolean soundOn = controller.preferences.soundOn;
                c.b.a.o.r.m soundUp = soundOn ? menuSprites.soundOnButton : menuSprites.soundOffButton;
                c.b.a.o.r.m soundDown = soundOn ? menuSprites.soundOnPressedButton : menuSprites.soundOffPressedButton;
                menuRenderer.drawButton(controller.soundButton, soundUp, soundDown, time, assets, batch);
                menuRenderer.drawButton(controller.leaderboardButton, menuSprites.highScoreButton, menuSprites.highScorePressedButton, time, assets, batch);
                menuRenderer.drawButton(controller.infoButton, menuSprites.infoButton, menuSprites.infoPressedButton, time, assets, batch);
                menuRenderer.drawButton(controller.rateButton, menuSprites.rateButton, menuSprites.ratePressedButton, time, assets, batch);
                // Above 0.65 the play button uses the big play sprite, else the big pause sprite.
                // dimAlpha is 0 outside dimmed states, so there the big pause sprite is used.
                menuRenderer.drawButton(controller.playButton, dimAlpha > 0.65F ? menuSprites.bigPlayButton : menuSprites.bigPauseButton, menuSprites.bigPlayPressedButton, time, assets, batch);
            }
            // The record row (badge and worldTimer in the yellow markup) shows only while
            // heartFlash is above zero, and heartFlash also drives its slide.
            if (gameController.heartFlash.value > 0.0F) {
                c.b.a.o.r.m recordIcon = menuSprites.badgeButton;
                float ratio = (float) recordIcon.g / recordIcon.f;
                float iconHeight = hudBounds.d;
                // The badge fills the HUD height, and its width is that height divided by g over
                // f. For example, a HUD height of 40 and a ratio of 2 give a width of 20.
                float iconWidth = iconHeight / ratio;
                float halfMargin = viewport.origin.a / 2.0F;
                menuRenderer.drawText(gameController.worldTimer, layout, "[#FFCB1B]", textBuffer, hudFont);
                // layout is shared, and layout.width is read right after drawText fills it. The record
                // text must therefore be laid out before textEnd is computed.
                float textEnd = hudBounds.a + hudBounds.c_4 - layout.width;
                // textX comes from e_2.g between a start one badge width and half an origin margin
                // past screenRect's c_4, and textEnd, weighted by heartFlash.
                float textX = c.b.a.p.e_2.g(viewport.screenRect.c_4 + iconWidth + halfMargin, textEnd, gameController.heartFlash.value);
                float hudY = hudBounds.b;
                float hudHeight = hudBounds.d;
                // The record text's vertical position is worked out one HUD height below the score
                // line.
                float textY = c.b.a.p.e_2.a(layout.height / 2.0F + (hudHeight / 2.0F + hudY) - hudHeight);
                // The badge sits left of the text by its own width plus halfMargin, and is
                // centered vertically on the text.
                recordIcon.o(textX - iconWidth - halfMargin, c.b.a.p.e_2.a(textY - layout.height / 2.0F - iconHeight / 2.0F), iconWidth, iconHeight);
                recordIcon.g(batch);
                hudFont.c_4.b();
                hudFont.c_4.a(layout, textX, textY);
                hudFont.c_4.c(batch);
            }
            // The score reuses the shared layout after the record text, so layout now holds the
            // stats text, and scoreX is taken from it.
            menuRenderer.drawText(gameRun.stats, layout, "[#FFFFFF]", textBuffer, hudFont);
            // scoreX puts the end of the score text at a plus c_4 of hudBounds, so a longer score
            // extends further toward a.
            float scoreX = hudBounds.a + hudBounds.c_4 - layout.width;
            float scoreHudY = hudBounds.b;
            float scoreCenterY = hudBounds.d / 2.0F + scoreHudY;
            float scoreY = c.b.a.p.e_2.a(layout.height / 2.0F + scoreCenterY);
            hudFont.c_4.b();
            hudFont.c_4.a(layout, scoreX, scoreY);
            hudFont.c_4.c(batch);
            // The HUD batch pass must close here, because the health panel opens its own pass on
            // the same batch.
            batch.w();
            // The health panel is drawn only while healthActive is set. Its whole animation is
            // driven by healthFader, read into progress.
            if (controller.healthActive) {
                RulerRenderer rulerRenderer = screenRenderer.rulerRenderer;
                c.b.a.o.r.n rulerBatch = screenRenderer.batch;
                PanelRenderer panelRenderer = screenRenderer.panelRenderer;
                c.b.a.o.h camera = controller.game.screenView;
                GameAssets rulerAssets = controller.loadTracker.assets;
                ResultSprites rulerSprites = rulerAssets.results;
                float progress = controller.healthFader.value;
                rulerBatch.A(camera.f);
                rulerBatch.o();
                j panel = controller.pauseBounds;
                float panelX = panel.a;
                float panelY = panel.b;
                float panelWidth = panel.c_4;
                // Every element in the panel row is centered vertically at 52% of the panel height
                // above panel.b.
                float centerY = panel.d * 0.52F + panelY;
                panelRenderer.draw(controller, rulerBatch, panel, 0.02F, 1, 2);
                c.b.a.o.r.m ballistaSprite = rulerSprites.eyes;
                float ballistaRatio = (float) ballistaSprite.g / ballistaSprite.f;
                // The eyes sprite starts 9% of the panel width in and takes 20% of it. The marker
                // later slides toward the center of this sprite.
                float ballistaX = panelWidth * 0.09F + panelX;
                float ballistaWidth = panelWidth * 0.2F;
                float ballistaHeight = ballistaRatio * ballistaWidth;
                ballistaSprite.o(ballistaX, centerY - ballistaHeight / 2.0F, ballistaWidth, ballistaHeight);
                ballistaSprite.g(rulerBatch);
                // The divisor 0.45 is the span of progress from 0.2 to 0.65, so the quotient is 0
                // at progress 0.2 and 1 at 0.65 before it goes through e_2.b with 0 and 1.
                float countdown = c.b.a.p.e_2.b((progress - 0.2F) / 0.45F, 0.0F, 1.0F);
                float digitX = 0.37F * panelWidth + panelX;
                float digitWidth = 0.26F * panelWidth;
                // The digit column occupies 37% to 63% of the panel width. Digits are drawn only
                // while countdown is below 1.
                if (countdown < 1.0F) {
                    // The current digit rolls out while the next one rolls in below it.
                    float digitPos = c.b.a.p.e_2.g(3.0F, -1.0F, countdown);
                    int currentIndex = c.b.a.p.e_2.c(c.b.a.p.e_2.a(digitPos), 0, 3);
                    // fraction is the part of digitPos left after truncation toward zero. At
                    // digitPos 2.3 it is 0.3, giving currentScale 0.3 and nextScale 0.7. At -0.4
                    // it is -0.4: currentScale becomes 1 - 0.4 = 0.6 and nextScale |1.4| - 1 =
                    // 0.4.
                    float fraction = digitPos - (int) digitPos;
                    float currentScale = Math.abs(fraction);
                    if (digitPos < 0.0F) {
                        currentScale = 1.0F - currentScale;
                    }
                    p currentDigit = rulerSprites.filmStrips[currentIndex];
                    float currentRegionHeight = currentDigit.g;
                    int currentRegionWidth = currentDigit.f;
                    float currentHeight = currentRegionHeight / currentRegionWidth * digitWidth * currentScale;
                    int currentSrcHeight = (int) (currentRegionHeight * currentScale);
                    int currentSrcX = currentDigit.b();
                    // The current digit's source starts currentRegionHeight minus currentSrcHeight
                    // past c(), so it takes the last currentSrcHeight rows of its region. The next
                    // digit takes the first nextSrcHeight rows from c().
                    int currentSrcY = currentDigit.c() + currentDigit.g - currentSrcHeight;
                    int nextIndex = c.b.a.p.e_2.c(c.b.a.p.e_2.e(digitPos), 0, 3);
                    float nextScale = Math.abs(1.0F - fraction);
                    if (digitPos < 0.0F) {
                        nextScale -= 1.0F;
                    }
                    p nextDigit = rulerSprites.filmStrips[nextIndex];
                    float nextRegionHeight = nextDigit.g;
                    int nextRegionWidth = nextDigit.f;
                    float nextHeight = nextRegionHeight / nextRegionWidth * digitWidth * nextScale;
                    int nextSrcHeight = (int) (nextRegionHeight * nextScale);
                    int nextSrcX = nextDigit.b();
                    int nextSrcY = nextDigit.c();
                    // The two slices are stacked with next below and current on top, and the pair
                    // is centered on centerY. For example, heights 30 and 10 around centerY 100
                    // give nextY 80 and currentY 110.
                    float nextY = centerY - (nextHeight + currentHeight) / 2.0F;
                    float currentY = nextY + nextHeight;
                    if (currentHeight > 0.0F) {
                        rulerBatch.u(currentDigit.a, digitX, currentY, digitWidth, currentHeight, currentSrcX, currentSrcY, currentRegionWidth, currentSrcHeight, false, false);
                    }
                    // The next digit is skipped once digitPos is negative, leaving only the
                    // shrinking current slice.
                    if (digitPos >= 0.0F && nextHeight > 0.0F) {
                        rulerBatch.u(nextDigit.a, digitX, nextY, digitWidth, nextHeight, nextSrcX, nextSrcY, nextRegionWidth, nextSrcHeight, false, false);
                    }
                }
                // The marker moves during progress 0.7 to 0.9: (progress - 0.7) / 0.2 is 0 at 0.7
                // and 1 at 0.9, and Easing.DEFAULT then shapes it.
                float markerProgress = Easing.DEFAULT.apply(c.b.a.p.e_2.b((progress - 0.7F) / 0.19999999F, 0.0F, 1.0F));
                c.b.a.o.r.m marker = rulerSprites.heartFlat;
                float markerRatio = (float) marker.g / marker.f;
                float markerWidth = panelWidth * 0.14F;
                // The marker's x runs from 74% of the panel width toward the spot that centers it
                // over the eyes sprite, weighted by markerProgress through e_2.g.
                float markerX = c.b.a.p.e_2.g(0.74F * panelWidth + panelX, ballistaWidth / 2.0F + ballistaX - markerWidth / 2.0F, markerProgress);
                float markerHeight = markerRatio * markerWidth;
                // The marker's alpha depends on the last fifth of markerProgress: (markerProgress
                // - 0.8) / 0.2 is 0 at 0.8 and 1 at 1, and 1 minus its e_2.b result is passed to
                // n.
                marker.n(1.0F - c.b.a.p.e_2.b((markerProgress - 0.8F) / 0.19999999F, 0.0F, 1.0F));
                marker.o(markerX, centerY - markerHeight / 2.0F, markerWidth, markerHeight);
                marker.g(rulerBatch);
                // The badge frame is 1.2 digit columns wide and 0.6 of that tall. It is centered
                // on the digit column horizontally and on panel.b plus panel.d vertically.
                float badgeWidth = 1.2F * digitWidth;
                float badgeHeight = badgeWidth * 0.6F;
                // badgeBounds is the static j.e rather than a new object, so these four values are
                // set on it each frame.
                j badgeBounds = j.e;
                float digitCenterX = digitWidth / 2.0F + digitX;
                badgeBounds.c(digitCenterX - badgeWidth / 2.0F, panel.b + panel.d - badgeHeight / 2.0F, badgeWidth, badgeHeight);
                panelRenderer.draw(controller, rulerBatch, badgeBounds, 0.02F, 0, 1);
                c.b.a.o.r.m badge = rulerSprites.adSign;
                float badgeRatio = (float) badge.g / badge.f;
                // The ad sign inside the badge frame is 68% of the frame width and shares its
                // centers.
                float badgeIconWidth = badgeWidth * 0.68F;
                float badgeIconHeight = badgeRatio * badgeIconWidth;
                badge.o(digitCenterX - badgeIconWidth / 2.0F, panel.b + panel.d - badgeIconHeight / 2.0F, badgeIconWidth, badgeIconHeight);
                badge.g(rulerBatch);
                // pauseButton is drawn with the play sprites and adButton with the cancel sprites.
                rulerRenderer.drawButton(controller.pauseButton, rulerSprites.playButton, rulerSprites.playPressedButton, controller.stateMachine.time, rulerAssets, rulerBatch);
                rulerRenderer.drawButton(controller.adButton, rulerSprites.cancelButton, rulerSprites.cancelPressedButton, controller.stateMachine.time, rulerAssets, rulerBatch);
                rulerBatch.w();
            }
        } else {
            c.b.a.o.a_2 clearColor = screenRenderer.clearColor;
            // While the world layer is skipped, the screen is only cleared to clearColor with its
            // alpha forced to 1.
            GLES20.glClearColor(clearColor.a, clearColor.b, clearColor.c_4, 1.0F);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
        // The state is read again after the world layer, and the chain below draws at most one
        // overlay on top of what is already there.
        Action screenState = controller.stateMachine.current;
        if (screenState == controller.splashState) {
            SplashRenderer splashScreenRenderer = screenRenderer.splashRenderer;
            SplashController splashController = controller.playerState;
            c.b.a.o.r.n spriteBatch = screenRenderer.batch;
            MainController mainController = splashController.parentController;
            float fade = splashController.fade.value;
            // A fade of exactly 0 skips the whole splash, including its batch pass.
            if (fade != 0.0F) {
                j splashBounds = mainController.game.screenRect;
                SplashAssets splashAssets = mainController.loadTracker.layout;
                float width = splashBounds.c_4;
                float height = splashBounds.d;
                // offset.value is a fraction of the screen height, so the camera shift scales with
                // the screen.
                float offsetY = splashController.offset.value * height;
                float angle = splashController.rotation.value;
                // The camera is reset to the screen size, raised by offsetY, and then turned by
                // rotation.value. m is worked out from pivot and position, position is moved by
                // it, b_4, c_4 and m are turned by angle about the b_4 axis, and position is moved
                // back by the negated turned m.
                splashScreenRenderer.camera.a(false, width, height);
                c.b.a.p.m position = splashScreenRenderer.camera.a;
                position.g(position.a + 0.0F, position.b + offsetY, position.c_4 + 0.0F);
                c.b.a.p.m pivot = splashScreenRenderer.pivot;
                c.b.a.o.h camera = splashScreenRenderer.camera;
                pivot.g(camera.j, camera.k, 0.0F);
                c.b.a.o.h rotatedCamera = splashScreenRenderer.camera;
                c.b.a.p.m rotationPivot = splashScreenRenderer.pivot;
                c.b.a.p.m axis = rotatedCamera.b_4;
                rotatedCamera.m.h(rotationPivot);
                rotatedCamera.m.i(rotatedCamera.a);
                c.b.a.p.m pivotOffset = rotatedCamera.m;
                rotatedCamera.a.a(pivotOffset);
                rotatedCamera.b_4.e(axis, angle);
                rotatedCamera.c_4.e(axis, angle);
                rotatedCamera.m.e(axis, angle);
                c.b.a.p.m rotatedOffset = rotatedCamera.m;
                float dx = -rotatedOffset.a;
                float dy = -rotatedOffset.b;
                float dz = -rotatedOffset.c_4;
                c.b.a.p.m cameraPosition = rotatedCamera.a;
                cameraPosition.g(cameraPosition.a + dx, cameraPosition.b + dy, cameraPosition.c_4 + dz);
                splashScreenRenderer.camera.c();
                spriteBatch.A(splashScreenRenderer.camera.f);
                spriteBatch.o();
                // scale is the image height over the screen width, at least 1.33. At 1080 by 2400,
                // 2400 / 1080 × 0.75 ≈ 1.67 wins. At 1080 by 1920, 1.78 × 0.75 ≈ 1.333 only just
                // beats 1.33.
                float scale = Math.max(height / width * 0.75F, 1.33F);
                float imageHeight = width * scale;
                float halfHeight = height / 2.0F;
                float imageY = halfHeight - imageHeight / 2.0F;
                p background = splashAssets.sky;
                // The sky source is narrowed to f divided by scale and centered by srcX, so the
                // image is cropped at the sides rather than squashed.
                int srcWidth = (int) (background.f / scale);
                int srcHeight = background.g;
                int srcX = background.b() + (int) ((background.f - srcWidth) / 2.0F);
                int srcY = background.c();
                // When the image is shorter than the screen, bars fill the rest: at 1080 by 2400
                // the image is about 1800 high, giving bars of about 301. The extra 1 makes each
                // bar overlap the image by one unit.
                float barHeight = c.b.a.p.e_2.a((height - imageHeight) / 2.0F) + 1.0F;
                c.b.a.o.r.m bar = splashAssets.white;
                bar.q(splashScreenRenderer.darkColor);
                // The dark bar goes along the bottom and the light one just above the image top.
                bar.o(0.0F, 0.0F, width, barHeight);
                bar.g(spriteBatch);
                bar.q(splashScreenRenderer.lightColor);
                bar.o(0.0F, imageY + imageHeight - 1.0F, width, barHeight);
                bar.g(spriteBatch);
                spriteBatch.u(background.a, 0.0F, imageY, width, imageHeight, srcX, srcY, srcWidth, srcHeight, false, false);
                c.b.a.o.r.m logo = splashAssets.jumpee;
                float logoRatio = (float) logo.g / logo.f;
                float logoWidth = c.b.a.p.e_2.a(0.7F * width);
                float logoHeight = logoRatio * logoWidth;
                float halfWidth = width / 2.0F;
                float logoX = c.b.a.p.e_2.a(halfWidth - logoWidth / 2.0F);
                float logoY = c.b.a.p.e_2.a(halfHeight - logoHeight / 2.0F);
                // The arm is placed at fixed fractions of the logo width and drawn before the
                // logo, so the logo covers the part where they overlap.
                c.b.a.o.r.m wheel = splashAssets.jumpeeArm;
                float wheelRatio = (float) wheel.g / wheel.f;
                float wheelWidth = 0.182145F * logoWidth;
                wheel.o(0.0179F * logoWidth + logoX, 0.43986F * logoWidth + logoY, wheelWidth, wheelRatio * wheelWidth);
                wheel.s(wheelWidth, 0.0F);
                wheel.u(splashController.wheelRotation.value);
                wheel.g(spriteBatch);
                logo.o(logoX, logoY, logoWidth, logoHeight);
                logo.g(spriteBatch);
                c.b.a.o.r.m title = splashAssets.title;
                float titleRatio = (float) title.g / title.f;
                float titleWidth = c.b.a.p.e_2.a(0.65F * width);
                // The title is 65% of the screen width, and its y is 27.5% of the logo height
                // below the logo's y.
                title.o(c.b.a.p.e_2.a(halfWidth - titleWidth / 2.0F), c.b.a.p.e_2.a(logoY - logoHeight * 0.275F), titleWidth, titleRatio * titleWidth);
                title.g(spriteBatch);
                c.b.a.o.r.m loadingLabel = splashAssets.welvedex;
                float labelRatio = (float) loadingLabel.g / loadingLabel.f;
                // The label is 40% of the screen width and sits 3% of the height from the bottom,
                // at alpha 0.6 in lightColor.
                float labelWidth = c.b.a.p.e_2.a(0.4F * width);
                float labelY = c.b.a.p.e_2.a(0.03F * height);
                float labelX = c.b.a.p.e_2.a(halfWidth - labelWidth / 2.0F);
                loadingLabel.o(labelX, labelY, labelWidth, labelRatio * labelWidth);
                loadingLabel.q(splashScreenRenderer.lightColor);
                loadingLabel.n(0.6F);
                loadingLabel.g(spriteBatch);
                // The progress bar lies 2% of the width below the label. A full-width track at
                // alpha 0.14 is drawn first, then a fill of progress times the label width at
                // alpha 0.3 over it.
                float progressY = labelY - 0.02F * width;
                float progressWidth = splashController.progress * labelWidth;
                float progressHeight = 0.005F * width;
                c.b.a.o.r.m progressBar = splashAssets.whiteSmall;
                progressBar.q(splashScreenRenderer.lightColor);
                progressBar.n(0.14F);
                progressBar.o(labelX, progressY, labelWidth, progressHeight);
                progressBar.g(spriteBatch);
                progressBar.q(splashScreenRenderer.lightColor);
                progressBar.n(0.3F);
                progressBar.o(labelX, progressY, progressWidth, progressHeight);
                progressBar.g(spriteBatch);
                // The wipe runs only while fade is strictly between 0 and 1, so a fade of exactly
                // 1 shows the splash with no iris.
                if (fade > 0.0F && fade < 1.0F) {
                    // Iris wipe: the iris sprite masks the center, the blackout fills the rest.
                    spriteBatch.y(GLES20.GL_ZERO, GLES20.GL_SRC_ALPHA);
                    c.b.a.o.r.m iris = splashAssets.splat;
                    float irisRegionWidth = iris.f;
                    float irisRegionHeight = iris.g;
                    // The iris grows with fade and never falls below a sixteenth of its region
                    // height. For example, a height of 1920 at fade 0.5 gives 3360.
                    float irisHeight = Math.max(3.5F * height * fade, irisRegionHeight / 16.0F);
                    float irisWidth = irisRegionWidth / irisRegionHeight * irisHeight;
                    float irisX = halfWidth - irisWidth / 2.0F;
                    float irisY = halfHeight - irisHeight / 2.0F;
                    iris.o(irisX, irisY, irisWidth, irisHeight);
                    iris.g(spriteBatch);
                    c.b.a.o.r.m blackout = splashAssets.transparent;
                    // The side strips are irisX wide on both sides, which matches the margin only
                    // because the iris is centered. They are drawn only while the iris is narrower
                    // than the screen.
                    if (width - irisWidth > 0.0F) {
                        blackout.o(0.0F, irisY, irisX, irisHeight);
                        blackout.g(spriteBatch);
                        blackout.o(irisWidth + irisX, irisY, irisX, irisHeight);
                        blackout.g(spriteBatch);
                    }
                    // The strips above and below are drawn only while the iris is shorter than the
                    // screen, and each is irisY tall.
                    if (height - irisHeight > 0.0F) {
                        blackout.o(0.0F, 0.0F, width, irisY);
                        blackout.g(spriteBatch);
                        blackout.o(0.0F, irisHeight + irisY, width, irisY);
                        blackout.g(spriteBatch);
                    }
                    // The usual alpha blending is put back before the pass ends, so later passes
                    // do not inherit the multiply mode.
                    spriteBatch.y(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                }
                spriteBatch.w();
            }
        } else if (screenState == controller.infoVisibleState) {
            screenRenderer.creditsRenderer.render(controller.infoScreen, screenRenderer.batch, screenRenderer.layout, screenRenderer.textBuffer);
        } else if (screenState == controller.leaderboardVisibleState) {
            LeaderboardController leaderboardController = controller.leaderboardScreen;
            c.b.a.o.r.n batch = screenRenderer.batch;
            GlyphLayout layout = screenRenderer.layout;
            h0 textBuffer = screenRenderer.textBuffer;
            Action leaderboardState = leaderboardController.stateMachine.current;
            // In any other leaderboard state nothing is drawn and the batch is not opened.
            if (leaderboardState == leaderboardController.appearingState || leaderboardState == leaderboardController.visibleState
                    || leaderboardState == leaderboardController.loadingState || leaderboardState == leaderboardController.disappearingState) {
                MainController mainController = leaderboardController.parentController;
                GameAssets assets = mainController.loadTracker.assets;
                TrophySprites leaderboardSprites = assets.trophies;
                Viewport viewport = mainController.game;
                c.b.a.o.h camera = viewport.screenView;
                j screenBounds = viewport.screenRect;
                float aspect = screenBounds.d / screenBounds.c_4;
                Tweener[] rows = leaderboardController.rowViews;
                // Screens taller than 1.5 times their width use the bigger font.
                BitmapFont font = aspect > 1.5F ? assets.fonts.plumpBig : assets.fonts.plump;
                font.q(c.b.a.o.a_2.e);
                batch.A(camera.f);
                batch.o();
                c.b.a.o.r.m circle = assets.menus.circle;
                // The first circle uses activeColor, with x, y and radius read from titleFader,
                // rowFaderA and rowFaderB, and is drawn while scoreFader is above zero.
                float glowAlpha = leaderboardController.scoreFader.value;
                if (glowAlpha > 0.0F) {
                    float glowX = leaderboardController.titleFader.value;
                    float glowY = leaderboardController.rowFaderA.value;
                    float glowRadius = leaderboardController.rowFaderB.value;
                    circle.q(leaderboardController.activeColor);
                    circle.n(glowAlpha);
                    float diameter = glowRadius * 2.0F;
                    circle.o(glowX - glowRadius, glowY - glowRadius, diameter, diameter);
                    circle.g(batch);
                }
                // The second circle uses highlightColor, with x, y and radius from titleSlideA,
                // titleSlideB and scoreSlide, and is drawn while rowSlide is above zero.
                float pulseAlpha = leaderboardController.rowSlide.value;
                if (pulseAlpha > 0.0F) {
                    float pulseX = leaderboardController.titleSlideA.value;
                    float pulseY = leaderboardController.titleSlideB.value;
                    float pulseRadius = leaderboardController.scoreSlide.value;
                    circle.q(leaderboardController.highlightColor);
                    circle.n(pulseAlpha);
                    float diameter = pulseRadius * 2.0F;
                    circle.o(pulseX - pulseRadius, pulseY - pulseRadius, diameter, diameter);
                    circle.g(batch);
                }
                com.badlogic.gdx.utils.Array entries = leaderboardController.rowData;
                if (entries != null) {
                    int size = entries.b;
                    if (size > 0) {
                        // At most ten entries are shown. Every entry with placement 1 gets a
                        // trophy, so tied first places each get one, centered in the rank column
                        // at 7.5% of the row width.
                        for (int index = 0; index < 10 && index < size; index++) {
                            Integer placement = (Integer) ((Map) entries.get(index)).get("placement");
                            if (placement != null && placement.intValue() == 1) {
                                j rowBounds = rows[index].bounds;
                                float rankWidth = rowBounds.c_4 * 0.15F;
                                float medalSize = rowBounds.d;
                                float medalY = rowBounds.b - 0.08F * medalSize;
                                batch.v(leaderboardSprites.trophyButton, rankWidth / 2.0F + rowBounds.a - medalSize / 2.0F, medalY, medalSize, medalSize);
                            }
                        }
                        // Rows without an entry continue numbering from the last known placement.
                        int rank = 0;
                        // All ten rows get a rank, even without an entry. For placements 1, 1, 3
                        // the ranks read 1, 1, 3, 4 up to 10. If the second placement were null,
                        // it would read 2.
                        for (int index = 0; index < 10; index++) {
                            Integer placement;
                            if (index < size && (placement = (Integer) ((Map) entries.get(index)).get("placement")) != null) {
                                rank = placement;
                            } else {
                                rank++;
                            }
                            j rowBounds = rows[index].bounds;
                            float rankWidth = rowBounds.c_4 * 0.15F;
                            textBuffer.m(0);
                            textBuffer.a(rank);
                            layout.c(font, textBuffer);
                            // The rank text is centered in the rank column, and its baseline is
                            // half the text height above the row's vertical center.
                            float rankX = rankWidth / 2.0F + rowBounds.a - layout.width / 2.0F;
                            float rowY = rowBounds.b;
                            float rowCenterY = rowBounds.d / 2.0F + rowY;
                            font.o(batch, textBuffer, rankX, layout.height / 2.0F + rowCenterY);
                        }
                        // Points are laid out one entry at a time, so each row's width is its own,
                        // and the text ends at a plus c_4 of the row bounds.
                        for (int index = 0; index < 10 && index < size; index++) {
                            Map map = (Map) entries.get(index);
                            j rowBounds = rows[index].bounds;
                            textBuffer.m(0);
                            textBuffer.c(map.get("points"));
                            layout.c(font, textBuffer);
                            float pointsX = rowBounds.a + rowBounds.c_4 - layout.width;
                            float rowY = rowBounds.b;
                            float rowCenterY = rowBounds.d / 2.0F + rowY;
                            font.o(batch, textBuffer, pointsX, layout.height / 2.0F + rowCenterY);
                        }
                        for (int index = 0; index < 10 && index < size; index++) {
                            Map map = (Map) entries.get(index);
                            j rowBounds = rows[index].bounds;
                            Texture signature = (Texture) map.get("signatureTexture");
                            if (signature != null) {
                                float rowWidth = rowBounds.c_4;
                                float rankWidth = rowWidth * 0.15F;
                                // Rank and points reserve 15% and 30% of the row, leaving 55% for
                                // the signature.
                                float available = rowWidth - (rowWidth * 0.3F + rankWidth);
                                float rowHeight = rowBounds.d;
                                float drawWidth;
                                float drawX;
                                float drawHeight;
                                float drawY;
                                // Signatures are kept at 4:1. For a row 400 wide and 40 high,
                                // available is 220 and 220 / 40 = 5.5 is at least 4, so the
                                // signature is 160 by 40 at a + 90. Rows with less room use the
                                // full width, and the height is that width over 4, centered
                                // vertically.
                                if (available / rowHeight >= 4.0F) {
                                    drawWidth = 4.0F * rowHeight;
                                    drawX = available / 2.0F + (rowBounds.a + rankWidth) - drawWidth / 2.0F;
                                    drawY = rowBounds.b;
                                    drawHeight = rowHeight;
                                } else {
                                    drawHeight = available / 4.0F;
                                    drawX = rankWidth + rowBounds.a;
                                    drawY = rowHeight / 2.0F + rowBounds.b - drawHeight / 2.0F;
                                    drawWidth = available;
                                }
                                batch.t(signature, drawX, drawY, drawWidth, drawHeight);
                            }
                        }
                    }
                }
                // The leaderboard pass closes only inside the visible-state check that opened it.
                batch.w();
            }
        } else if (screenState == controller.signState) {
            OutlineEffect outlineEffect = screenRenderer.resultRenderer;
            SignatureController resultController = controller.signScreen;
            c.b.a.o.r.n spriteBatch = screenRenderer.batch;
            float time = resultController.stateMachine.time;
            MainController mainController = resultController.parentController;
            c.b.a.o.h camera = mainController.game.screenView;
            GameAssets assets = mainController.loadTracker.assets;
            SignSprites resultSprites = assets.signs;
            spriteBatch.A(camera.f);
            spriteBatch.o();
            c.b.a.o.r.m header = resultSprites.signPad;
            // The sign pad keeps the g over f ratio of its sprite at the header's width.
            float headerRatio = (float) header.g / header.f;
            j headerBounds = resultController.header.bounds;
            float headerWidth = headerBounds.c_4;
            header.o(headerBounds.a, headerBounds.b, headerWidth, headerRatio * headerWidth);
            header.g(spriteBatch);
            // The pen, eraser, clear and ok buttons are drawn with the time of the sign
            // controller's own state machine, not the main one.
            outlineEffect.drawButton(resultController.penButton, resultSprites.penButton, resultSprites.penPressedButton, time, assets, spriteBatch);
            outlineEffect.drawButton(resultController.eraserButton, resultSprites.eraserButton, resultSprites.eraserPressedButton, time, assets, spriteBatch);
            outlineEffect.drawButton(resultController.clearButton, resultSprites.cancelButton, resultSprites.cancelPressedButton, time, assets, spriteBatch);
            outlineEffect.drawButton(resultController.okButton, resultSprites.okButton, resultSprites.okPressedButton, time, assets, spriteBatch);
            // The signature is drawn only once the sign controller holds a texture, inside the
            // frame's bounds.
            Texture signature = resultController.signature;
            if (signature != null) {
                j signatureBounds = resultController.signatureFrame.bounds;
                // The tint depends on whether sending is current and is set back right after the
                // signature, so it does not carry into later draws in this batch.
                spriteBatch.z(resultController.stateMachine.current == resultController.sendingState ? outlineEffect.outlineColor : outlineEffect.shadowColor);
                spriteBatch.t(signature, signatureBounds.a, signatureBounds.b, signatureBounds.c_4, signatureBounds.d);
                spriteBatch.z(c.b.a.o.a_2.e);
            }
            spriteBatch.w();
        } else if (screenState == controller.ageVerificationState) {
            // The age verification renderer also gets the shared panel renderer.
            screenRenderer.ageVerificationRenderer.draw(controller.ageVerifyScreen, screenRenderer.batch, screenRenderer.layout, screenRenderer.textBuffer, screenRenderer.panelRenderer);
        }
    }

    /**
     * Moves the sign pad from sending to disappearing, when the signature could not be stored. Does
     * nothing when the controller or sign controller is null, or when sending is not current.
     */
    public void onHide() {
        if (controller != null) {
            SignatureController resultController = controller.signScreen;
            if (resultController != null) {
                ActionRunner stateMachine = resultController.stateMachine;
                if (stateMachine.current == resultController.sendingState) {
                    // Switching here leaves any other sign state untouched.
                    stateMachine.switchTo(resultController.signPadDisappearingState);
                }
            }
        }
    }
}
