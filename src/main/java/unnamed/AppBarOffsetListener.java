/*
 * Converts AppBarLayout offset changes into two flags on a shared AppBarOffsetState: expanded
 * while the offset is zero or above, and collapsed once the offset has used up the whole scroll
 * range.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final OffsetState offsetState;

    public AppBarOffsetListener(AppBarOffsetState state) {
        this.offsetState = state;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean expanded = verticalOffset >= 0;
        // Offsets run negative; with a total scroll range of 300, an offset of -300 sums to 0 and
        // marks the bar collapsed.
        boolean collapsed = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;
        AppBarOffsetState state = (AppBarOffsetState) this.offsetState;
        state.isExpanded = expanded;
        state.isCollapsed = collapsed;
    }
}
