// Stand-in for Google Mobile Ads' InitializationStatus (no adapters here, so it holds nothing).
package c.c.b.a.a.x;

public interface b_2 {
}
