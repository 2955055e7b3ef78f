package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.privinia.ai.android.common.model.AppVersionBean

/**
 * The version update dialog: the new version's title and notes.
 */
class DismissDialog : DialogFragment() {
    var versionBean: AppVersionBean? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(versionBean?.show_title ?: versionBean?.version_code)
            .setMessage(versionBean?.show_content?.joinToString("\n"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
