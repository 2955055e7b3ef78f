package com.privinia.client.android.library;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import unnamed.jy0;
import unnamed.mq0;
import unnamed.oq0;

/**
 * Footer for SmartRefreshLayout whose view is this layout itself. flag holds the last noMoreData
 * value passed to d.
 */
public class ZDMFooter extends RelativeLayout implements mq0 {
    public boolean flag;

    protected ZDMFooter() { super(null); }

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

    @Override
    public final void j(SmartRefreshLayout.j kernel, int height, int maxDragHeight)
    {

    }

    @Override
    public final boolean g()
    {
        return false;
    }

    @Override
    public final void b(int offset, float percent, int offsetMax) {}

    @Override
    public final void a(oq0 refreshLayout, int height, int maxDragHeight)
    {

    }

    @Override
    public final void h(oq0 refreshLayout, int height, int maxDragHeight)
    {
        throw new NullPointerException();
    }

    @Override
    public final int i(oq0 refreshLayout, boolean success)
    {
        throw new NullPointerException();
    }

    /**
     * Returns normally only while flag is true.
     */
    @Override
    public final void c(oq0 refreshLayout, RefreshState oldState, RefreshState newState)
    {
        if (!flag) {
            throw new NullPointerException();
        }
    }

    @Override
    public final void e(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {}

    /**
     * Returns true only when noMoreData equals the stored flag. flag is updated before either
     * branch runs.
     */
    @Override
    public final boolean d(boolean noMoreData)
    {
        if (flag != noMoreData)
        {
            flag = noMoreData;
            if (noMoreData)
            {
                throw new NullPointerException();
            } else {
                throw new NullPointerException();
            }
        }
        return true;
    }

    @Override
    public final boolean f()
    {
        throw new NullPointerException();
    }

    /**
     * The label text itself is not stored.
     */
    public void setNoMoreLabel(String s)
    {
        TextUtils.isEmpty(s);
    }
}
