package com.privinia.android.module.home.ui.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet that takes touches from its content only while canIntercept is set (the product
 * page's scroll listener sets it); dragging is switched with BottomSheetBehavior's own isDraggable.
 */
class CustomBottomSheetBehavior<V : View>(context: Context) : BottomSheetBehavior<V>(context, null) {
    private var canIntercept = true

    fun setCanIntercept(canIntercept: Boolean) {
        this.canIntercept = canIntercept
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        canIntercept && super.onInterceptTouchEvent(parent, child, event)
}
