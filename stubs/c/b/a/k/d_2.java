// Stands in for libGDX's AssetManager under its short name c.b.a.k.d_2 (base of the manager
// names: d_2 <- c.b.a.k.AssetManager <- com.badlogic.gdx.assets.AssetManager, which is what gets
// made). load() queues; each update() loads one queued asset (from the app's assets through the
// internal resolver) and returns true once nothing is left; getProgress() reports the share loaded.
// A file that is missing or unreadable makes update() throw; get() of an asset that is not loaded
// throws. h = the running tasks, f = the load queue, B = isLoaded.
package c.b.a.k;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoadingTask;
import com.badlogic.gdx.assets.loaders.AssetLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

public class d_2 {
    /** tasks: the asset being loaded (at most one here). */
    public final Stack<AssetLoadingTask> h = new Stack<AssetLoadingTask>();
    /** loadQueue: assets queued by load() and not yet started. */
    public final c.b.a.t.a_2<AssetDescriptor> f = new c.b.a.t.a_2<AssetDescriptor>();

    private final Map<String, Object> assets = new LinkedHashMap<String, Object>();
    private final Map<String, Class<?>> assetTypes = new HashMap<String, Class<?>>();
    private final Map<Class<?>, Map<String, AssetLoader<?>>> loaders = new HashMap<Class<?>, Map<String, AssetLoader<?>>>();
    private final c.b.a.k.f.p.a_2 resolver = new c.b.a.k.f.p.a_2();
    private int loaded;
    private int toLoad;

    /**
     * Registers loaders only for atlases, textures, sounds and music, so loading any other type
     * throws here, for example a BitmapFont. libGDX's AssetManager has default loaders for fonts,
     * pixmaps, skins and more.
     */
    protected d_2() {
        AssetLoader<Object> atlasLoader = new AssetLoader<Object>(resolver) {
            @Override
            public Object load(d_2 manager, String fileName, FileHandle file, Object parameter) {
                return new TextureAtlas(file);
            }
        };
        setLoader(c.b.a.o.r.o.class, atlasLoader);
        setLoader(c.b.a.o.r.TextureAtlas.class, atlasLoader);
        setLoader(TextureAtlas.class, atlasLoader);
        AssetLoader<Object> textureLoader = new AssetLoader<Object>(resolver) {
            @Override
            public Object load(d_2 manager, String fileName, FileHandle file, Object parameter) {
                return new Texture(file);
            }
        };
        setLoader(Texture.class, textureLoader);
        AssetLoader<Object> soundLoader = new AssetLoader<Object>(resolver) {
            @Override
            public Object load(d_2 manager, String fileName, FileHandle file, Object parameter) {
                return b.d.b.a_2.g.newSound(file);
            }
        };
        setLoader(Sound.class, soundLoader);
        AssetLoader<Object> musicLoader = new AssetLoader<Object>(resolver) {
            @Override
            public Object load(d_2 manager, String fileName, FileHandle file, Object parameter) {
                return b.d.b.a_2.g.newMusic(file);
            }
        };
        setLoader(Music.class, musicLoader);
    }

    public synchronized void setLoader(Class<?> type, AssetLoader<?> loader) {
        setLoader(type, "", loader);
    }

    public synchronized void setLoader(Class<?> type, String suffix, AssetLoader<?> loader) {
        Map<String, AssetLoader<?>> bySuffix = loaders.get(type);
        if (bySuffix == null) {
            bySuffix = new HashMap<String, AssetLoader<?>>();
            loaders.put(type, bySuffix);
        }
        bySuffix.put(suffix == null ? "" : suffix, loader);
    }

    /** The loader for the type whose suffix is the longest one the file name ends with. */
    private AssetLoader<?> getLoader(Class<?> type, String fileName) {
        Map<String, AssetLoader<?>> bySuffix = loaders.get(type);
        AssetLoader<?> result = null;
        int length = -1;
        if (bySuffix != null) {
            for (Map.Entry<String, AssetLoader<?>> entry : bySuffix.entrySet()) {
                String suffix = entry.getKey();
                if (suffix.length() > length && fileName.endsWith(suffix)) {
                    result = entry.getValue();
                    length = suffix.length();
                }
            }
        }
        if (result == null) {
            throw new GdxRuntimeException("nothing set to load a " + type.getName() + " from " + fileName);
        }
        return result;
    }

    public synchronized void load(String fileName, Class<?> type) {
        load(fileName, type, null);
    }

    /** Queues the asset; one already queued or loaded under the name is not queued again. */
    public synchronized void load(String fileName, Class<?> type, Object parameter) {
        getLoader(type, fileName);
        if (f.b == 0) {
            loaded = 0;
            toLoad = 0;
        }
        for (int n = 0; n < f.b; n++) {
            AssetDescriptor queued = f.get(n);
            if (queued.a.equals(fileName)) {
                if (queued.type != type) {
                    throw new GdxRuntimeException(fileName + " is queued already as another type");
                }
                return;
            }
        }
        for (AssetLoadingTask task : h) {
            if (task.b.a.equals(fileName)) {
                return;
            }
        }
        Class<?> loadedType = assetTypes.get(fileName);
        if (loadedType != null && loadedType != type) {
            throw new GdxRuntimeException(fileName + " is loaded already as another type");
        }
        toLoad++;
        @SuppressWarnings({ "unchecked", "rawtypes" })
        AssetDescriptor descriptor = new AssetDescriptor(fileName, type, parameter);
        f.add(descriptor);
    }

    /**
     * Loads the next queued asset (one per call). Returns true once the queue is empty and nothing
     * is being loaded. A missing or unreadable file throws a GdxRuntimeException naming the asset.
     */
    public synchronized boolean update() {
        if (h.isEmpty()) {
            while (f.b > 0 && h.isEmpty()) {
                AssetDescriptor descriptor = f.removeIndex(0);
                // No reference count is kept here, so an asset queued again after it is loaded
                // only advances the progress. libGDX's manager increments that asset's reference
                // count.
                if (assets.containsKey(descriptor.a)) {
                    loaded++;
                } else {
                    h.push(new AssetLoadingTask(descriptor, getLoader(descriptor.type, descriptor.a)));
                }
            }
            if (h.isEmpty()) {
                return true;
            }
        }
        AssetLoadingTask task = h.peek();
        AssetDescriptor<?> descriptor = task.b;
        Object asset;
        try {
            // The whole asset loads in this one call, on the calling thread. libGDX's manager runs
            // a loader's asynchronous part on its executor, so its update() may return false
            // several times for one asset.
            asset = task.loader.load(this, descriptor.a, resolver.resolve(descriptor.a), descriptor.params);
        } catch (RuntimeException e) {
            h.pop();
            // This always throws. libGDX's manager first hands the failure to an
            // AssetErrorListener when one is set.
            throw new GdxRuntimeException("loading " + descriptor.a + " failed", e);
        }
        h.pop();
        assets.put(descriptor.a, asset);
        assetTypes.put(descriptor.a, descriptor.type);
        loaded++;
        return f.b == 0 && h.isEmpty();
    }

    /** Loads an asset another one needs now (once), keeping it under its own name. */
    public synchronized <T> T loadDependency(String fileName, Class<T> type, Object parameter) {
        Object asset = assets.get(fileName);
        if (asset == null) {
            asset = getLoader(type, fileName).load(this, fileName, resolver.resolve(fileName), parameter);
            assets.put(fileName, asset);
            assetTypes.put(fileName, type);
        }
        return type.cast(asset);
    }

    /** Share of the queued assets loaded since the queue was last empty, 0 to 1. */
    public synchronized float getProgress() {
        if (toLoad == 0) {
            return 1f;
        }
        return Math.min(1f, loaded / (float) toLoad);
    }

    public synchronized boolean isLoaded(String fileName) {
        return fileName != null && assets.containsKey(fileName);
    }

    /** isLoaded */
    public boolean B(String fileName) {
        return isLoaded(fileName);
    }

    /** The loaded asset; throws when it is not loaded. */
    public synchronized Object get(String fileName) {
        Object asset = assets.get(fileName);
        if (asset == null) {
            throw new GdxRuntimeException(fileName + " is not loaded");
        }
        return asset;
    }

    /** The loaded asset of the type; throws when it is not loaded. */
    public synchronized <T> T get(String fileName, Class<T> type) {
        Object asset = assets.get(fileName);
        if (asset == null || !type.isInstance(asset)) {
            throw new GdxRuntimeException(fileName + " is not loaded as a " + type.getName());
        }
        return type.cast(asset);
    }

    /** Disposes every loaded asset and forgets the queue. */
    public synchronized void dispose() {
        f.clear();
        h.clear();
        for (Object asset : assets.values()) {
            // Only these types are disposed here. libGDX's manager disposes every loaded asset
            // that implements Disposable.
            if (asset instanceof c.b.a.o.r.o) {
                ((c.b.a.o.r.o) asset).dispose();
            } else if (asset instanceof Texture) {
                ((Texture) asset).dispose();
            } else if (asset instanceof Sound) {
                ((Sound) asset).dispose();
            } else if (asset instanceof Music) {
                ((Music) asset).dispose();
            } else if (asset instanceof BitmapFont) {
                ((BitmapFont) asset).dispose();
            } else if (asset instanceof FreeTypeFontGenerator) {
                ((FreeTypeFontGenerator) asset).dispose();
            }
        }
        assets.clear();
        assetTypes.clear();
        loaded = 0;
        toLoad = 0;
    }
}
