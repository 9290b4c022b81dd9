// Stands in for libGDX's TextureAtlas under its short name c.b.a.o.r.o (base of the atlas names:
// o <- c.b.a.o.r.TextureAtlas <- com.badlogic.gdx.graphics.g2d.TextureAtlas, which is what gets made).
// It parses the .atlas text for real (the libGDX format before and after 1.10: pages with their
// image files, regions with their bounds), loads each page image as a Texture, and hands out
// sprites by region name: o(name) = createSprite, null when the atlas has no such region.
package c.b.a.o.r;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class o {
    /** A named region of a page. */
    public static class AtlasRegion extends p {
        public String name;
        public boolean rotate;

        public AtlasRegion(com.badlogic.gdx.graphics.Texture texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
        }
    }

    private final List<Texture> textures = new ArrayList<Texture>();
    private final List<AtlasRegion> regions = new ArrayList<AtlasRegion>();

    protected o() {
    }

    /** Reads the atlas file and loads its page images from the same folder. */
    protected o(FileHandle packFile) {
        load(packFile);
    }

    private static String[] values(String line) {
        String value = line.substring(line.indexOf(':') + 1);
        String[] parts = value.split(",");
        for (int n = 0; n < parts.length; n++) {
            parts[n] = parts[n].trim();
        }
        return parts;
    }

    private static String key(String line) {
        return line.substring(0, line.indexOf(':')).trim();
    }

    private void load(FileHandle packFile) {
        List<String> lines = new ArrayList<String>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.read(), java.nio.charset.StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            throw new GdxRuntimeException("cannot read the atlas " + packFile, e);
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
        FileHandle imagesDir = packFile.parent();
        Texture page = null;
        int n = 0;
        try {
            while (n < lines.size()) {
                String line = lines.get(n);
                if (line.trim().isEmpty()) {
                    page = null;
                    n++;
                    continue;
                }
                if (page == null) {
                    // A page: its image file name, then key: value lines.
                    page = new Texture(imagesDir.child(line.trim()));
                    textures.add(page);
                    n++;
                    // A page's format, filter and repeat lines are skipped, so its texture keeps
                    // the Texture defaults; libGDX applies them to the page texture.
                    while (n < lines.size() && lines.get(n).indexOf(':') >= 0) {
                        n++;
                    }
                    continue;
                }
                // A region: its name, then key: value lines (only its bounds and rotation are kept).
                String name = line.trim();
                n++;
                int x = 0, y = 0, width = 0, height = 0;
                boolean rotate = false;
                while (n < lines.size() && lines.get(n).indexOf(':') >= 0) {
                    String field = lines.get(n);
                    String key = key(field);
                    String[] v = values(field);
                    if (key.equals("xy")) {
                        x = Integer.parseInt(v[0]);
                        y = Integer.parseInt(v[1]);
                    } else if (key.equals("size")) {
                        width = Integer.parseInt(v[0]);
                        height = Integer.parseInt(v[1]);
                    } else if (key.equals("bounds")) {
                        x = Integer.parseInt(v[0]);
                        y = Integer.parseInt(v[1]);
                        width = Integer.parseInt(v[2]);
                        height = Integer.parseInt(v[3]);
                    } else if (key.equals("rotate")) {
                        rotate = v[0].equals("true") || v[0].equals("90");
                    }
                    n++;
                }
                AtlasRegion region = new AtlasRegion(page, x, y, rotate ? height : width, rotate ? width : height);
                region.name = name;
                region.rotate = rotate;
                regions.add(region);
            }
        } catch (NumberFormatException e) {
            throw new GdxRuntimeException("a number in the atlas " + packFile + " does not parse", e);
        }
    }

    /** The first region with the name, or null. */
    public AtlasRegion findRegion(String name) {
        for (AtlasRegion region : regions) {
            if (region.name.equals(name)) {
                return region;
            }
        }
        return null;
    }

    /** createSprite: a new sprite of the named region, or null when there is none. */
    public m o(String name) {
        AtlasRegion region = findRegion(name);
        if (region == null) {
            return null;
        }
        m sprite = new m(region);
        if (region.rotate) {
            // libGDX also calls rotate90(true) on a rotated region's sprite and returns an
            // AtlasSprite for regions with stripped whitespace; here the bounds are swapped but
            // the texture coordinates stay unturned, and the sprite is always a plain one.
            sprite.setBounds(0, 0, region.g, region.f);
        }
        return sprite;
    }

    public void dispose() {
        for (Texture texture : textures) {
            texture.dispose();
        }
        textures.clear();
    }
}
