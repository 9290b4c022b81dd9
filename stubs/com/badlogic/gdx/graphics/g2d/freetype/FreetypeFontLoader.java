// Stands in for libGDX's FreetypeFontLoader: makes a BitmapFont from the font file and parameters in
// its FreeTypeFontLoaderParameter (a = fontFileName, b = fontParameters); the generator for the file
// is loaded once, as the asset "<fontFileName>.gen".
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class FreetypeFontLoader extends AssetLoader<BitmapFont> {
    public static class FreeTypeFontLoaderParameter {
        /** fontFileName */
        public String a;
        /** fontParameters */
        public c.b.a.o.r.q.a_2.b_2 b;
    }

    public FreetypeFontLoader(c.b.a.k.f.p.a_2 resolver) {
        super(resolver);
    }

    @Override
    public BitmapFont load(c.b.a.k.d_2 manager, String fileName, FileHandle file, Object parameter) {
        if (!(parameter instanceof FreeTypeFontLoaderParameter)) {
            throw new GdxRuntimeException("a font from a .ttf file needs a FreeTypeFontLoaderParameter naming the file: " + fileName);
        }
        FreeTypeFontLoaderParameter params = (FreeTypeFontLoaderParameter) parameter;
        FreeTypeFontGenerator generator = manager.loadDependency(params.a + ".gen", FreeTypeFontGenerator.class, null);
        return generator.generateFont(params.b);
    }
}
