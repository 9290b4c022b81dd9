package app.credits;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * Colors and camera objects are allocated once per instance for callers to reuse.
 */
public class HudPalette {

    public final Color waterColor = Color.valueOf("54b9e5");
    public final Color foamColor = Color.valueOf("eaf6f9");

    public final OrthographicCamera shapeRenderer = new OrthographicCamera();
    public final c.b.a.p.m tempVector = new c.b.a.p.m();
}
