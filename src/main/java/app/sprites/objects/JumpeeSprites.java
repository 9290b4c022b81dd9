/*
 * Fetches jumpee colour bodies, their eyes and a few shared extras through atlas.o, one final
 * field per name.
 */
package app.sprites.objects;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class JumpeeSprites {

    /**
     * Bodies and eyes come in pairs for eight colours, green through lightBlue, each eye named
     * after its body plus Eye.
     */
    public final m green;
    public final m greenEye;
    public final m yellow;
    public final m yellowEye;
    public final m lightRed;
    public final m lightRedEye;
    public final m cyan;
    public final m cyanEye;
    public final m purple;
    public final m purpleEye;
    public final m blue;
    public final m blueEye;
    public final m magenta;
    public final m magentaEye;
    public final m lightBlue;
    public final m lightBlueEye;
    /**
     * Red is fetched on its own, with no matching eye field among these.
     */
    public final m red;
    /**
     * Shadow, eye glow and the angel wings and ring are single entries tied to no colour; eyeGlow
     * and the angel names lack the jumpee prefix used above.
     */
    public final m shadow;
    public final m eyeGlow;
    public final m angelWings;
    public final m angelRing;

    public JumpeeSprites(o atlas) {
        green = atlas.o("jumpeeGreen");
        greenEye = atlas.o("jumpeeGreenEye");
        yellow = atlas.o("jumpeeYellow");
        yellowEye = atlas.o("jumpeeYellowEye");
        lightRed = atlas.o("jumpeeLightRed");
        lightRedEye = atlas.o("jumpeeLightRedEye");
        cyan = atlas.o("jumpeeCyan");
        cyanEye = atlas.o("jumpeeCyanEye");
        purple = atlas.o("jumpeePurple");
        purpleEye = atlas.o("jumpeePurpleEye");
        blue = atlas.o("jumpeeBlue");
        blueEye = atlas.o("jumpeeBlueEye");
        magenta = atlas.o("jumpeeMagenta");
        magentaEye = atlas.o("jumpeeMagentaEye");
        lightBlue = atlas.o("jumpeeLightBlue");
        lightBlueEye = atlas.o("jumpeeLightBlueEye");
        red = atlas.o("jumpeeRed");
        shadow = atlas.o("jumpeeShadow");
        eyeGlow = atlas.o("eyeGlow");
        angelWings = atlas.o("angelWings");
        angelRing = atlas.o("angelRing");
    }
}
