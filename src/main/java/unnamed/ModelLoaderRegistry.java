/*
 * Wraps a Glide model loader registry built from the given pool and creates model loaders from it
 * on request, alongside a cache type that groups loader lists.
 */
package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.load.model.ModelLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ModelLoaderRegistry {
    public final LoaderCache cache;
    public final com.bumptech.glide.load.model.ModelLoaderRegistry factory;

    /**
     * The pool is passed only to the loader factory. The cache starts empty.
     */
    public ModelLoaderRegistry(Pools.Pool<List<Throwable>> throwableListPool) {
        com.bumptech.glide.load.model.ModelLoaderRegistry modelRegistry = new com.bumptech.glide.load.model.ModelLoaderRegistry(throwableListPool);
        this.cache = new LoaderCache();
        this.factory = modelRegistry;
    }

    /**
     * Synchronized; it builds a new list and new loaders on every call, and returns an empty list
     * when no data class is found for cls.
     */
    public final synchronized ArrayList getModelLoaders(Class<?> cls) {
        // One loader for each data class registered for cls.
        ArrayList loaders = new ArrayList();
        for (Class<?> dataClass : this.factory.getDataClasses(cls)) {
            loaders.add(this.factory.build((Class) cls, dataClass));
        }
        return loaders;
    }

    public static final class LoaderCache {
        public final HashMap entries = new HashMap();

        /**
         * Holds the loader list for one model type; the constructor keeps the list it is given
         * without copying it.
         */
        public static final class Entry<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public Entry(List<ModelLoader<Model, ?>> list) {
                this.loaders = list;
            }
        }
    }
}
