/*
 * Shows a centered, non-cancelable consent dialog whose text embeds two tappable links that each
 * open an agreement page. createConfig sizes and dims it, onViewReady builds the text and wires
 * both buttons, and openUrl launches a link via ACTION_VIEW. Each button dismisses the dialog,
 * then calls its optional callback field.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.privinia.ai.android.R
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.dialog.BaseDialog
import com.privinia.ai.android.base.utils.SpanUtils
import com.privinia.android.module.home.databinding.DialogAgreementBinding
import kotlin.math.roundToInt

class AgreementDialog : BaseDialog<DialogAgreementBinding>() {

    /**
     * Runs after the tvAgree click dismisses the dialog; null means no follow-up.
     */
    var userAgreementCallback: (() -> Unit)? = null
    /**
     * Runs after the tvDisAgree click dismisses the dialog.
     */
    var privacyCallback: (() -> Unit)? = null

    override fun createConfig(): DialogConfig {
        return DialogConfig().apply {
            // 72.5 percent of screen width, rounded; a 1080 px screen gives 783 px.
            width = (ScreenUtils.getScreenWidth(BaseApplication.context) * 0.725).roundToInt()
            gravity = Gravity.CENTER
            cancelable = false
            canceledOnTouchOutside = false
            /* 设置背景变暗的透明度 */
            dimAmount = 0.6f
        }
    }

    override fun onViewReady(rootView: View) {
        binding!!.apply {
            val userAgreementStr = " 用户协议"
            val privacyStr = "隐私政策 "
            // Segments are appended in reading order, with create() called last.
            SpanUtils(tvContent).apply {
                append("欢迎您使用示例服务！为了更好地保障您的个人权益，在正式开启使用服务前，请你务必审慎阅读。充分理解软件许可协议和隐私政策各条款，包括但不限于用户注意事项、用户行为规范以及为了服务而收集、使用、存储和共享你个人信息的情况等详细信息。你可阅读")
                append(userAgreementStr)
                appendClickable(ContextCompat.getColor(requireContext(), R.color.base_colorPrimary)) {
                    openUrl("https://m.app.example/agreement?type=userAgreement")
                }
                append("、")
                append(privacyStr)
                appendClickable(ContextCompat.getColor(requireContext(), R.color.base_colorPrimary)) {
                    openUrl("https://m.app.example/agreement?type=privacyPolicy")
                }
                append("了解。如你同意，请点击下方按钮开始接受我们的服务。")
                create()
            }
            /* 设置高亮的背景色 */
            tvContent.highlightColor =
                ContextCompat.getColor(requireContext(), R.color.transparent)
            // The state-loss variant avoids the exception plain dismiss throws once state is
            // saved.
            tvAgree.setOnClickListener { dismissAllowingStateLoss(); userAgreementCallback?.invoke() }

            tvDisAgree.setOnClickListener { dismissAllowingStateLoss(); privacyCallback?.invoke() }
        }
    }

    fun openUrl(url: String) {
        startActivity(Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        })
    }

    companion object {
        const val REQUEST_CODE = 0
    }

}
