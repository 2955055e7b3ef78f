/*
 * DrawerLayout's events are forwarded to a replaceable list of DrawerCallback, dropping the slide
 * offset and the new state value. Helpers close every drawer with or without animation and find a
 * drawer by its absolute side. setEdgeSize changes the swipe edge of both drag helpers through
 * reflection.
 */
package com.privinia.android.module.home.module.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.core.view.GravityCompat
import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The home screen's drawer layout: a DrawerLayout whose listeners are a plain settable list and
 * whose edge (the width from which a swipe opens the drawer) can be set.
 */
class ZdmDrawerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DrawerLayout(context, attrs) {

    interface DrawerCallback {
        fun onDrawerSlide(drawerView: View)
        fun onDrawerOpened(drawerView: View)
        fun onDrawerClosed(drawerView: View)
        fun onDrawerStateChanged()
    }

    /**
     * Null means no callbacks. The list is read on each event, so changes take effect from the
     * next event.
     */
    var drawerListeners: MutableList<DrawerCallback>? = null

    /**
     * Registered once at construction; it is the only path from DrawerLayout's events to
     * drawerListeners.
     */
    init {
        addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                drawerListeners?.forEach { it.onDrawerSlide(drawerView) }
            }

            override fun onDrawerOpened(drawerView: View) {
                drawerListeners?.forEach { it.onDrawerOpened(drawerView) }
            }

            override fun onDrawerClosed(drawerView: View) {
                drawerListeners?.forEach { it.onDrawerClosed(drawerView) }
            }

            override fun onDrawerStateChanged(newState: Int) {
                drawerListeners?.forEach { it.onDrawerStateChanged() }
            }
        })
    }

    /** Closes the open drawers, animated or at once. */
    fun closeDrawers(animate: Boolean) {
        // Only children with horizontal layout gravity count as drawers, so the content child is
        // skipped.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (isDrawerView(child)) closeDrawer(child, animate)
        }
    }

    fun findDrawerWithGravity(gravity: Int): View? {
        // Both gravities are made absolute for the current layout direction before masking, so
        // START matches a LEFT drawer in a left-to-right layout and a RIGHT one in right-to-left.
        val wanted = GravityCompat.getAbsoluteGravity(gravity, layoutDirection) and 7
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Every child is cast to DrawerLayout.LayoutParams. The first match wins, so a content
            // child with no gravity matches only when the wanted side is empty too.
            val childGravity = (child.layoutParams as LayoutParams).gravity
            if (GravityCompat.getAbsoluteGravity(childGravity, layoutDirection) and 7 == wanted) return child
        }
        // null when no child sits on that side.
        return null
    }

    fun setEdgeSize(size: Int) {
        // Reads DrawerLayout's private mLeftDragger and mRightDragger and writes each one's
        // private mEdgeSize, in pixels. If a field name is absent, getDeclaredField throws
        // NoSuchFieldException.
        for (name in listOf("mLeftDragger", "mRightDragger")) {
            val dragger = DrawerLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
            ViewDragHelper::class.java.getDeclaredField("mEdgeSize").apply { isAccessible = true }.setInt(dragger, size)
        }
    }

    /**
     * The relative mask also counts START and END gravities as drawers, not only LEFT and RIGHT.
     */
    private fun isDrawerView(child: View): Boolean =
        (child.layoutParams as LayoutParams).gravity and GravityCompat.RELATIVE_HORIZONTAL_GRAVITY_MASK != 0

    companion object {
        /**
         * Throws ClassCastException if the view's parent is not a DrawerLayout.
         */
        @JvmStatic
        fun isDrawerViewOpen(drawer: View): Boolean = (drawer.parent as DrawerLayout).isDrawerOpen(drawer)

        @JvmStatic
        fun gravityToString(gravity: Int): String = when {
            // Each test needs every bit of the constant, not just some overlap, so a right gravity
            // fails the LEFT test. Anything else prints in hex, so 0 gives "0".
            gravity and Gravity.LEFT == Gravity.LEFT -> "LEFT"
            gravity and Gravity.RIGHT == Gravity.RIGHT -> "RIGHT"
            else -> Integer.toHexString(gravity)
        }
    }
}
