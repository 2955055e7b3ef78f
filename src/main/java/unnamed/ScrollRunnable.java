package unnamed;

import com.privinia.client.android.library.ZZRefreshLayout;
import com.privinia.core.banner.AutoScrollBanner;

/**
 * Delayed scroll step posted by the scrolling views: 6 brings the RecyclerView of a
 * ZZRefreshLayout back to its first item once a refresh has finished, 7 moves an AutoScrollBanner
 * on to its next page (the page change schedules the step after it).
 */
public final class ScrollRunnable implements Runnable {
    private final Object target;
    private final int which;

    public ScrollRunnable(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 6) {
            ZZRefreshLayout layout = (ZZRefreshLayout) target;
            if (layout.recyclerView != null) {
                layout.recyclerView.scrollToPosition(0);
            }
        } else if (which == 7) {
            AutoScrollBanner banner = (AutoScrollBanner) target;
            banner.setCurrentItem(banner.getCurrentItem() + 1);
        }
    }
}
