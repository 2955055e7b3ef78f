package unnamed;

import android.view.View;

/**
 * Receives insets for a view and returns the insets that result.
 */
public interface WindowInsetsListener {

    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
