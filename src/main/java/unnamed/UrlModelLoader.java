package unnamed;

import java.io.InputStream;
import java.net.URL;

public final class UrlModelLoader implements ModelLoader {

    public final ModelLoader<UrlModel, InputStream> modelLoader;

    public UrlModelLoader(ModelLoader<UrlModel, InputStream> modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        // model must be a URL or the cast throws; the URL is wrapped in a UrlModel and passed to
        // the delegate.
        return modelLoader.buildLoadData(new UrlModel((URL) model), width, height, options);
    }

    @Override
    public final boolean handles(Object model) {
        // Claims every model, so the cast in buildLoadData is the only type check.
        return true;
    }

    public static final class UrlModelLoaderFactory implements ModelLoaderFactory<URL, InputStream> {


        @Override
        public final ModelLoader<URL, InputStream> build(ModelRegistry multiFactory) {
            // Built on the registry's loader from UrlModel to InputStream.
            return new UrlModelLoader(multiFactory.build(UrlModel.class, InputStream.class));
        }
    }
}
