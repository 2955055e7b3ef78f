package com.privinia.android.module.home.ui.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** A bottom sheet behaviour that takes touches from its content only while canIntercept is set. */
class CustomBottomSheetBehavior<V : View>(context: Context) : BottomSheetBehavior<V>(context, null) {
    private var canIntercept = true

    fun setCanIntercept(canIntercept: Boolean) {
        this.canIntercept = canIntercept
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        canIntercept && super.onInterceptTouchEvent(parent, child, event)
}
