package unnamed;

/**
 * Makes a provider a singleton: the first instance it builds is kept and handed out ever after.
 */
public final class CachedProviders<T> implements InstanceProvider<T> {
    private final InstanceProvider<T> provider;
    private volatile T instance;

    private CachedProviders(InstanceProvider<T> provider) {
        this.provider = provider;
    }

    public static <T> InstanceProvider<T> of(InstanceProvider<T> provider) {
        return new CachedProviders<>(provider);
    }

    @Override
    public T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) instance = provider.get();
            }
        }
        return instance;
    }
}
