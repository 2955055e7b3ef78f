/*
 * Glide ModelLoader that turns an Integer resource id into a Drawable, an InputStream or an
 * AssetFileDescriptor. Each nested factory builds a ResourceLoader that uses the factory itself as
 * its ResourceOpener. buildLoadData takes the Resources from the theme in the request options,
 * falling back to the application context, and hands them to a ResourceFetcher. The fetcher opens
 * the resource synchronously and reports a missing resource as a failed load. In cleanup it passes
 * the opened data back to its opener to close.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link ModelLoader} that loads data for Android resource ids.
 *
 * @param <DataT> The type of data returned (such as an {@link java.io.InputStream}, or {@link
 *     android.content.res.AssetFileDescriptor}).
 */
public final class ResourceLoader<DataT> implements ModelLoader<Integer, DataT> {
  public final Context appContext;
  public final ResourceOpener<DataT> opener;

  public ResourceLoader(Context context, ResourceOpener<DataT> opener) {
    // Stores the application context, not the one passed in; its resources are used when the
    // request carries no theme.
    this.appContext = context.getApplicationContext();
    this.opener = opener;
  }

  @Override
  public LoadData<DataT> buildLoadData(Integer resourceId, int width, int height, Options options) {
    // A theme in the options takes precedence, so themed attributes resolve against it, and its
    // resources replace the application resources.
    Resources.Theme theme = options.get(ResourceDrawableDecoder.THEME);
    Resources resources = theme != null ? theme.getResources() : appContext.getResources();
    // The cache key is built from the resource id only.
    return new LoadData<>(
        new ObjectKey(resourceId), new ResourceFetcher<>(theme, resources, opener, resourceId));
  }

  @Override
  public boolean handles(Integer integer) {
    // Accepts every id; an unknown id fails only later, when the fetcher opens it.
    return true;
  }

  /** Factory for producing {@link Drawable}s from resource ids. */
  public static final class DrawableFactory
      implements ModelLoaderFactory<Integer, Drawable>, ResourceOpener<Drawable> {
    public final Context context;

    public DrawableFactory(Context context) {
      this.context = context;
    }

    @Override
    public ModelLoader<Integer, Drawable> build(MultiModelLoaderFactory registry) {
      // The factory is also the opener, so the loader opens and closes resources the way this
      // factory does.
      return new ResourceLoader<>(context, /*opener=*/ this);
    }

    @Override
    public void teardown() {
    }

    @Override
    public Class<Drawable> getDataClass() {
      return Drawable.class;
    }

    @Override
    public Object openResource(
        Resources resources, int resourceId, Resources.Theme theme) {
      // Ignores the passed resources and decodes with this factory's context and the given theme,
      // which may be null.
      return DrawableDecoderCompat.getDrawable(context, resourceId, theme);
    }

    @Override
    public void close(Drawable data) throws IOException {
      // Do nothing.
    }
  }

  /** Factory for producing {@link InputStream}s from resource ids. */
  public static final class InputStreamFactory
      implements ModelLoaderFactory<Integer, InputStream>, ResourceOpener<InputStream> {
    public final Context context;

    public InputStreamFactory(Context context) {
      this.context = context;
    }

    @Override
    public ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory registry) {
      return new ResourceLoader<>(context, /*opener=*/ this);
    }

    @Override
    public void teardown() {
    }

    @Override
    public Class<InputStream> getDataClass() {
      return InputStream.class;
    }

    @Override
    public Object openResource(Resources resources, int resourceId, Resources.Theme theme) {
      // A missing id throws Resources.NotFoundException, which the fetcher reports through
      // onLoadFailed.
      return resources.openRawResource(resourceId);
    }

    @Override
    public void close(InputStream data) throws IOException {
      data.close();
    }
  }

  /** Factory for producing {@link AssetFileDescriptor}s from resource ids. */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Integer, AssetFileDescriptor>, ResourceOpener<AssetFileDescriptor> {
    public final Context context;

    public AssetFileDescriptorFactory(Context context) {
      this.context = context;
    }

    @Override
    public ModelLoader<Integer, AssetFileDescriptor> build(MultiModelLoaderFactory registry) {
      return new ResourceLoader<>(context, /*opener=*/ this);
    }

    @Override
    public void teardown() {
    }

    @Override
    public Class<AssetFileDescriptor> getDataClass() {
      return AssetFileDescriptor.class;
    }

    @Override
    public Object openResource(
        Resources resources, int resourceId, Resources.Theme theme) {
      // Works only for resources stored uncompressed in the package; others throw
      // Resources.NotFoundException.
      return resources.openRawResourceFd(resourceId);
    }

    @Override
    public void close(AssetFileDescriptor data) throws IOException {
      data.close();
    }
  }

  /**
   * Opens one resource when loadData is called and keeps it in data until Glide calls cleanup.
   */
  public static final class ResourceFetcher<DataT> implements DataFetcher<DataT> {

    public final Resources.Theme theme;
    public final Resources resources;
    public final ResourceOpener<DataT> opener;
    public final int resourceId;
    public DataT data;

    public ResourceFetcher(
        Resources.Theme theme,
        Resources resources,
        ResourceOpener<DataT> opener,
        int resourceId) {
      this.theme = theme;
      this.resources = resources;
      this.opener = opener;
      this.resourceId = resourceId;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super DataT> callback) {
      try {
        // Only NotFoundException becomes onLoadFailed; any other exception from the opener
        // propagates out of loadData.
        data = (DataT) opener.openResource(resources, resourceId, theme);
        callback.onDataReady(data);
      } catch (Resources.NotFoundException e) {
        callback.onLoadFailed(e);
      }
    }

    @Override
    public void cleanup() {
      // data is null if loadData never ran or failed, so there is nothing to close; errors from
      // close are dropped.
      if (data != null) {
        try {
          opener.close(data);
        } catch (IOException e) {
          // Ignored.
        }
      }
    }

    /**
     * loadData finishes all its work before it returns, so nothing is left running to cancel.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<DataT> getDataClass() {
      return opener.getDataClass();
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }

  /**
   * openResource returns Object and loadData casts it to DataT without a check, so each opener
   * must return an instance of its own data class.
   */
  public interface ResourceOpener<DataT> {
    Object openResource(Resources resources, int resourceId, Resources.Theme theme);

    void close(DataT data) throws IOException;

    Class<DataT> getDataClass();
  }
}
