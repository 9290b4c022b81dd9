// Stands in for libGDX's com.badlogic.gdx.files.FileHandle on Android, for the internal files the code
// reads: a path in the app's assets, read through android.content.res.AssetManager.
package com.badlogic.gdx.files;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
    private final String path;
    private final android.content.res.AssetManager assets;

    public FileHandle(String path, android.content.res.AssetManager assets) {
        this.path = path.replace('\\', '/');
        this.assets = assets;
    }

    public FileHandle parent() {
        int slash = path.lastIndexOf('/');
        return new FileHandle(slash < 0 ? "" : path.substring(0, slash), assets);
    }

    public FileHandle child(String name) {
        return new FileHandle(path.isEmpty() ? name : path + "/" + name, assets);
    }

    public boolean exists() {
        try {
            assets.open(path).close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public InputStream read() {
        try {
            return assets.open(path);
        } catch (Exception e) {
            throw new GdxRuntimeException("cannot open " + path + " in the app's assets", e);
        }
    }

    public byte[] readBytes() {
        InputStream in = read();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new GdxRuntimeException("cannot read " + path, e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    public String readString(String charset) {
        try {
            // A null charset means UTF-8 here; libGDX then reads with the platform's default
            // charset.
            return new String(readBytes(), charset == null ? "UTF-8" : charset);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new GdxRuntimeException("cannot read " + path, e);
        }
    }

    @Override
    public String toString() {
        return path;
    }
}
