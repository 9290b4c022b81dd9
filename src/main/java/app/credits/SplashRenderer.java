/*
 * Holds a dark and a light color, parsed from hex strings when the instance is built, plus two
 * further objects; it has no methods.
 */
package app.credits;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * Colors and camera objects are allocated once per instance for callers to reuse.
 */
public class SplashRenderer {

    public final Color darkColor = Color.valueOf("54b9e5");
    public final Color lightColor = Color.valueOf("eaf6f9");

    public final c.b.a.o.h camera = new c.b.a.o.h();
    public final c.b.a.p.m pivot = new c.b.a.p.m();
}
