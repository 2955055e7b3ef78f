/*
 * Fills the SmartRefreshLayout header role with a plain RelativeLayout that draws nothing of its
 * own. It serves as its own view, stays fixed behind the content, declines horizontal drag and
 * auto-open, and leaves every callback empty. Its only behaviour is in onMeasure, which replaces
 * the height spec.
 */
package com.privinia.client.android.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class ZDMHeader extends RelativeLayout implements RefreshHeader {

    public ZDMHeader(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public View getView()
    {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle()
    {
        // Same FixedBehind style as the footer: the header stays in place behind the content as
        // the content is pulled down.
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void setPrimaryColors(int... colors)
    {

    }

    @Override
    public final boolean isSupportHorizontalDrag()
    {
        return false;
    }

    @Override
    public final int onFinish(RefreshLayout refreshLayout, boolean success)
    {
        // Returning 0 requests no extra delay before the layout closes after a refresh.
        return 0;
    }

    @Override
    public final void onHorizontalDrag(float percent, int offset, int offsetMax) {}

    @Override
    public final void onInitialized(RefreshKernel kernel, int height, int maxDragHeight)
    {

    }

    @Override
    public final void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public final void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {}

    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public final void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight)
    {

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The raw 75 has zero mode bits, so it reads as an UNSPECIFIED spec of size 75. The layout
        // then measures its height from its children, while the width spec passes through
        // unchanged.
        super.onMeasure(widthMeasureSpec, 75);
    }

    @Override
    public final boolean autoOpen(int duration, float dragRate, boolean animationOnly)
    {
        return false;
    }

    public void setLoadingViewColorMode(boolean night)
    {
        // The header holds no LoadingView of its own, so there is nothing to recolour.
    }
}
