/*
 * Fetches keypad images through atlas.o: three text box tiers, ten digit keys in normal and
 * pressed form, and backspace and OK keys in both forms.
 */
package app.sprites.ui;

import c.b.a.o.r.m;
import c.b.a.o.r.o;

public class KeypadSprites {

    /**
     * Index order is dark, normal, bright, so textBoxes[1] is the normal box.
     */
    public final m[] textBoxes;
    /**
     * Index equals the digit shown, so digitButtons[7] comes from digit7Button;
     * digitPressedButtons uses the same index, so one digit value selects both states.
     */
    public final m[] digitButtons;
    public final m[] digitPressedButtons;
    public final m backspaceButton;
    public final m backspacePressedButton;
    public final m okButton;
    public final m okPressedButton;

    public KeypadSprites(o atlas) {
        textBoxes = new m[]{atlas.o("textBoxDark"), atlas.o("textBoxNormal"), atlas.o("textBoxBright")};

        digitButtons = new m[]{atlas.o("digit0Button"), atlas.o("digit1Button"), atlas.o("digit2Button"),
                atlas.o("digit3Button"), atlas.o("digit4Button"), atlas.o("digit5Button"), atlas.o("digit6Button"),
                atlas.o("digit7Button"), atlas.o("digit8Button"), atlas.o("digit9Button")};

        digitPressedButtons = new m[]{atlas.o("digit0PressedButton"), atlas.o("digit1PressedButton"), atlas.o("digit2PressedButton"),
                atlas.o("digit3PressedButton"), atlas.o("digit4PressedButton"), atlas.o("digit5PressedButton"), atlas.o("digit6PressedButton"),
                atlas.o("digit7PressedButton"), atlas.o("digit8PressedButton"), atlas.o("digit9PressedButton")};

        backspaceButton = atlas.o("backspaceButton");
        backspacePressedButton = atlas.o("backspacePressedButton");
        okButton = atlas.o("okButton");
        okPressedButton = atlas.o("okPressedButton");
    }
}
