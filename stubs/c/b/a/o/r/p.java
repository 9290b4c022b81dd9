// Stands in for libGDX's TextureRegion under its short name c.b.a.o.r.p: a = texture,
// f / g = regionWidth / regionHeight, b() / c() = getRegionX / getRegionY. Base of the Sprite names.
package c.b.a.o.r;

import com.badlogic.gdx.graphics.Texture;

public class p {
    /** texture */
    public Texture a;
    /** regionWidth (pixels; negative when flipped horizontally) */
    public int f;
    /** regionHeight (pixels; negative when flipped vertically) */
    public int g;
    private int regionX;
    private int regionY;
    private float u, v, u2, v2;

    public p() {
    }

    public p(Texture texture, int x, int y, int width, int height) {
        setRegion(texture, x, y, width, height);
    }

    public p(p region) {
        setRegion(region);
    }

    public void setRegion(Texture texture, int x, int y, int width, int height) {
        a = texture;
        float invW = 1f / texture.getWidth(), invH = 1f / texture.getHeight();
        setRegion(x * invW, y * invH, (x + width) * invW, (y + height) * invH);
        f = Math.abs(width);
        g = Math.abs(height);
    }

    public void setRegion(p region) {
        a = region.a;
        u = region.u;
        v = region.v;
        u2 = region.u2;
        v2 = region.v2;
        f = region.f;
        g = region.g;
        regionX = region.regionX;
        regionY = region.regionY;
    }

    public void setRegion(float u, float v, float u2, float v2) {
        // libGDX shrinks the coordinates of a 1x1 region by a quarter texel on each side; this
        // stub keeps them as given.
        int texWidth = a.getWidth(), texHeight = a.getHeight();
        f = Math.round(Math.abs(u2 - u) * texWidth);
        g = Math.round(Math.abs(v2 - v) * texHeight);
        this.u = u;
        this.v = v;
        this.u2 = u2;
        this.v2 = v2;
        regionX = Math.round(Math.min(u, u2) * texWidth);
        regionY = Math.round(Math.min(v, v2) * texHeight);
    }

    /** getRegionX */
    public int b() {
        return regionX;
    }

    /** getRegionY */
    public int c() {
        return regionY;
    }

    public int getRegionWidth() {
        return f;
    }

    public int getRegionHeight() {
        return g;
    }

    public boolean isFlipX() {
        return u > u2;
    }

    public boolean isFlipY() {
        return v > v2;
    }

    /** Flips the region's texture coordinates. */
    public void flip(boolean x, boolean y) {
        if (x) {
            float t = u;
            u = u2;
            u2 = t;
        }
        if (y) {
            float t = v;
            v = v2;
            v2 = t;
        }
    }
}
