/*
 * Collects the FreeType fonts that AssetLoader queued, reading each one from the AssetManager by
 * the key it was queued under. The five plump variants are always read. notoSans is read only when
 * the manager reports that key; otherwise the field stays null.
 */
package game.resources;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Array;

public class FontAssets {
    public final BitmapFont plump;
    public final BitmapFont plumpBig;
    public final BitmapFont plumpHuge;
    public final BitmapFont plumpTotal;
    public final BitmapFont plumpSmall;
    public final BitmapFont notoSans;

    public FontAssets(AssetManager style) {
        plump = style.get("plump.ttf", BitmapFont.class);
        plumpBig = style.get("plumpBig.ttf", BitmapFont.class);
        plumpHuge = style.get("plumpHuge.ttf", BitmapFont.class);
        plumpTotal = style.get("plumpTotal.ttf", BitmapFont.class);
        plumpSmall = style.get("plumpSmall.ttf", BitmapFont.class);
        // notoSans.ttf is only there when it is being loaded, queued or already loaded
        boolean hasNotoSans = false;
        // These checks run while holding the manager's lock and stop at the first one that finds
        // the key: the first element of h, then the entries of f, then B.
        synchronized (style) {
            if (style.h.size() > 0 && style.h.firstElement().b.a.equals("notoSans.ttf")) {
                hasNotoSans = true;
            } else {
                for (int i = 0; i < style.f.b; i++) {
                    Array queue = style.f;
                    if (((AssetDescriptor) queue.get(i)).a.equals("notoSans.ttf")) {
                        hasNotoSans = true;
                        break;
                    }
                }
                if (!hasNotoSans) {
                    hasNotoSans = style.B("notoSans.ttf");
                }
            }
        }
        // The field is null when the key was never queued, as happens when AssetLoader's
        // fontConfig is null, so readers of notoSans must allow for null.
        notoSans = hasNotoSans ? style.get("notoSans.ttf", BitmapFont.class) : null;
        plumpHuge.a.p = true;
        plumpTotal.a.p = true;
    }
}
