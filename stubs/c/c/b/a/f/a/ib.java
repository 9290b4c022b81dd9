// Stand-in for Google Mobile Ads' mediation adapter creator; there are no adapters here.
package c.c.b.a.f.a;

public class ib {
}
