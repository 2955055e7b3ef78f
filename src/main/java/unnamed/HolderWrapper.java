/*
 * BaseWrapper subclass that holds one WrappedValue, fixed at construction.
 */
package unnamed;

public final class HolderWrapper extends BaseWrapper {

	public final WrappedValue delegate;

    public HolderWrapper(WrappedValue delegate) {
        super();
        this.delegate = delegate;
    }

}
