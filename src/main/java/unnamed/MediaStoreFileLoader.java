/*
 * Lets Glide turn a MediaStore content Uri into a File by reading the row's _data column. The
 * factory builds a loader holding the context; buildLoadData keys the load by the Uri and hands it
 * to a fetcher, which queries the content resolver, reads the first row and reports either the
 * path as a File or a failure.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileNotFoundException;

public final class MediaStoreFileLoader implements ModelLoader {
    public final Context context;

    public MediaStoreFileLoader(Context context) {
        this.context = context;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        // Width, height and options are ignored, so every size requested for the same Uri shares
        // one key.
        Uri uri = (Uri) model;
        return new LoadData<>(new ObjectKey(uri), new MediaStoreFileFetcher(this.context, uri));
    }

    @Override
    public final boolean handles(Object model) {
        // A model that is not a Uri causes a ClassCastException.
        return MediaStoreUtil.isMediaStoreUri((Uri) model);
    }

    public static final class Factory implements ModelLoaderFactory<Uri, File> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public final ModelLoader<Uri, File> build(MultiModelLoaderFactory modelRegistry) {
            return new MediaStoreFileLoader(this.context);
        }

        @Override
        public final void teardown() {
        }
    }

    public static final class MediaStoreFileFetcher implements DataFetcher<File> {
        public static final String[] PROJECTION = {"_data"};
        public final Context context;
        public final Uri uri;

        public MediaStoreFileFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public final void loadData(Priority priority, DataCallback<? super File> dataCallback) {
            // No selection or sort order is given, and only the first returned row is read.
            Cursor query = this.context.getContentResolver().query(this.uri, PROJECTION, null, null, null);
            String str = null;
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        // If the column is absent this throws IllegalArgumentException out of
                        // loadData instead of calling onLoadFailed; the finally block still closes
                        // the cursor.
                        str = query.getString(query.getColumnIndexOrThrow("_data"));
                    }
                } finally {
                    query.close();
                }
            }
            // A null cursor, an empty result or a null or empty path all end in
            // FileNotFoundException.
            if (TextUtils.isEmpty(str)) {
                dataCallback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + this.uri));
            } else {
                dataCallback.onDataReady(new File(str));
            }
        }

        /**
         * The cursor is closed before loadData returns, so there is nothing to release or cancel.
         */
        @Override
        public final void cleanup() {
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final Class<File> getDataClass() {
            return File.class;
        }

        @Override
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
