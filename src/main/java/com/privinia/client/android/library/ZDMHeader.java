package com.privinia.client.android.library;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import unnamed.jy0;
import unnamed.nq0;
import unnamed.oq0;

/**
 * Header for SmartRefreshLayout whose view is this layout itself.
 */
public class ZDMHeader extends RelativeLayout implements nq0 {

    protected ZDMHeader() { super(null); }

    @Override
    public View getView()
    {
        return this;
    }

    @Override
    public jy0 getSpinnerStyle()
    {
        return jy0.c;
    }

    @Override
    public void setPrimaryColors(int... colors)
    {

    }

    /**
     * Always returns false.
     */
    @Override
    public final boolean g()
    {
        return false;
    }

    @Override
    public final int i(oq0 refreshLayout, boolean success)
    {
        throw new NullPointerException();
    }

    @Override
    public final void b(int offset, float percent, int offsetMax) {}

    @Override
    public final void j(SmartRefreshLayout.j kernel, int height, int maxDragHeight)
    {

    }

    @Override
    public final void h(oq0 refreshLayout, int height, int maxDragHeight) {
        throw new NullPointerException();
    }

    /**
     * State changes have no effect on this header.
     */
    @Override
    public final void c(oq0 refreshLayout, RefreshState oldState, RefreshState newState) {}

    @Override
    public final void e(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        throw new NullPointerException();
    }

    @Override
    public final void a(oq0 refreshLayout, int height, int maxDragHeight)
    {

    }

    /**
     * 75 is passed as a raw MeasureSpec. Its mode bits are zero, so it reads as UNSPECIFIED with
     * size 75, whatever height the parent offers.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, 75);
    }

    /**
     * Always returns false.
     */
    @Override
    public final boolean f()
    {
        return false;
    }

    public void setLoadingViewColorMode(boolean night)
    {
        if (night) {
            throw new NullPointerException();
        } else
        {
            LinearInterpolator interpolator = LoadingView.LINEAR_INTERPOLATOR;
            throw new NullPointerException();
        }
    }
}
