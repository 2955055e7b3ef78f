package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * The name some bindings give to androidx's ViewBinding.
 */
public interface RootViewProvider extends ViewBinding {
}
