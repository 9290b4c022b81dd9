// Stands in for libGDX's GLSurfaceView20 (as c.b.a.m.a.x.b_2) as a plain android.view.View:
// it is measured by the resolution strategy and draws nothing. The Android graphics (c.b.a.m.a.l)
// runs the frames for it, and the Android input (c.b.a.m.a.w) listens to its touches and keys.
package c.b.a.m.a.x;

import android.content.Context;
import android.view.View;

public class b_2 extends View {
    private final d_2 resolutionStrategy;

    public b_2(Context context, d_2 resolutionStrategy) {
        super(context);
        this.resolutionStrategy = resolutionStrategy;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        d_2.MeasuredDimension measures = resolutionStrategy.a(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measures.width, measures.height);
    }
}
