/*
 * Draws one frame of the age entry screen from the AgeVerificationController's layout bounds and
 * animation state, taking view, assets, language and clocks from its parent MainController. Layers
 * go in order: panel, text box, keypad buttons each with an optional tap glow, the typed digits
 * with a blinking caret, then the localized title. The text box block must run before the typed
 * text, which is placed from the box values it leaves behind, and the shared textBuffer is emptied
 * and fr refilled for each string before its width and height are used.
 */
package app.credits;

import app.game.controller.AgeVerificationController;
import app.game.controller.MainController;
import app.sprites.ui.KeypadSprites;
import app.text.Direction;
import app.text.Language;
import app.ui.Carousel;
import game.resources.GameAssets;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

/**
 * Draws the age entry screen: the panel, the text box, the keypad, the typed digits with a caret,
 * and the title.
 */
public class AgeVerificationRenderer {

	public void draw(
		AgeVerificationController controller,
		c.b.a.o.r.n batch,
		GlyphLayout fr,
		c.b.a.t.h0 textBuffer,
		PanelRenderer panelRenderer
	) {
		c.b.a.o.r.m sprite;
		BitmapFont font = null;
		c.b.a.p.j buttonBounds = null;
		c.b.a.p.j areaBounds = null;
		float bitmapLeft = 0f;
		float bitmapBottom = 0f;
		float bitmapWidth = 0f;
		float bitmapHeight = 0f;
		float bitmapX = 0f;
		float bitmapY = 0f;

		// The view, assets, language and caret clock come from the parent controller; only the
		// window, field, button and keypad state come from this one.
		MainController parentController = controller.parentController;
		c.b.a.o.h viewport = parentController.game.screenView;
		GameAssets assets = parentController.loadTracker.assets;
		KeypadSprites ks = assets.keypad;

		areaBounds = controller.windowActor.bounds;

		// This controller's clock times the tap glows, while the caret below reads the parent's
		// clock, so the two run independently.
		float elapsedSeconds = controller.stateMachine.time;

		batch.A(viewport.f);
		batch.o();

		// Uses corner factor 0.04, colour index 1 and 4 cracks, the most that PanelRenderer's
		// offset tables hold.
		panelRenderer.draw(parentController, batch, areaBounds, 0.04f, 1, 4);

		// TEXT BOX

		sprite = ks.textBoxes[1];
		areaBounds = controller.fieldActor.bounds;
		// The width follows from the field's height at the sprite's f-to-g ratio, centred
		// horizontally. bitmapLeft, bitmapBottom, bitmapWidth and bitmapHeight are reused later to
		// place the typed text.
		bitmapWidth = (float) sprite.f / sprite.g * areaBounds.d;
		bitmapHeight = areaBounds.d;
		// For a field at x 100, 200 wide, and a box 80 wide, the left edge is 100 + 100 - 40 =
		// 160.
		bitmapLeft = areaBounds.a + areaBounds.c_4 / 2f - bitmapWidth / 2f;
		bitmapBottom = areaBounds.b;
		sprite.o(bitmapLeft, bitmapBottom, bitmapWidth, bitmapHeight);
		sprite.g(batch);

		// BUTTONS

		Carousel[] keyButtons = controller.keyButtons;
		for (int buttonIndex = 0; buttonIndex < keyButtons.length; buttonIndex += 1) {
			Carousel carousel = keyButtons[buttonIndex];
			sprite = null;
			c.b.a.o.r.m pressSprite = null;

			// Button index 0 to 8 maps to digits 1 to 9, 9 to backspace and 10 to digit 0. Any
			// higher index gets the OK button.
			if (buttonIndex >= 0 && buttonIndex <= 8) {
				// Digit sprites are indexed by digit value, hence the +1: button 0 shows digit 1
				// and button 8 digit 9.
				sprite = ks.digitButtons[buttonIndex + 1];
				pressSprite = ks.digitPressedButtons[buttonIndex + 1];
			} else if (buttonIndex == 10) {
				sprite = ks.digitButtons[0];
				pressSprite = ks.digitPressedButtons[0];
			} else if (buttonIndex == 9) {
				sprite = ks.backspaceButton;
				pressSprite = ks.backspacePressedButton;
			} else {
				sprite = ks.okButton;
				pressSprite = ks.okPressedButton;
			}

			float scale = carousel.scale.value;
			float alpha = carousel.alpha.value;
			if (scale <= 0 || alpha <= 0f) continue; // Don't draw invisible buttons.
			if (!carousel.isEnabled()) alpha *= 0.75f; // Dim disabled buttons.
			buttonBounds = carousel.path.bounds;
			if (!carousel.timeline.mirrored || pressSprite == null) pressSprite = sprite; // Don't use pressed sprites when they're not pressed.
			float buttonWidth = buttonBounds.c_4;
			// Height comes from the chosen sprite's ratio, so the pressed and normal sprites may
			// differ in height.
			float buttonHeight = (float) pressSprite.g / pressSprite.f * buttonWidth;
			float buttonLeft = buttonBounds.a;
			float buttonBottom = buttonBounds.b;

			// DISPLAY TAP INDICATOR

			float spritePa = (elapsedSeconds - carousel.time) / 0.3f;
			// spritePa is progress over 0.3 s since carousel.time. For example, 0.15 s in gives
			// 0.5. The indicator shows only while the value is in (0, 1].
			if (spritePa > 0f && spritePa <= 1.0f) {
				sprite = assets.menus.glow;
				float fx = buttonLeft;
				float fy = buttonBottom;
				float w = buttonWidth;
				float h = (float) sprite.g / sprite.f * w;
				float fp = c.b.a.p.e_2.g(0.9f, 1.6f, spritePa); // scale
				float fa = c.b.a.p.e_2.g(0.45f, 0f, spritePa); // alpha
				sprite.o(fx, fy, w, h);
				sprite.t();
				sprite.v(fp);
				sprite.n(fa);
				sprite.g(batch);
			}

			// DRAW BUTTON

			pressSprite.o(buttonLeft, buttonBottom, buttonWidth, buttonHeight);
			pressSprite.t();
			pressSprite.v(scale);
			pressSprite.n(alpha);
			pressSprite.g(batch);
		}

		// DISPLAY TEXT BOX

		textBuffer.b = 0;
		// The length was reset to 0 just above, so the buffer holds only the typed text, then the
		// colour tag and the caret dot.
		textBuffer.b(controller.textBuilder);
		float elapsedTime = parentController.stateMachine.time;
		// The caret blinks: it is transparent during the first half of each second.
		boolean caretHidden = elapsedTime - (int) elapsedTime < 0.5f;
		// The tag comes after the typed text, so only the dot that follows takes the blinking
		// colour.
		textBuffer.e(caretHidden ? "[#ff000000]" : "[#ffddba]");
		textBuffer.e(".");
		fr.c(assets.fonts.plumpTotal, textBuffer);
		// Positioned from the text box values computed earlier, so the text box block must run
		// first.
		assets.fonts.plumpTotal.o(batch, textBuffer, bitmapLeft + bitmapWidth / 2f - fr.width / 2f, bitmapBottom + bitmapHeight / 2f + fr.height / 2f);

		// ENTER YOUR AGE

		font = assets.fonts.notoSans;
		textBuffer.b = 0;
		Language language = parentController.statsScreen.bundle;
		String title = null;
		if (language != null) {
			title = language.properties.e("howold", null);
		}
		// A missing language or missing string shows "?".
		if (title == null) title = "?";
		textBuffer.e(title);

		// The reversal runs after the title is appended and before fr is refilled, so the layout
		// describes the reversed text.
		if (language != null && language.script.direction == Direction.RightToLeft) {
			// Reverse the text in place, keeping surrogate pairs together.
			if (textBuffer.b >= 2) {
				char[] data = textBuffer.a;
				int lastIndex = textBuffer.b - 1; // index of last character
				char firstChar = data[0]; // temporary holder to swap
				char lastChar = data[lastIndex]; // temporary holder to swap
				int halfLength = textBuffer.b / 2; // this approach needed for odd lengths
				boolean rp = true; // Replace pair left-to-right (condition).
				boolean lp = true; // Replace pair right-to-left (condition).
				// Each pass moves one character, or one whole surrogate pair, from each end to the
				// other. A pair is written high then low, so it stays valid after reversal.
				for (int i = 0; i < halfLength; i += 1) {
					// fc and fnc are read before this pass writes anything, because the writes
					// below can overwrite data[i + 1] and data[lastIndex - 1].
					char fc = data[i + 1]; // left-to-right start sequence
					char fnc = data[lastIndex - 1]; // right-to-left start sequence
					// rp is false while firstChar holds a high half whose low half is already
					// placed, so it is not paired again; lp does the same for a low half held in
					// lastChar.
					boolean lp1 = rp && fc >= '\uDC00' && fc <= '\uDFFF' && firstChar >= '\uD800' && firstChar <= '\uDBFF';
					if (lp1) {
						// A two-character buffer that is a single surrogate pair is left
						// unreversed.
						if (textBuffer.b < 3) break;
					}
					boolean lp2 = lp && fnc >= '\uD800' && fnc <= '\uDBFF' && lastChar >= '\uDC00' && lastChar <= '\uDFFF';
					// For example, a, b, H, L: the first pass finds a pair only at the right,
					// writing H at 0 and a at 3; the second writes L at 1 and b at 2, giving H, L,
					// b, a.
					if (lp1 == lp2) {
						// Moving two pairs consumes two positions on each side, hence the extra i
						// and lastIndex steps.
						if (lp1) { // There was a pair in both directions...
							data[lastIndex] = fc;
							data[lastIndex - 1] = firstChar;
							data[i] = fnc;
							data[i + 1] = lastChar;
							firstChar = data[i + 2];
							fnc = data[lastIndex - 2];
							i += 1;
							lastIndex -= 1;
						} else {
							data[lastIndex] = firstChar;
							data[i] = lastChar;
							firstChar = fc;
						}
						rp = true;
						lastChar = fnc;
						lp = true;
					} else if (!lp1) { // There was a pair only at the end...
						// The right pair's high half goes to the left now; its low half stays in
						// lastChar, and lp false makes the next pass write it just after.
						data[lastIndex] = firstChar;
						data[i] = fnc;
						firstChar = fc;
						rp = true;
						lp = false;
					} else { // There was a pair only at the start...
						// The left pair's low half goes to the right end now; firstChar keeps the
						// high half, and rp false makes the next pass write it just before.
						data[lastIndex] = fc;
						data[i] = lastChar;
						rp = false;
						lastChar = fnc;
						lp = true;
					}
					lastIndex -= 1;
				}
				if ((textBuffer.b & 1) == 1 && (!rp || !lp)) { // If text buffer had an odd length...
					// With an odd length and one side still holding a half-placed character, that
					// character, taken from the side whose flag is false, fills the slot the loop
					// left.
					data[lastIndex] = rp ? lastChar : firstChar;
				}
			}
		}
		fr.c(font, textBuffer);
		// display text
		c.b.a.p.j bounds = controller.okButtonActor.bounds;
		// The title is centred on the OK button's bounds.
		bitmapX = bounds.a + bounds.c_4 / 2f - fr.width / 2f;
		// With bounds y 50, height 40 and text height 20, y is 50 + 20 + 10 = 80.
		bitmapY = bounds.b + bounds.d / 2f + fr.height / 2f;
		font.o(batch, textBuffer, bitmapX, bitmapY);
		batch.w();
	}
}
