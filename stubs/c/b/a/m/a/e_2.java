// Stands in for libGDX's AndroidApplicationLogger (as c.b.a.m.a.e_2). The launcher makes one
// and keeps it as the application's logger n; nothing logs through it.
package c.b.a.m.a;

/**
 * Empty; libGDX's logger writes to Android's Log.
 */
public class e_2 {
}
