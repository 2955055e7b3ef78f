/*
 * Fetches data of type T at a given priority and reports either the data or an exception through
 * DataCallback; also supports cancel, cleanup and queries for the data class and source.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface DataFetcher<T> {
    interface DataCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }

    void loadData(Priority priority, DataCallback<? super T> callback);

    void cleanup();

    Class<T> getDataClass();

    void cancel();

    DataSource getDataSource();
}
