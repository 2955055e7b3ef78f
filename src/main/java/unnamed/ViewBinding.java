package unnamed;

/**
 * The name some bindings give to androidx's ViewBinding.
 */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
