/*
 * Receives an OAID lookup result and, when the lookup succeeded with a non-empty OAID, records it
 * in the shared OaidState: the OAID goes into OaidState.params and hasOaid becomes true. Failed or
 * empty results leave OaidState untouched, so hasOaid keeps whatever value it had. Every other
 * override here throws UnsupportedOperationException, so postResult is the only member that can be
 * called on this handler.
 */
package unnamed

import android.content.Intent
import android.graphics.Path
import android.graphics.Typeface
import android.view.View
import com.privinia.ai.android.base.module.oaid.OaidCode
import java.net.HttpRetryException
import okhttp3.Response

internal class OaidResultHandler: OaidResultCallback() {

     override fun postResult(result: OaidResult) {
        result.toString()
        // Both conditions are required, so a SUCCESS code with an empty OAID is ignored as well.
        if(result.code == OaidCode.SUCCESS && result.oaid.isNotEmpty()){
            OaidState.params.setOaid(result.oaid)
            OaidState.hasOaid = true
        }
    }

    // The members below belong to the other roles that share OaidResultCallback; an OAID result
    // handler has none of them.
    override fun setVisibilityLevel(i: Int) = throw UnsupportedOperationException()
    override fun applyTypeface(typeface: Typeface, bold: Boolean) = throw UnsupportedOperationException()
    override fun buildPath(left: Float, top: Float, right: Float, bottom: Float): Path = throw UnsupportedOperationException()
    override fun createInstance(cls: Class<*>): Any = throw UnsupportedOperationException()
    override fun encodeChar(ch: Char): ByteString = throw UnsupportedOperationException()
    override fun findItems(str: String, list: List<*>): List<*> = throw UnsupportedOperationException()
    override fun findViewAt(i: Int): View = throw UnsupportedOperationException()
    override fun handleResult(resultInfo: ResultInfo, i: Int, str: String) = throw UnsupportedOperationException()
    /**
     * isReady throws instead of returning a value, so any readiness check made through the base
     * type fails with an exception.
     */
    override fun isReady(): Boolean = throw UnsupportedOperationException()
    override fun onFailure(requestInfo: RequestInfo, throwable: Throwable, response: Response?) = throw UnsupportedOperationException()
    override fun onRetryFailed(httpRetryException: HttpRetryException) = throw UnsupportedOperationException()
    override fun reset() = throw UnsupportedOperationException()
    override fun setEnabled(enabled: Boolean) = throw UnsupportedOperationException()
    override fun startForResult(intent: Intent, i: Int): Any? = throw UnsupportedOperationException()
    override fun putByteRange(offset: Int, length: Int, bytes: ByteArray): ByteString = throw UnsupportedOperationException()
    override fun writeInt(value: Int): ByteSink = throw UnsupportedOperationException()
    override fun writeLong(value: Long): ByteSink = throw UnsupportedOperationException()
}
