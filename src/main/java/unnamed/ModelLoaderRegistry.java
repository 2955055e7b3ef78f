package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ModelLoaderRegistry {
    public final LoaderCache cache;
    public final ModelRegistry factory;

    /**
     * The config is passed only to ModelRegistry. The cache starts empty.
     */
    public ModelLoaderRegistry(LoaderSupport.Config config) {
        ModelRegistry modelRegistry = new ModelRegistry(config);
        this.cache = new LoaderCache();
        this.factory = modelRegistry;
    }

    /**
     * Synchronized so that concurrent callers do not run factory.build at the same time. Each call
     * builds a fresh list.
     */
    public final synchronized ArrayList getModelLoaders(Class<?> cls) {
        return this.factory.build(cls);
    }

    public static final class LoaderCache {
        public final HashMap entries = new HashMap();

        public static final class Entry<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public Entry(List<ModelLoader<Model, ?>> list) {
                this.loaders = list;
            }
        }
    }
}
