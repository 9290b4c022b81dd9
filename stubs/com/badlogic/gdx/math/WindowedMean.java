// Stands in for libGDX's com.badlogic.gdx.math.WindowedMean (the type of the Android graphics' n): a
// ring of the last few values added; a() is their mean, and 0 until the ring has been filled once.
package com.badlogic.gdx.math;

public class WindowedMean {
    private final float[] ring;
    /** How many values were added in all. */
    private long added;

    public WindowedMean(int windowSize) {
        ring = new float[windowSize];
    }

    public void addValue(float value) {
        ring[(int) (added % ring.length)] = value;
        added++;
    }

    /** The mean of the last values; 0 while fewer than the ring holds were added. */
    public float a() {
        if (added < ring.length) {
            return 0f;
        }
        float sum = 0f;
        for (float value : ring) {
            sum += value;
        }
        return sum / ring.length;
    }
}
