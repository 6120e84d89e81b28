/*
 * Stores UTF-8 text or Java-serialized objects, one file per key, in an ACache folder under the
 * app cache directory, through a single instance made on first use. Both kinds share the key's
 * file, so read a key with the getter that matches its put. Every I/O or parse failure is
 * swallowed: puts fail silently and getters return null.
 */
package com.elrolia.basic.utils.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;

/** Small key-value file cache in the app's cache folder (one file per key). */
public class ACache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        if (!dir.exists()) dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        // The first call fixes the application context's cache folder, and later contexts are
        // ignored.
        if (instance == null) instance = new ACache(new File(context.getApplicationContext().getCacheDir(), "ACache"));
        return instance;
    }

    private File file(String key) {
        // Any character other than a letter, digit, _, . or - becomes _, and the key's hash is
        // appended, so keys such as "a/b" and "a:b" normally get different files.
        return new File(dir, key.replaceAll("[^\\w.-]", "_") + "." + Integer.toHexString(key.hashCode()));
    }

    public void put(String key, String value) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(UTF8));
        } catch (Exception ignored) {
        }
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (Exception ignored) {
        }
    }

    /** The stored text, or null. */
    public String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (FileInputStream in = new FileInputStream(f)) {
            byte[] data = new byte[(int) f.length()];
            int n = 0;
            // read may return fewer bytes than asked for, so this loops until the buffer is full
            // or the stream ends.
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(data, 0, n, UTF8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The stored object, or null. */
    public Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean remove(String key) {
        // Returns false when no file exists for the key or the delete fails.
        return file(key).delete();
    }
}
