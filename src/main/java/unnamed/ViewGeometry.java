package unnamed;

import android.graphics.PointF;
import android.view.View;

/**
 * Whether a point on the screen lies within a view's bounds.
 */
public final class ViewGeometry {

    /** Inclusive counts points on the edges as inside. */
    public static boolean matches(View view, PointF point, boolean inclusive) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = point.x - location[0];
        float y = point.y - location[1];
        return inclusive
                ? x >= 0 && y >= 0 && x <= view.getWidth() && y <= view.getHeight()
                : x > 0 && y > 0 && x < view.getWidth() && y < view.getHeight();
    }

    public static boolean matchesAnchor(View view, PointF anchor) {
        return matches(view, anchor, true);
    }
}
