// Stands in for libGDX's com.badlogic.gdx.assets.loaders.AssetLoader: loads one kind of asset for an
// AssetManager (synchronously, in one step).
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.files.FileHandle;

/**
 * Unlike libGDX's AssetLoader, this one declares no getDependencies.
 */
public abstract class AssetLoader<T> {
    private final c.b.a.k.f.p.a_2 resolver;

    protected AssetLoader(c.b.a.k.f.p.a_2 resolver) {
        this.resolver = resolver;
    }

    public FileHandle resolve(String fileName) {
        return resolver.resolve(fileName);
    }

    /** Loads the asset; the file is the resolved file name (it need not exist for every loader). */
    public abstract T load(c.b.a.k.d_2 manager, String fileName, FileHandle file, Object parameter);
}
