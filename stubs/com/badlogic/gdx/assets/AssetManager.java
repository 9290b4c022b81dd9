// Stands in for libGDX's com.badlogic.gdx.assets.AssetManager: the real name and the most derived of
// the manager names (c.b.a.k.d_2 does the work).
package com.badlogic.gdx.assets;

public class AssetManager extends c.b.a.k.AssetManager {
    public AssetManager() {
    }
}
