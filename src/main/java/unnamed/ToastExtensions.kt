/*
 * Adds showToast helpers to dialogs and activities, and each helper forwards the message to
 * ToastUtils.
 */
package unnamed

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.privinia.ai.android.base.dialog.BaseDialog
import com.privinia.ai.android.base.dialog.BaseSheetBottomDialog
import com.privinia.ai.android.base.utils.ToastUtils

fun BaseDialog<*>.showToast(msg: String) {
    ToastUtils.showToast(msg)
}

fun BaseSheetBottomDialog<*>.showToast(msg: String) = ToastUtils.showToast(msg)

/**
 * A Context that is not an AppCompatActivity shows nothing, and the message is dropped.
 */
fun Context.showToastIfActivity(msg: String) {
    (this as? AppCompatActivity)?.showToastForActivity(msg)
}

fun AppCompatActivity.showToastForActivity(msg: String) {
    ToastUtils.showToast(msg)
}
