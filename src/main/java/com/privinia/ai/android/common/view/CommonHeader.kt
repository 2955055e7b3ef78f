/*
 * Provides a pull-to-refresh header for SmartRefreshLayout that shows one loading image inflated
 * from a layout resource. The refresh layout drives it through the RefreshHeader callbacks.
 * onStartAnimator starts the image's animation when a refresh begins, and onFinish clears it when
 * the refresh ends. The drag, release, state and color callbacks are empty, so the header does not
 * react to pull distance. Its height comes from a fixed spec instead of the parent's.
 */
package com.privinia.ai.android.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.privinia.ai.android.R
import unnamed.ViewAnimator

class CommonHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : RelativeLayout(
    context,
    attrs, 0
), RefreshHeader {
    val loadingView: ImageView
    /**
     * FixedBehind keeps the header still behind the content, and the content slides down to reveal
     * it.
     */
    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.FixedBehind
    }

    override fun getView(): View {
        return this
    }

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(layout: RefreshLayout, extendHeight: Int, headerHeight: Int) {
        ViewAnimator.startAnimation(loadingView)
    }

    @SuppressLint("RestrictedApi")
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        loadingView.clearAnimation()
        return 0
    }

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(
        refreshLayout: RefreshLayout,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(percent: Float, offset: Int, extendHeight: Int) {
    }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_common_header, this, true)
        setGravity(Gravity.CENTER)
        // The !! throws during construction if the inflated layout has no view with this id.
        loadingView = findViewById<ImageView>(R.id.loadingView)!!
    }

    /**
     * The value 75 has no mode bits set, so MeasureSpec reads it as UNSPECIFIED with a size of 75
     * px, and the parent's height limit is not passed on.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is always measured with the fixed spec value 75
        super.onMeasure(widthMeasureSpec, 75)
    }
}
