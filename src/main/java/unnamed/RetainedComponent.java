package unnamed;

/**
 * A component retained across configuration changes, made from the singleton component.
 */
public final class RetainedComponent {
    public final Object singletonComponent;

    public RetainedComponent(Object singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
