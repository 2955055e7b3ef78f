package com.privinia.client.android.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;

import unnamed.RefreshTask;
import unnamed.ScrollRunnable;
import unnamed.Styleable;
import unnamed.lq0;
import unnamed.oq0;
import unnamed.uw0;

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

        super.P = false;
        lq0 wrapper = super.A0;
        if (wrapper != null)
            wrapper.i.c = false;
        super.H = true;
        // only allow the boundary check once the list holds at least minItemCount items
        uw0 pre = new uw0(){
            @Override
            public final boolean a(View view) {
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
                return super.a(view);
            }
        };
        // The same checker instance is stored in h0 and, when A0 exists, in its i field.
        super.h0 = pre;
        lq0 currentWrapper = this.A0;
        if (currentWrapper != null)
            currentWrapper.i = pre;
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
            J0 = false;
            u(RefreshState.None);
        }
        if (E0 == RefreshState.None && r(B)) {
            RefreshTask task = new RefreshTask(this);
            setViceState(RefreshState.Refreshing);
            // Runs the task directly on the calling thread rather than posting it.
            task.run();
        }
    }

    @Override
    public final oq0 j(int delayed, boolean realLoad) {
        // Posted before super.j runs and fires 300 ms later.
        postDelayed(new ScrollRunnable(this, 6), 300);
        super.j(delayed, realLoad);
        return this;
    }

    /**
     * Uses a 100 ms delay with realLoad true.
     */
    @Override
    public final void k() { j(100, true); }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        setHeaderBackgroundColor(headerBackgroundColor);
        // Attaches only when the preload index differs from the default and C is set.
        if (preloadIndex != DEFAULT_PRELOAD_INDEX && C) {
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
                } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    int spanCount = layoutManager.a;
                    int[] lastVisibleItem = new int[spanCount];
                    int itemCount = layoutManager.getItemCount();
                    if (spanCount < layoutManager.a) {
                        throw new IllegalArgumentException("Provided int[]'s size must be more than or equal to span count. Expected:" + layoutManager.a + ", array size:" + spanCount);
                    }
                    // last completely visible position of every span
                    for (int i = 0; i < layoutManager.a; i++) {
                        boolean bb = layoutManager.h;
                        StaggeredGridLayoutManager.d span = layoutManager.b[i];
                        ArrayList<View> viewList = span.a;
                        lastVisibleItem[i] = bb ? span.g(0, viewList.size(), true, false) : span.g(viewList.size() - 1, -1, true, false);
                    }
                    // Largest last-visible position across spans, e.g. spans ending at 17 and 19
                    // give 19. Needs at least one span.
                    int lastPos = lastVisibleItem[0];
                    for (int i : lastVisibleItem) {
                        if (i > lastPos) {
                            lastPos = i;
                        }
                    }
                }
            }
        });
    }

    /**
     * Values of 0 or less, or calls while C is false, are ignored. It attaches only if no list is
     * attached yet.
     */
    public void setPreloadIndex(int preloadIndex) {
        if (preloadIndex > 0 && C) {
            this.preloadIndex = preloadIndex;
            if (recyclerView == null) {
                attachRecyclerView();
            }
        }
    }

    public void setHeaderBackgroundColor(int bgColor) {
        SmartRefreshLayout.j kernel = D0;
        // Does nothing while D0 or y0 is null.
        if (kernel != null && y0 != null) {
            kernel.c(this.y0, bgColor);
        }
    }
}
