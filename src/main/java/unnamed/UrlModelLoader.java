package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public final class UrlModelLoader implements ModelLoader {

    public final ModelLoader<GlideUrl, InputStream> modelLoader;

    public UrlModelLoader(ModelLoader<GlideUrl, InputStream> modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        // model must be a URL or the cast throws; the URL is wrapped in a GlideUrl and passed to
        // the delegate.
        return modelLoader.buildLoadData(new GlideUrl((URL) model), width, height, options);
    }

    @Override
    public final boolean handles(Object model) {
        // Claims every model, so the cast in buildLoadData is the only type check.
        return true;
    }

    public static final class UrlModelLoaderFactory implements ModelLoaderFactory<URL, InputStream> {


        @Override
        public final ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Built on the registry's loader from GlideUrl to InputStream.
            return new UrlModelLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public final void teardown() {
        }
    }
}
