/*
 * Lazily builds and caches one ComponentHolder per fragment, creating it at most once through
 * double-checked locking on a private lock. The holder wraps the tracker source of the
 * ComponentBuilder that the hosting activity exposes through a Hilt entry point. Because of this,
 * generatedComponent must only be called after the fragment is attached to a host that is itself a
 * GeneratedComponentManager.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

public final class FragmentComponentProvider implements GeneratedComponentManager<Object> {
    public final Fragment fragment;
    /**
     * Volatile, so a thread that sees it non-null also sees the fully built holder.
     */
    public volatile ComponentHolder component;
    public final Object lock = new Object();

    public FragmentComponentProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            Object object = this.lock;
            synchronized (object) {
                // Checked again under the lock because another thread may have built the component
                // while this one waited.
                if (this.component == null) {
                    this.component = (ComponentHolder)this.createComponent();
                }
            }
        }
        return this.component;
    }

    public final Object createComponent() {
        Fragment fragment = this.fragment;
        // getHost is null before attachment, and that case is reported as a NullPointerException.
        if (fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        if (!(fragment.getHost() instanceof GeneratedComponentManager)) {
            throw new IllegalStateException(String.format("Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass()));
        }
        ComponentBuilder builder = EntryPoints.get(fragment.getHost(), ActivityEntryPoint.class).getComponentBuilder();
        return new ComponentHolder(builder.trackerSource);
    }

    public static interface ActivityEntryPoint {
        public ComponentBuilder getComponentBuilder();
    }

}
