// Stands in for libGDX's AndroidVisibilityListener (as c.b.a.m.a.u), which puts immersive mode
// back after the system bars were shown; its listener is c.b.a.m.a.t.
package c.b.a.m.a;

/**
 * Empty, lacking libGDX's createListener.
 */
public class u {
}
