/*
 * LinearLayoutManager whose smoothScrollToPosition uses SpeedScroller, so smooth scrolling runs at
 * that class's speed instead of the default.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
        public SmoothScrollLinearLayoutManager(Context context, int orientation) {
            // false keeps the items in normal order rather than reversed.
            super(context, orientation, false);
        }

        @Override
        public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           int position) {
            // A new scroller is made on each call; startSmoothScroll stops any other smooth scroll
            // that is still running.
            RecyclerView.SmoothScroller smoothScroller = new SpeedScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }
