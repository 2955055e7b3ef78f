/*
 * A ViewPager that wraps a RecyclerView.Adapter in an InfinitePagerAdapter and posts a
 * ScrollRunnable to its handler after every intervalMillis wait. The handler holds at most one
 * pending runnable from scheduleAutoScroll, which clears and reposts it on attach when autoStart
 * is set, on each page selection, and when a touch ends, while touch down and detach cancel it.
 * Touch dispatch decides on each move whether the parent or this pager keeps the gesture, and
 * turns an up without a decisive move into a click. In infinite loop mode the page listener jumps
 * from the end copies to the matching real page.
 */
package com.privinia.core.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import unnamed.InfinitePagerAdapter;
import unnamed.ThemeAttributeIds;
import unnamed.ScrollRunnable;

/**
 * auto scroll banner
 */
public class AutoScrollBanner extends ViewPager {

    /**
     * Built with no Looper argument, so it posts to the looper of the thread that constructs the
     * view, normally the UI thread.
     */
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler();
    /**
     * Where the current gesture went down; each move is measured against it to pick horizontal or
     * vertical.
     */
    public final PointF downPoint = new PointF();
    public final boolean autoStart;
    public final float pageScale;
    public boolean infiniteLoop;
    public final boolean isReady;
    public int intervalMillis;
    public InfinitePagerAdapter infiniteAdapter;
    /**
     * Set during a move and cleared again when the move stays within the 5 pixel slack, so only a
     * decisive drag suppresses the click on up.
     */
    public boolean moved = false;

    public AutoScrollBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.isReady = true;
        TypedArray a = context.obtainStyledAttributes(attrs, ThemeAttributeIds.attributeIds);
        // The attribute is read in seconds and stored in milliseconds, so the default of 5 gives
        // 5000.
        this.intervalMillis = a.getInteger(3, 5) * 1000;
        this.autoStart = a.getBoolean(0, true);
        this.pageScale = a.getFloat(2, 1.0f);
        this.infiniteLoop = a.getBoolean(1, false);
        a.recycle();
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {}

            @Override
            public final void onPageSelected(int position) {
                // Every page change restarts the full interval, so a manual swipe never gets cut
                // short by a timer already running.
                scheduleAutoScroll();
                if (infiniteAdapter == null) {
                    return;
                }
                // In infinite loop mode, reaching either end jumps without animation: position 0
                // (the copy of the last item) goes to the last real page and the last position
                // (the copy of the first item) goes to 1.
                if (infiniteLoop && getCurrentItem() == 0) {
                    // With a count of 5, landing on position 0 jumps to 3 and landing on 4 jumps
                    // to 1.
                    setCurrentItem(infiniteAdapter.getCount() - 2, false);
                } else if (infiniteLoop && getCurrentItem() == infiniteAdapter.getCount() - 1) {
                    setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Pending scrolls are cancelled while the finger is down, so the page cannot move
                // under the user.
                handler.removeCallbacksAndMessages(null);
                downPoint.set(ev.getX(), ev.getY());
                getParent().requestDisallowInterceptTouchEvent(true);
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                moved = true;
                // Down at (100,100) and move to (103,120) gives 20 - 3 = 17 > 5, so the parent may
                // take the vertical scroll.
                if ((Math.abs(ev.getY() - downPoint.y) - Math.abs(ev.getX() - downPoint.x)) > 5.0F) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return super.dispatchTouchEvent(ev);
                }
                if ((Math.abs(ev.getX() - downPoint.x) - Math.abs(ev.getY() - downPoint.y)) > 5.0F) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return super.dispatchTouchEvent(ev);
                }
                moved = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!moved && ev.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                // Both up and cancel restart the timer that the down event cleared.
                scheduleAutoScroll();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) {
            scheduleAutoScroll();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending runnable so nothing runs against a view that has left the window.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    /**
     * 将 RecyclerView.Adapter 包装为分页适配器
     *
     * @param adapter RecyclerView.Adapter
     */
    public <T extends RecyclerView.ViewHolder> void setAdapter(RecyclerView.Adapter<T> adapter) {
        // The wrapper is stored so onPageSelected can read its count, and it takes pageScale and
        // infiniteLoop as they are at this call.
        super.setAdapter((infiniteAdapter = new InfinitePagerAdapter<>(adapter, pageScale, infiniteLoop)));
    }

    /**
     * 设置是否无限轮播
     *
     * @param infinite
     */
    public void setScrollInfinite(boolean infinite) {
        infiniteLoop = infinite;
        if (getAdapter() instanceof InfinitePagerAdapter) {
            InfinitePagerAdapter infiniteAdapter = (InfinitePagerAdapter) getAdapter();
            // Updates an adapter that is already set; otherwise only the flag changes, and it
            // takes effect at the next setAdapter.
            infiniteAdapter.loopMode = infinite ? 2 : 0;
            infiniteAdapter.notifyDataSetChanged();
        }
    }

    public final void scheduleAutoScroll() {
        // Clearing first keeps a single pending runnable however often this is called.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new ScrollRunnable(this, 7), intervalMillis);
    }
}
