/*
 * Key type whose instances are all equal and share one hash code, so any instance can stand in for
 * INSTANCE.
 */
package unnamed;

public final class SingletonKey extends AbstractSingletonKey {

    public static final SingletonKey INSTANCE = new SingletonKey();


    @Deprecated
    public SingletonKey() {
    }


    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof SingletonKey;
    }


    @Override
    public final int hashCode() {
        return SingletonKey.class.hashCode();
    }
}
