/*
 * Loads the captcha image as soon as the view is made, and again on each tap of the image. Cancel
 * and OK go through the shared click listeners, and confirm closes the dialog and reports the
 * code.
 */
package unnamed

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.privinia.ai.android.common.CommonApplication
import com.privinia.android.module.user.databinding.DialogPcaptchaBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * The text (image) captcha: shows the server's captcha image for the flag in text and hands what
 * is typed to onSuccess.
 */
class CaptchaDialog : DialogFragment() {
    var text: String = ""
    var onSuccess: ((String) -> Unit)? = null
    @JvmField
    var captchaCode: String = ""
    @JvmField
    var binding: DialogPcaptchaBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogPcaptchaBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.captchaImage.setOnClickListener { loadImage() }
        binding.cancelView.setOnClickListener(ActionClickListener(this, 16))
        binding.okView.setOnClickListener(ClickDispatcher(this, 15))
        loadImage()
        return binding.root
    }

    /** Confirms: closes and reports the typed code. */
    fun confirm() {
        // The dialog is dismissed before onSuccess runs; captchaCode is reported as it stands, and
        // this class never writes it.
        dismiss()
        onSuccess?.invoke(captchaCode)
    }

    private fun loadImage() {
        lifecycleScope.launch {
            // Fetching and decoding run on IO; the bitmap is then set back on the lifecycle
            // scope's main dispatcher.
            val bitmap = withContext(Dispatchers.IO) {
                runCatching {
                    val request = Request.Builder().url("https://api.service.example/api/v1/get_captcha?flag=$text").build()
                    // A missing app instance, a failed call or a failed decode becomes null
                    // through runCatching; use closes the response after decoding.
                    CommonApplication.instance!!.component.okHttpClientProvider.get().newCall(request).execute()
                        .use { BitmapFactory.decodeStream(it.body?.byteStream()) }
                }.getOrNull()
            }
            // A null bitmap clears the image, so a failed load shows nothing and a tap tries
            // again.
            binding?.captchaImage?.setImageBitmap(bitmap)
        }
    }
}
