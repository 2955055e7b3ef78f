package unnamed;

import com.google.common.collect.ImmutableSet;

/**
 * The app's singleton component; NetworkModule is the one the app creates.
 */
public abstract class ApplicationComponent {
    public abstract ImmutableSet getFlagSet();

    public abstract ChildComponentBuilder componentBuilder();

    public abstract void inject();
}
