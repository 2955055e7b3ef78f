/*
 * Fills the SmartRefreshLayout footer role with a plain RelativeLayout that draws nothing of its
 * own. It serves as its own view, stays fixed behind the content, declines horizontal drag and
 * auto-open, and leaves the colour, drag, release and animation callbacks empty. Only
 * setNoMoreData changes any state.
 */
package com.privinia.client.android.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * Footer for SmartRefreshLayout whose view is this layout itself. noMoreData holds the last value
 * passed to setNoMoreData.
 */
public class ZDMFooter extends RelativeLayout implements RefreshFooter {
    public boolean noMoreData;

    /**
     * Two-argument constructor, the one used when the footer is inflated from layout XML.
     */
    public ZDMFooter(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public View getView()
    {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle()
    {
        // FixedBehind keeps the footer in place behind the content while the content is dragged
        // over it.
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void setPrimaryColors(int... colors)
    {

    }

    @Override
    public final void onInitialized(RefreshKernel kernel, int height, int maxDragHeight)
    {

    }

    @Override
    public final boolean isSupportHorizontalDrag()
    {
        // Horizontal drag is declined, which matches the empty onHorizontalDrag below.
        return false;
    }

    @Override
    public final void onHorizontalDrag(float percent, int offset, int offsetMax) {}

    @Override
    public final void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight)
    {

    }

    @Override
    public final void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight)
    {
    }

    @Override
    public final int onFinish(RefreshLayout refreshLayout, boolean success)
    {
        // Returning 0 asks the layout for no extra delay before it closes after loading finishes.
        return 0;
    }

    /**
     * State changes have no effect on this footer.
     */
    @Override
    public final void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState)
    {
    }

    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {}

    /**
     * Stores noMoreData; returns true, as the footer handles the no-more-data state itself.
     */
    @Override
    public final boolean setNoMoreData(boolean noMoreData)
    {
        this.noMoreData = noMoreData;
        return true;
    }

    @Override
    public final boolean autoOpen(int duration, float dragRate, boolean animationOnly)
    {
        // false reports that the footer did not open itself.
        return false;
    }

    public void setNoMoreLabel(String s)
    {
        TextUtils.isEmpty(s);
    }
}
