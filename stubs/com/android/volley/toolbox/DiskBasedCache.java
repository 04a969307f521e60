// Stand-in for the disk cache of the app's Volley fork (not served by any registry).
package com.android.volley.toolbox;

import com.android.volley.Cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Keeps each entry's body in one file under the root folder, named by the key's hash; when the
 * folder grows past maxBytes the oldest files go first.
 */
public class DiskBasedCache implements Cache {

    private final File mRoot;
    private final long mMaxBytes;

    public DiskBasedCache(File root, long maxBytes) {
        mRoot = root;
        mMaxBytes = maxBytes;
    }

    private File fileFor(String key) {
        int half = key.length() / 2;
        String name = String.valueOf(key.substring(0, half).hashCode())
                + String.valueOf(key.substring(half).hashCode());
        return new File(mRoot, name);
    }

    @Override
    public synchronized Entry get(String key) {
        if (key == null) {
            return null;
        }
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(file);
            try {
                byte[] data = new byte[(int) file.length()];
                int off = 0;
                while (off < data.length) {
                    int n = in.read(data, off, data.length - off);
                    if (n < 0) {
                        break;
                    }
                    off += n;
                }
                // Only the body is stored, so the entry comes back with no etag, ttl 0 and empty
                // headers; Volley's DiskBasedCache saves and restores these with the body.
                Entry entry = new Entry();
                entry.data = data;
                return entry;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        if (key == null || entry == null || entry.data == null) {
            return;
        }
        if (!mRoot.exists() && !mRoot.mkdirs()) {
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(fileFor(key));
            try {
                out.write(entry.data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return;
        }
        prune();
    }

    /**
     * Runs after writing and deletes the least recently modified files first; Volley's cache
     * prunes before writing, down to 90% of the limit, in least-recently-used order.
     */
    private void prune() {
        File[] files = mRoot.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        if (total <= mMaxBytes) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File f : files) {
            if (total <= mMaxBytes) {
                break;
            }
            total -= f.length();
            f.delete();
        }
    }

    @Override
    public synchronized void remove(String key) {
        if (key != null) {
            fileFor(key).delete();
        }
    }

    @Override
    public synchronized void clear() {
        File[] files = mRoot.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
