/*
 * Fills the update dialog from versionInfo with a title, a list of notes bound by NoteBinder, and
 * close and update buttons. As soon as the view is ready it saves the version code with today's
 * date under VERSION_UPDATE.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.privinia.ai.android.base.core.AppSettings
import com.privinia.ai.android.base.dialog.BaseDialog
import com.privinia.ai.android.common.model.AppVersionBean
import com.privinia.android.ai.common.databinding.CommonDialogVersionUpBinding
import com.privinia.android.ai.common.databinding.ItemVersionUpdateBinding
import com.privinia.ai.android.base.mvvm.v.VBBinder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Tells of a newer version; once shown, it stays away for that version for the rest of the day. */
class VersionUpdateDialog : BaseDialog<CommonDialogVersionUpBinding>() {
    var versionInfo: AppVersionBean? = null

    override fun onViewReady(view: View) {
        // Without versionInfo there is nothing to show, so the dialog dismisses itself.
        val info = versionInfo ?: return dismiss()
        binding!!.tvTitle.text = info.show_title
        binding!!.rvContent.layoutManager = LinearLayoutManager(requireContext())
        // orEmpty turns null notes into an empty list.
        binding!!.rvContent.adapter = ItemData<String>(NoteBinder()).apply { setItems(info.show_content.orEmpty()) }
        binding!!.ivClose.setOnClickListener(ViewClickListener(this, 1))
        binding!!.tvUpdate.setOnClickListener(ActionClickListener(this, 1))
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(Date(System.currentTimeMillis()))
        // For version code 120 this stores 120- followed by the yyyy-MM-dd date; a null code
        // leaves only the dash and the date.
        CacheUtil.save("${info.version_code ?: ""}-$date", AppSettings.KEYS.VERSION_UPDATE.name)
    }

    class NoteBinder : VBBinder<String, ItemVersionUpdateBinding>() {
        override fun bindView(holder: BindingHolder<String, ItemVersionUpdateBinding>, data: String, position: Int) {
            holder.binding.tvContent.text = data
        }
    }
}
