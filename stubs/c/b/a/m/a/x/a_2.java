// Stands in for libGDX's FillResolutionStrategy (as c.b.a.m.a.x.a_2): the game view takes all
// the room its parent offers.
package c.b.a.m.a.x;

import android.view.View;

public class a_2 implements d_2 {
    @Override
    public MeasuredDimension a(int widthMeasureSpec, int heightMeasureSpec) {
        return new MeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }
}
