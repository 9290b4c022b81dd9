// Stands in for libGDX's FreeTypeFontGeneratorLoader: loads a FreeTypeFontGenerator from a .ttf file
// (the asset name may carry a ".gen" suffix, as the font loader asks for it).
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.files.FileHandle;

public class FreeTypeFontGeneratorLoader extends AssetLoader<FreeTypeFontGenerator> {
    public FreeTypeFontGeneratorLoader(c.b.a.k.f.p.a_2 resolver) {
        super(resolver);
    }

    @Override
    public FreeTypeFontGenerator load(c.b.a.k.d_2 manager, String fileName, FileHandle file, Object parameter) {
        if (fileName.endsWith(".gen")) {
            file = resolve(fileName.substring(0, fileName.length() - 4));
        }
        return new FreeTypeFontGenerator(file);
    }
}
