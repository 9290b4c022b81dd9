// Stands in for libGDX's com.badlogic.gdx.assets.AssetDescriptor: what AssetManager.load queues.
// a = fileName.
package com.badlogic.gdx.assets;

public class AssetDescriptor<T> {
    /** fileName */
    public final String a;
    public final Class<T> type;
    public final Object params;

    public AssetDescriptor(String fileName, Class<T> type, Object params) {
        this.a = fileName.replace('\\', '/');
        this.type = type;
        this.params = params;
    }

    @Override
    public String toString() {
        return a + ", " + type.getName();
    }
}
