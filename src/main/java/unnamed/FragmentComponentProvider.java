package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentComponentProvider implements EntryPointProvider<Object> {
    public final Fragment fragment;
    /**
     * Volatile, so the unlocked first check never sees a partly built holder.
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
                // Checked a second time under the lock, so concurrent first calls still build only
                // one holder.
                if (this.component == null) {
                    this.component = (ComponentHolder)this.createComponent();
                }
            }
        }
        return this.component;
    }

    public final Object createComponent() {
        Fragment fragment = this.fragment;
        // Throws if called before the fragment is attached.
        if (fragment.o() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        // The host must itself provide components. Any other host fails with its class named in
        // the message.
        if (!(fragment.o() instanceof EntryPointProvider)) {
            throw new IllegalStateException(String.format("Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.o().getClass()));
        }
        ComponentBuilder builder = ((ActivityEntryPoint)com.bytedance.common.wschannel.utils.a.m(ActivityEntryPoint.class, fragment.o())).getComponentBuilder();
        return new ComponentHolder(builder.trackerSource);
    }

    public static interface ActivityEntryPoint {
        public ComponentBuilder getComponentBuilder();
    }

}
