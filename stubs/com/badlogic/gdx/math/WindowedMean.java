// Stands in for libGDX's com.badlogic.gdx.math.WindowedMean (the type of the Android graphics' n):
// the mean of the last few values; a() = getMean, 0 until the window is full.
package com.badlogic.gdx.math;

public class WindowedMean {
    private final float[] values;
    private int addedValues;
    private int lastValue;

    public WindowedMean(int windowSize) {
        values = new float[windowSize];
    }

    public boolean hasEnoughData() {
        return addedValues >= values.length;
    }

    public void clear() {
        addedValues = 0;
        lastValue = 0;
    }

    public void addValue(float value) {
        if (addedValues < values.length) {
            addedValues++;
        }
        values[lastValue++] = value;
        if (lastValue > values.length - 1) {
            lastValue = 0;
        }
    }

    /** getMean: 0 while fewer values than the window holds were added. */
    public float a() {
        if (!hasEnoughData()) {
            return 0f;
        }
        float sum = 0f;
        for (float value : values) {
            sum += value;
        }
        return sum / values.length;
    }

    public float getMean() {
        return a();
    }
}
