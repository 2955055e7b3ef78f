/*
 * View test that passes each check up a parent chain; the root compares the view with its anchor
 * through ViewGeometry.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class ViewPredicate {
    public PointF anchor;
    public ViewPredicate parent;
    public boolean inclusive = true;


    public boolean matches(View view) {
        // inclusive is read only at the root of the chain; matchesAnchor never uses it.
        return parent != null ? parent.matches(view): ViewGeometry.matches(view, anchor, inclusive);
    }

    public final boolean matchesAnchor(View view) {
        return parent != null ? parent.matchesAnchor(view) : ViewGeometry.matchesAnchor(view, anchor);
    }
}
