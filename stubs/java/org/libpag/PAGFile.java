// Stand-in for libpag's PAGFile (native decoder, not on a JVM): names an animation file that exists; nothing is decoded.
package org.libpag;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    public interface LoadListener {
        void onLoad(PAGFile file);
    }

    /** The asset's file, or null when the app holds no such asset. */
    public static PAGFile Load(AssetManager assets, String path) {
        try (InputStream in = assets.open(path)) {
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }

    /** The file at path, or null when there is none. */
    public static PAGFile Load(String path) {
        return path != null && new File(path).isFile() ? new PAGFile() : null;
    }
}
