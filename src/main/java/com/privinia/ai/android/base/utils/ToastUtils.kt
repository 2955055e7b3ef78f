/*
 * showToast posts its work to a handler on the main looper, so it may be called from any thread.
 * The posted block cancels whatever toast toastRef still holds, then inflates a fresh view, shows
 * a new short toast and stores it in toastRef.
 */
package com.privinia.ai.android.base.utils

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.privinia.ai.android.R
import com.privinia.ai.android.base.BaseApplication
import com.privinia.android.ai.base.databinding.BaseToastViewBinding
import java.lang.ref.WeakReference

/**
 * The app's toast, shown on the main thread with the base_toast_view layout; a new one replaces
 * the last.
 */
object ToastUtils {
    /**
     * Weak, so a toast can be collected once it is gone; a null or cleared reference just skips
     * the cancel.
     */
    var toastRef: WeakReference<Toast>? = null

    /**
     * Created on the first showToast call.
     */
    val mToastHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun showToast(msg: String) {
        mToastHandler.value.post {
            toastRef?.get()?.cancel()
            val app = BaseApplication.application
            val binding = BaseToastViewBinding.inflate(LayoutInflater.from(app))
            // If the inflated layout has no tvContent view, no text is set.
            binding.root.findViewById<TextView>(R.id.tvContent)?.text = msg
            // Setting a toast's custom view is deprecated; this only silences that warning.
            @Suppress("DEPRECATION")
            val toast = Toast(app).apply {
                duration = Toast.LENGTH_SHORT
                view = binding.root
            }
            toastRef = WeakReference(toast)
            toast.show()
        }
    }
}
