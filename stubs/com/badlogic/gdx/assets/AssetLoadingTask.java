// Stands in for libGDX's com.badlogic.gdx.assets.AssetLoadingTask: one asset being loaded by an
// AssetManager. b = the asset's descriptor.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.assets.loaders.AssetLoader;

public class AssetLoadingTask {
    /** assetDesc */
    public final AssetDescriptor<?> b;
    public final AssetLoader<?> loader;

    public AssetLoadingTask(AssetDescriptor<?> assetDesc, AssetLoader<?> loader) {
        this.b = assetDesc;
        this.loader = loader;
    }
}
