/*
 * Fetches the sign pad and its pen, eraser, OK and cancel buttons, each with a pressed form,
 * through atlas.o.
 */
package app.sprites.ui;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class SignSprites {

    public final m signPad;
    public final m penButton;
    public final m penPressedButton;
    public final m eraserButton;
    public final m eraserPressedButton;
    public final m okButton;
    public final m okPressedButton;
    public final m cancelButton;
    public final m cancelPressedButton;

    public SignSprites(o atlas) {
        signPad = atlas.o("signPad");
        penButton = atlas.o("penButton");
        penPressedButton = atlas.o("penPressedButton");
        eraserButton = atlas.o("eraserButton");
        eraserPressedButton = atlas.o("eraserPressedButton");
        // The OK names match those KeypadSprites fetches, and the cancel names match those
        // ResultSprites fetches.
        okButton = atlas.o("okButton");
        okPressedButton = atlas.o("okPressedButton");
        cancelButton = atlas.o("cancelButton");
        cancelPressedButton = atlas.o("cancelPressedButton");
    }
}
