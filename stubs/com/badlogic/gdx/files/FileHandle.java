// Stands in for libGDX's com.badlogic.gdx.files.FileHandle on Android: an internal file is read from
// the app's assets (android.content.res.AssetManager), a local file from the app's files directory.
package com.badlogic.gdx.files;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
    public enum FileType {
        Internal, Local
    }

    private final String path;
    private final FileType type;
    private final android.content.res.AssetManager assets;
    private final String localRoot;

    public FileHandle(String path, FileType type, android.content.res.AssetManager assets, String localRoot) {
        this.path = path.replace('\\', '/');
        this.type = type;
        this.assets = assets;
        this.localRoot = localRoot;
    }

    public String path() {
        return path;
    }

    public FileType type() {
        return type;
    }

    public String name() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public String extension() {
        String name = name();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public FileHandle parent() {
        int slash = path.lastIndexOf('/');
        return new FileHandle(slash < 0 ? "" : path.substring(0, slash), type, assets, localRoot);
    }

    public FileHandle child(String name) {
        return new FileHandle(path.isEmpty() ? name : path + "/" + name, type, assets, localRoot);
    }

    public File file() {
        return new File(localRoot, path);
    }

    public boolean exists() {
        if (type == FileType.Local) {
            return file().exists();
        }
        try {
            assets.open(path).close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public InputStream read() {
        try {
            if (type == FileType.Local) {
                return new FileInputStream(file());
            }
            return assets.open(path);
        } catch (Exception e) {
            throw new GdxRuntimeException("Error reading file: " + path + " (" + type + ")", e);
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
            throw new GdxRuntimeException("Error reading file: " + this, e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    public String readString(String charset) {
        try {
            return new String(readBytes(), charset == null ? "UTF-8" : charset);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new GdxRuntimeException("Error reading file: " + this, e);
        }
    }

    @Override
    public String toString() {
        return path;
    }
}
