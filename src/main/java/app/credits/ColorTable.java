/*
 * Pairs each of nine ColoredItem.Color values with a balloon sprite from BalloonSprites and with
 * two colours built by c.b.a.o.a_2.h from hex strings. Each pair goes through o into one of three
 * public final fields. All three fields receive the same nine keys in the same order, so every
 * colour present in one field is present in the other two.
 */
package app.credits;

import app.model.ColoredItem;
import app.sprites.objects.BalloonSprites;

public class ColorTable {

	/**
	 * Built at its declaration, unlike the two fields below; those are final and so must each be
	 * assigned exactly once in the constructor.
	 */
	public final c.b.a.t.u<ColoredItem.Color, c.b.a.o.r.m> fillSprites = new c.b.a.t.u<ColoredItem.Color, c.b.a.o.r.m>();

	public final c.b.a.t.u<ColoredItem.Color, c.b.a.o.a_2> outlineColors;
	public final c.b.a.t.u<ColoredItem.Color, c.b.a.o.a_2> glowColors;

	public ColorTable(BalloonSprites balloons) {

		// Reads balloons' fields directly, so a null balloons throws NullPointerException on this
		// first call; a null sprite field is passed on as it is.
		fillSprites.o(ColoredItem.Color.Blue, balloons.blueBalloon);
		fillSprites.o(ColoredItem.Color.Cyan, balloons.cyanBalloon);
		fillSprites.o(ColoredItem.Color.Green, balloons.greenBalloon);
		fillSprites.o(ColoredItem.Color.Magenta, balloons.magentaBalloon);
		fillSprites.o(ColoredItem.Color.Orange, balloons.orangeBalloon);
		fillSprites.o(ColoredItem.Color.Purple, balloons.purpleBalloon);
		fillSprites.o(ColoredItem.Color.Red, balloons.redBalloon);
		fillSprites.o(ColoredItem.Color.Violet, balloons.violetBalloon);
		fillSprites.o(ColoredItem.Color.Yellow, balloons.yellowBalloon);

		outlineColors = new c.b.a.t.u<ColoredItem.Color, c.b.a.o.a_2>();

		// Outline strings have six hex digits with no alpha pair, unlike the eight-digit strings
		// in RenderContext and TrailRenderer.
		outlineColors.o(ColoredItem.Color.Blue, c.b.a.o.a_2.h("0e014d"));
		outlineColors.o(ColoredItem.Color.Cyan, c.b.a.o.a_2.h("0b6c3b"));
		outlineColors.o(ColoredItem.Color.Green, c.b.a.o.a_2.h("0d6020"));
		outlineColors.o(ColoredItem.Color.Magenta, c.b.a.o.a_2.h("7b0161"));
		outlineColors.o(ColoredItem.Color.Orange, c.b.a.o.a_2.h("a06d10"));
		outlineColors.o(ColoredItem.Color.Purple, c.b.a.o.a_2.h("ac01cb"));
		outlineColors.o(ColoredItem.Color.Red, c.b.a.o.a_2.h("73160c"));
		outlineColors.o(ColoredItem.Color.Violet, c.b.a.o.a_2.h("12014d"));
		outlineColors.o(ColoredItem.Color.Yellow, c.b.a.o.a_2.h("a5cf11"));

		glowColors = new c.b.a.t.u<ColoredItem.Color, c.b.a.o.a_2>();

		// Glow entries line up with outline entries by key, not by position, so adding a colour
		// means adding one line to each of the three blocks.
		glowColors.o(ColoredItem.Color.Blue, c.b.a.o.a_2.h("47acea"));
		glowColors.o(ColoredItem.Color.Cyan, c.b.a.o.a_2.h("1ae58c"));
		glowColors.o(ColoredItem.Color.Green, c.b.a.o.a_2.h("a6f02d"));
		glowColors.o(ColoredItem.Color.Magenta, c.b.a.o.a_2.h("c111d5"));
		glowColors.o(ColoredItem.Color.Orange, c.b.a.o.a_2.h("f4a929"));
		glowColors.o(ColoredItem.Color.Purple, c.b.a.o.a_2.h("ad4ecb"));
		glowColors.o(ColoredItem.Color.Red, c.b.a.o.a_2.h("f23d3d"));
		glowColors.o(ColoredItem.Color.Violet, c.b.a.o.a_2.h("6b01c7"));
		glowColors.o(ColoredItem.Color.Yellow, c.b.a.o.a_2.h("fcf625"));
	}

}
