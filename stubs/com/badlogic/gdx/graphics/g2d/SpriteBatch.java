// Stands in for libGDX's com.badlogic.gdx.graphics.g2d.SpriteBatch. It draws nothing: it keeps only
// the begin/end state, and drawing outside begin/end fails. Projection, colour and blend settings are
// taken and dropped. Base of c.b.a.o.r.n (the short name).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.graphics.Texture;
import c.b.a.o.r.p;

public class SpriteBatch {
    private boolean drawing;

    /**
     * Needs no graphics context, unlike libGDX's SpriteBatch, whose constructor builds a mesh and
     * a default shader and so needs a running GL context.
     */
    public SpriteBatch() {
    }

    public void begin() {
        if (drawing) {
            throw new IllegalStateException("begin called twice without end");
        }
        drawing = true;
    }

    public void end() {
        if (!drawing) {
            throw new IllegalStateException("end called without begin");
        }
        drawing = false;
    }

    /** Every draw goes through here: it fails outside begin/end. */
    void check() {
        if (!drawing) {
            throw new IllegalStateException("draw called outside begin/end");
        }
    }

    public void setProjectionMatrix(Matrix4 projection) {
    }

    public void setColor(Color tint) {
    }

    public void setBlendFunction(int srcFunc, int dstFunc) {
    }

    public void disableBlending() {
    }

    public void enableBlending() {
    }

    public void draw(Texture texture, float x, float y, float width, float height) {
        check();
    }

    public void draw(Texture texture, float x, float y, float width, float height, int srcX, int srcY, int srcWidth,
            int srcHeight, boolean flipX, boolean flipY) {
        check();
    }

    public void draw(p region, float x, float y, float width, float height) {
        check();
    }

    /** What Sprite.draw hands on. */
    public void drawSprite(Sprite sprite) {
        check();
    }
}
