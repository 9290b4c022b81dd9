// Stand-in for Google Mobile Ads' ad request internals (AdRequest.a); the request carries no targeting
// here.
package c.c.b.a.f.a;

public class lm2 {
}
