// Stands in for libGDX's ResolutionStrategy (as c.b.a.m.a.x.d_2): measures the game view.
package c.b.a.m.a.x;

public interface d_2 {
    final class MeasuredDimension {
        public final int width;
        public final int height;

        public MeasuredDimension(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** calcMeasures(widthMeasureSpec, heightMeasureSpec) */
    MeasuredDimension a(int widthMeasureSpec, int heightMeasureSpec);
}
