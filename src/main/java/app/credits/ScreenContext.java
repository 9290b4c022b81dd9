/*
 * Groups the drawing objects shared across screens: a clear color, one reusable glyph layout and
 * text buffer, batch and shape renderers, and one renderer field per screen.
 */
package app.credits;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.StringBuilder;

public class ScreenContext {
    // ui
    public final c.b.a.o.a_2 clearColor = Color.valueOf("#000000");
    public final GlyphLayout layout = new GlyphLayout();
    /**
     * Created with a fixed starting size of 55.
     */
    public final c.b.a.t.h0 textBuffer = new c.b.a.t.h0(55);
    public c.b.a.o.r.n batch = new c.b.a.o.r.n();
    public c.b.a.o.r.l shapeRenderer = new c.b.a.o.r.l(700);
    public SplashRenderer splashRenderer = new SplashRenderer();

    public MenuRenderer menuRenderer;

    public WorldRenderer gameRenderer;
    public CreditsRenderer creditsRenderer;
    public PanelRenderer panelRenderer;
    public AgeVerificationRenderer ageVerificationRenderer;
    public RulerRenderer rulerRenderer;
    public OutlineEffect resultRenderer;
    public LeaderboardRenderer leaderboardRenderer;
}
