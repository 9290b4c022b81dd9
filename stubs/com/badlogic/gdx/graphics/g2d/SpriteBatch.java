// Stands in for libGDX's com.badlogic.gdx.graphics.g2d.SpriteBatch. It draws nothing: it keeps the
// begin/end state (drawing outside begin/end fails as in libGDX), the projection matrix, colour and
// blend state, and counts what it was handed. Base of c.b.a.o.r.n (the obfuscated name).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

import c.b.a.o.l;
import c.b.a.o.r.p;

public class SpriteBatch {
    private boolean drawing;
    private final Matrix4 projectionMatrix = new Matrix4();
    private final Color color = new c.b.a.o.a_2(1f, 1f, 1f, 1f);
    private boolean blendingDisabled;
    private int blendSrcFunc = 0x0302;
    private int blendDstFunc = 0x0303;
    private int drawCount;

    public SpriteBatch() {
    }

    public SpriteBatch(int size) {
    }

    public void begin() {
        if (drawing) {
            throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        }
        drawing = true;
    }

    public void end() {
        if (!drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        }
        drawing = false;
    }

    public boolean isDrawing() {
        return drawing;
    }

    private void check() {
        if (!drawing) {
            throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
        }
        drawCount++;
    }

    /** How many draws the batch was handed since it was made. */
    public int getDrawCount() {
        return drawCount;
    }

    public void setProjectionMatrix(Matrix4 projection) {
        projectionMatrix.set(projection);
    }

    public Matrix4 getProjectionMatrix() {
        return projectionMatrix;
    }

    public void setColor(Color tint) {
        color.set(tint);
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(new c.b.a.o.a_2(r, g, b, a));
    }

    public Color getColor() {
        return color;
    }

    public void setBlendFunction(int srcFunc, int dstFunc) {
        blendSrcFunc = srcFunc;
        blendDstFunc = dstFunc;
    }

    public int getBlendSrcFunc() {
        return blendSrcFunc;
    }

    public int getBlendDstFunc() {
        return blendDstFunc;
    }

    public void disableBlending() {
        blendingDisabled = true;
    }

    public void enableBlending() {
        blendingDisabled = false;
    }

    public boolean isBlendingEnabled() {
        return !blendingDisabled;
    }

    public void draw(l texture, float x, float y, float width, float height) {
        check();
    }

    public void draw(l texture, float x, float y, float width, float height, int srcX, int srcY, int srcWidth,
            int srcHeight, boolean flipX, boolean flipY) {
        check();
    }

    public void draw(p region, float x, float y, float width, float height) {
        check();
    }

    /** draw(texture, spriteVertices, offset, count): what a font cache hands on. */
    public void draw(l texture, float[] spriteVertices, int offset, int count) {
        check();
    }

    /** What Sprite.draw hands on. */
    public void drawSprite(Sprite sprite) {
        check();
    }

    public void dispose() {
    }
}
