// Stands in for libGDX's com.badlogic.gdx.graphics.g2d.Sprite: a TextureRegion (c.b.a.o.r.p) with
// position, size, origin, rotation, scale, colour and flip. It keeps that state; drawing hands the
// sprite to the batch, which draws nothing. Chain: p <- Sprite <- c.b.a.o.r.m. o = setBounds, n = setAlpha.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

import c.b.a.o.r.p;

public class Sprite extends p {
    private float x, y, width, height;
    private float originX, originY;
    private float rotation;
    private float scaleX = 1f, scaleY = 1f;
    private final Color color = new c.b.a.o.a_2(1f, 1f, 1f, 1f);

    public Sprite() {
    }

    /** A sprite the size of the region, at 0,0, with its origin at the centre. */
    public Sprite(p region) {
        setRegion(region);
        setSize(Math.abs(region.f), Math.abs(region.g));
        setOrigin(width / 2f, height / 2f);
    }

    public void setBounds(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    public void setOriginCenter() {
        setOrigin(width / 2f, height / 2f);
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public float getRotation() {
        return rotation;
    }

    public void setScale(float scale) {
        scaleX = scaleY = scale;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setColor(Color tint) {
        color.set(tint);
    }

    public void setColor(float r, float g, float b, float a) {
        color.set(new c.b.a.o.a_2(r, g, b, a));
    }

    public void setAlpha(float a) {
        color.set(new c.b.a.o.a_2(color.a, color.b, color.c_4, a));
    }

    /** Sets the flip state (flips only when it differs). */
    public void setFlip(boolean x, boolean y) {
        flip(isFlipX() != x, isFlipY() != y);
    }

    public void draw(SpriteBatch batch) {
        batch.drawSprite(this);
    }

    /** setBounds */
    public void o(float x, float y, float width, float height) {
        setBounds(x, y, width, height);
    }

    /** setAlpha */
    public void n(float alpha) {
        setAlpha(alpha);
    }
}
