package com.privinia.client.android.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

import unnamed.ScrollRunnable;
import unnamed.Styleable;

/**
 * SmartRefreshLayout that reads its own attributes and gates the boundary check on a minimum item
 * count. It can also attach a scroll listener to a RecyclerView.
 */
public class ZZRefreshLayout extends SmartRefreshLayout {

    public static final int DEFAULT_PRELOAD_INDEX = 0;
    public final int headerBackgroundColor;
    public RecyclerView recyclerView;
    public final int recyclerViewId;
    public final int minItemCount;
    public int preloadIndex = DEFAULT_PRELOAD_INDEX;


    public ZZRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleable.ZZ_REFRESH_LAYOUT);
        // Attribute indices: 0 is the header color, 1 the min item count (default 5), 2 the
        // preload index (default 0) and 3 the RecyclerView id (-1 when absent).
        preloadIndex = ta.getInteger(2, DEFAULT_PRELOAD_INDEX);
        minItemCount = ta.getInteger(1, 5);
        recyclerViewId = ta.getResourceId(3, -1);
        headerBackgroundColor = ta.getColor(0, 0);
        ta.recycle();

        setEnableLoadMoreWhenContentNotFull(false);
        setEnableFooterFollowWhenNoMoreData(true);
        // only allow the boundary check once the list holds at least minItemCount items
        SimpleBoundaryDecider boundaryDecider = new SimpleBoundaryDecider(){
            @Override
            public final boolean canLoadMore(View view) {
                // getLayoutManager() is assumed non-null here. For a view that is not a
                // RecyclerView, the attached recyclerView's count is checked, and with none
                // attached only super decides.
                if (view instanceof RecyclerView) {
                    if (((RecyclerView) view).getLayoutManager().getItemCount() < minItemCount) {
                        return false;
                    }
                } else {
                    if (recyclerView != null && recyclerView.getLayoutManager().getItemCount() < minItemCount) {
                        return false;
                    }
                }
                return super.canLoadMore(view);
            }
        };
        // The same checker is handed to the content wrapper once it exists.
        setScrollBoundaryDecider(boundaryDecider);
    }

    /**
     * Exceptions from the parent's scroll computation are dropped.
     */
    @Override
    public final void computeScroll() {
        try {
            super.computeScroll();
        } catch (Exception ignore) {
        }
    }

    public final void triggerRefresh() {
        // A footer state is reset to None first, so the state check below can pass.
        if (getState().isFooter) {
            mFooterLocked = false;
            notifyStateChanged(RefreshState.None);
        }
        // autoRefresh makes that check; without delay it starts on the calling thread rather than
        // posting the start.
        autoRefresh(0);
    }

    @Override
    public final RefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData) {
        // Posted before super.finishRefresh runs and fires 300 ms later.
        postDelayed(new ScrollRunnable(this, 6), 300);
        super.finishRefresh(delayed, success, noMoreData);
        return this;
    }

    /**
     * Uses a 100 ms delay with success true.
     */
    @Override
    public final RefreshLayout finishRefresh() { return finishRefresh(100, true, Boolean.FALSE); }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        setHeaderBackgroundColor(headerBackgroundColor);
        // Attaches only when the preload index differs from the default and load more is enabled.
        if (preloadIndex != DEFAULT_PRELOAD_INDEX && mEnableLoadMore) {
            attachRecyclerView();
        }
    }

    /**
     * Direct children are searched first and the first RecyclerView wins. The id lookup is only a
     * fallback. Each call that finds a list adds another scroll listener.
     */
    public final void attachRecyclerView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                recyclerView = (RecyclerView) getChildAt(i);
                break;
            }
        }
        if (recyclerView == null && recyclerViewId != -1) {
            View v = findViewById(recyclerViewId);
            if (v instanceof RecyclerView) {
                recyclerView = (RecyclerView) v;
            }
        }
        if (recyclerView == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int itemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    preload(itemCount, lastVisibleItem);
                } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    int spanCount = layoutManager.getSpanCount();
                    int[] lastVisibleItem = new int[spanCount];
                    int itemCount = layoutManager.getItemCount();
                    // last completely visible position of every span
                    layoutManager.findLastCompletelyVisibleItemPositions(lastVisibleItem);
                    // Largest last-visible position across spans, e.g. spans ending at 17 and 19
                    // give 19. Needs at least one span.
                    int lastPos = lastVisibleItem[0];
                    for (int i : lastVisibleItem) {
                        if (i > lastPos) {
                            lastPos = i;
                        }
                    }
                    preload(itemCount, lastPos);
                }
            }
        });
    }

    /**
     * Loads more once the last visible item is within preloadIndex items of the end, on a list
     * that holds at least minItemCount items. autoLoadMore does nothing while a refresh or load
     * runs.
     */
    final void preload(int itemCount, int lastVisibleItem) {
        if (itemCount >= minItemCount && lastVisibleItem >= itemCount - 1 - preloadIndex) {
            autoLoadMore();
        }
    }

    /**
     * Values of 0 or less, or calls while load more is disabled, are ignored. It attaches only if
     * no list is attached yet.
     */
    public void setPreloadIndex(int preloadIndex) {
        if (preloadIndex > 0 && mEnableLoadMore) {
            this.preloadIndex = preloadIndex;
            if (recyclerView == null) {
                attachRecyclerView();
            }
        }
    }

    public void setHeaderBackgroundColor(int bgColor) {
        // Does nothing while the kernel or the header is null.
        if (mKernel != null && mRefreshHeader != null) {
            mKernel.requestDrawBackgroundFor(mRefreshHeader, bgColor);
        }
    }
}
