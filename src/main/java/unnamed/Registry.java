package unnamed;

/**
 * A registry of entries.
 */
public final class Registry {

    public static final class Entry {
    }
}
