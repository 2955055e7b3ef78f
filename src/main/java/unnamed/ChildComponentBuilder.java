package unnamed;

/**
 * Builds the components below the singleton one; they share its bindings.
 */
public final class ChildComponentBuilder {
    public final NetworkModule parent;

    public ChildComponentBuilder(NetworkModule parent) {
        this.parent = parent;
    }
}
