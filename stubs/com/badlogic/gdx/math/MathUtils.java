// Stand-in for libGDX's MathUtils under its real name; every member is inherited from c.b.a.p.e_2
// (through c.b.a.p.MathUtils).
package com.badlogic.gdx.math;

public class MathUtils extends c.b.a.p.MathUtils {
}
