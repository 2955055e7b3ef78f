/*
 * Shows a two-button AlertDialog; the cancel button only dismisses it, and just the confirm button
 * runs onConfirm.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

object TipsDialog {
    fun show(activity: AppCompatActivity, title: String, content: String, cancel: String, confirm: String, onConfirm: () -> Unit) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(content)
            .setNegativeButton(cancel, null)
            .setPositiveButton(confirm) { _, _ -> onConfirm() }
            .show()
    }
}
