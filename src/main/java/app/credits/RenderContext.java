/*
 * Holds a single colour built from an eight-digit hex string.
 */
package app.credits;

public class RenderContext {
	public final c.b.a.o.a_2 shadowColor = c.b.a.o.a_2.h("00000033");
}
