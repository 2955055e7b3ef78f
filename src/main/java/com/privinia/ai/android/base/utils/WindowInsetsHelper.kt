/*
 * The target is the given view if it is still alive and is a View, otherwise the activity's decor
 * view. An insets listener there reports the keyboard's bottom inset in pixels and whether it is
 * visible.
 */
package com.privinia.ai.android.base.utils

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.lang.ref.WeakReference

/** Watches the keyboard (IME insets) on a view, or on the activity's window, and reports them. */
class WindowInsetsHelper(activity: WeakReference<out Activity>, view: WeakReference<*>, callback: InsetsCallback) {
    interface InsetsCallback {
        fun onAnimationProgress() {}
        fun onInsetsChanged(offset: Int, isShown: Boolean)
    }

    init {
        // If neither reference resolves, no listener is installed and the callback never fires.
        val target = view.get() as? View ?: activity.get()?.window?.decorView
        if (target != null) {
            // A view has one such listener, so this replaces any earlier one; returning insets
            // unchanged passes them on.
            ViewCompat.setOnApplyWindowInsetsListener(target) { _, insets ->
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                // For example, a hidden keyboard reports offset 0 and isShown false.
                callback.onInsetsChanged(ime, insets.isVisible(WindowInsetsCompat.Type.ime()))
                insets
            }
        }
    }
}
