package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The ViewBinding of the bindings that name their root j().
 */
public interface l91 extends ViewBinding {
    View j();

    @Override
    default View getRoot() {
        return j();
    }
}
