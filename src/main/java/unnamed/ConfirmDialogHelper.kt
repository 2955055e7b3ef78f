package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.privinia.android.module.home.databinding.GlmDialogConfirmBinding
import java.lang.ref.WeakReference

/**
 * The GLM confirm view shown over other apps; its click handlers take it off the window manager.
 */
class ConfirmDialogHelper(activityRef: WeakReference<out Activity>) {
    @JvmField
    val view: View? = activityRef.get()?.let { GlmDialogConfirmBinding.inflate(LayoutInflater.from(it)).root }
}
