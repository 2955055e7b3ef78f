/*
 * Item offsets that space RecyclerView items by a fixed amount.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int orientation;

    public SpacingItemDecoration(int spacing, int orientation) {
        this.spacing = spacing;
        this.orientation = orientation;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Orientation 1 (vertical) puts half the spacing above and half below, so spacing 16
        // leaves 16 between rows. Otherwise left gets 8 and right gets 16, leaving 24 between
        // items.
        if (orientation == 1) {
            outRect.bottom = spacing / 2;
            outRect.top = spacing / 2;
        } else {
            outRect.right = spacing;
            outRect.left = spacing / 2;
        }
    }
}
