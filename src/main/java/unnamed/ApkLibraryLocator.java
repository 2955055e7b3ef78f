package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Looks up native libraries inside the application's APK files.
 */
public final class ApkLibraryLocator implements LibraryLoader {

    /**
     * Searches the APK files for the library under each of the given folders in {@code lib/}.
     *
     * @param context The application context.
     * @param libraryNames the folder names under {@code lib/} to look in.
     * @param libraryName The file name of the library.
     * @param libraryLogger Logger instance.
     * @return An {@link ApkEntry} instance if any matches, else {@code null}.
     */
    public static ApkEntry findLibraryInApk(final Context context, String[] libraryNames, String libraryName, LibraryLogger libraryLogger) {

        ApplicationInfo applicationInfo = context.getApplicationInfo();

        final String[] apkPaths;
        // With split APKs, the base APK is searched first and then the splits in order. The first
        // match wins.
        if (applicationInfo.splitSourceDirs != null
                && applicationInfo.splitSourceDirs.length != 0) {
            // We have one or more split APKs; the base APK comes first.
            String[] splitApks = applicationInfo.splitSourceDirs;
            apkPaths = new String[splitApks.length + 1];
            apkPaths[0] = applicationInfo.sourceDir;
            System.arraycopy(splitApks, 0, apkPaths, 1, splitApks.length);
        } else {
            apkPaths = new String[] {applicationInfo.sourceDir};
        }

        for (String packagePath : apkPaths) {
            ZipFile apkFile = null;

            // Opening is tried up to five times. IOExceptions are swallowed between tries.
            int retry = 0;
            while (retry < 5) {
                try {
                    apkFile = new ZipFile(new File(packagePath), ZipFile.OPEN_READ);
                    break;
                } catch (IOException e) {
                    // try opening again
                }
                retry++;
            }
            // Skips this APK when no open attempt succeeded.
            if (apkFile == null) {
                continue;
            }
            retry = 0;
            while (retry++ < 5) {
                for (String libraryNameMatch : libraryNames) {
                    // For folder "x86" and name "libfoo.so", this gives lib/x86/libfoo.so.
                    String libPath =
                            "lib" + File.separatorChar + libraryNameMatch + File.separatorChar + libraryName;
                    LibraryLogger.log("Looking for %s in APK %s...", libPath, packagePath);
                    ZipEntry zipEntry = apkFile.getEntry(libPath);
                    if (zipEntry != null) {
                        // On a match the zip stays open. The caller owns closing ApkEntry.zipFile.
                        return new ApkEntry(apkFile, zipEntry);
                    }
                }
            }
            // Closed only when no folder in this APK held the library.
            closeQuietly(apkFile);
        }
        // Returns null when no APK contained the library, including when none could be opened.
        return null;
    }

    /**
     * Ignores null and swallows the IOException from close.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {

        }
    }

    /**
     * A library entry found inside an opened APK file.
     */
    public static final class ApkEntry {
        public final ZipFile zipFile;
        public final ZipEntry zipEntry;

        public ApkEntry(ZipFile zipFile, ZipEntry zipEntry) {
            this.zipFile = zipFile;
            this.zipEntry = zipEntry;
        }
    }
}
