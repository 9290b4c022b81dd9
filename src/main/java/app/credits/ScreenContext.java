package app.credits;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.StringBuilder;

public class ScreenContext {
    // ui
    public final Color shadowColor = Color.valueOf("#000000");
    /**
     * The layout and builder are shared scratch space that renderers overwrite on every setText or
     * append. The builder grows past 55 when needed.
     */
    public final GlyphLayout font = new GlyphLayout();
    public final StringBuilder pool = new StringBuilder(55);
    /**
     * A SpriteBatch needs a live GL context, so this object must be built on the render thread.
     */
    public SpriteBatch batch = new SpriteBatch();
    public c.b.a.o.r.l shapeCache = new c.b.a.o.r.l(700);
    public HudPalette particles = new HudPalette();

    public ControllerRenderer controller;

    public WorldRenderer mainMenu;
    public CreditsRenderer creditsRenderer;
    public PanelRenderer settings;
    public InfoPanelRenderer anim;
    public FlashEffect audio;
    public RankingRenderer ranking;
    public CreditsTag tutorial;
}
