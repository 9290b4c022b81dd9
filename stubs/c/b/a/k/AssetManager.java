// Stands in for libGDX's AssetManager under the name c.b.a.k.AssetManager; between the
// short name d_2 (which does the work) and the real name.
package c.b.a.k;

public class AssetManager extends d_2 {
    /**
     * This constructor is protected here, while libGDX's AssetManager constructor is public.
     */
    protected AssetManager() {
    }
}
