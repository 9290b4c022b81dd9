// Stand-in for libGDX's MathUtils under the name c.b.a.p.MathUtils; every member is inherited
// from the short name c.b.a.p.e_2.
package c.b.a.p;

public class MathUtils extends e_2 {
}
