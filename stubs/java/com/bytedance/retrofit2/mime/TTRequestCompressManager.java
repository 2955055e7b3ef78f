// Stands in for TTNet's request-body compression settings.
package com.bytedance.retrofit2.mime;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

public final class TTRequestCompressManager {
    public static volatile boolean sRequestCompressEnabled;
    public static volatile int sMaxBodySize = 1048576;
    public static volatile int sMinBodySize = 100;
    public static volatile int sBrotliLevel = 4;
    public static volatile CompressType sCompressType = CompressType.NONE;
    public static final CopyOnWriteArraySet<String> sEqualPathSet = new CopyOnWriteArraySet<>();
    public static final CopyOnWriteArraySet<String> sPrefixPathSet = new CopyOnWriteArraySet<>();

    /** Adds the array's non-empty strings to paths. */
    public static void addPaths(JSONArray array, Set<String> paths) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            String path = array.optString(i);
            if (!path.isEmpty()) {
                paths.add(path);
            }
        }
    }

    public enum CompressType {
        NONE(0),
        GZIP(1),
        BROTLI(2),
        ZSTD(3);

        private final int type;

        CompressType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
