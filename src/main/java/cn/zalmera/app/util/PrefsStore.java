/*
 * Keeps strings on disk, one file per key, in a PrefsStore folder under the app's cache directory.
 * DiskFileCache decides which file a key maps to and tracks the files. Instances are shared per
 * folder path through a static map, so every caller with the same context gets the same store.
 * Reads drop entries that HeaderParser judges expired and strip its header from the rest.
 */
package cn.zalmera.app.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PrefsStore {
    /**
     * 1000 × 1000 × 50 = 50,000,000, passed to DiskFileCache together with MAX_COUNT.
     */
    private static final int MAX_SIZE = 1000 * 1000 * 50;
    private static final int MAX_COUNT = Integer.MAX_VALUE;
    private static Map<String, PrefsStore> instances = new HashMap<String, PrefsStore>();

    private DiskFileCache cache;

    public static PrefsStore getInstance(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "PrefsStore");
        PrefsStore store = instances.get(dir.getAbsolutePath());
        if (store == null) {
            store = new PrefsStore(dir);
            instances.put(dir.getAbsolutePath(), store);
        }
        return store;
    }

    private PrefsStore(File dir) {
        dir.mkdirs();
        cache = new DiskFileCache(this, dir, MAX_SIZE, MAX_COUNT);
    }

    public void putString(String key, String value) {
        File file = cache.fileFor(key);
        FileWriter out = null;
        try {
            out = new FileWriter(file);
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This runs in finally, so the file is handed to the cache even when the write or
            // close threw.
            cache.addFile(file);
        }
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public String getString(String key) {
        File file = cache.fileFor(key);
        if (!file.exists())
            return null;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(file));
            StringBuilder text = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                // readLine drops line endings, so lines are joined back with a newline character
                // and no trailing newline is kept.
                if (text.length() > 0) text.append('\n');
                text.append(line);
            }
            String data = text.toString();
            if (HeaderParser.isExpiredText(data)) {
                cache.remove(key);
                return null;
            }
            // Only a live entry is touched; an expired one has already been removed and read as
            // null.
            cache.touch(key);
            return HeaderParser.stripHeader(data);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * defValue is returned alike for a missing, expired or unreadable entry.
     */
    public String getString(String key, String defValue) {
        String value = getString(key);
        return value == null ? defValue : value;
    }
}
