/*
 * An abstract base that receives the OAID supplier callback, turns it into an OaidResult and
 * passes that to postResult, with many other hooks left to subclasses. Its companion holds shared
 * static state: a registry entry, and an application context that loadNativeLibrary fills in.
 * Native loading first tries System.loadLibrary, then an absolute path under the app data
 * directory. It logs through LibraryLogger only when the fallback was tried and failed. The
 * byte-writing overrides send both strings and arrays through putBytes into putByteRange.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.privinia.ai.android.base.module.oaid.OaidCode
import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.net.HttpRetryException
import java.nio.charset.Charset
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Response

abstract class OaidResultCallback : ByteString, IIdentifierListener {

    companion object {
        @JvmField
        var registryEntry: Registry.Entry? = null

        @JvmField
        var appContext: Context? = null

        /**
         * Throws UnsupportedOperationException for interfaces and abstract classes, and a null
         * class fails at the !!. Interfaces are checked first because they also carry the abstract
         * modifier.
         */
        @JvmStatic
        fun checkInstantiable(clazz: Class<*>?) {
            val modifiers = clazz!!.modifiers
            if (Modifier.isInterface(modifiers)) {
                throw UnsupportedOperationException("Interface can't be instantiated! Interface name: ${clazz.name}")
            } else if (Modifier.isAbstract(modifiers)) {
                throw UnsupportedOperationException("Abstract class can't be instantiated! Class name: ${clazz.name}")
            }
        }

        @JvmStatic
        fun loadNativeLibrary(str: String?) {
            try {
                // Gets the current Application by reflection. On any failure appContext keeps
                // whatever value it had before, which may be null.
                val declaredMethod: Method =
                    Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                appContext = (declaredMethod.invoke(null) as Application).applicationContext
            } catch (e: Exception) {
                // Ignore
            }
            val context: Context? = appContext
            var loaded = false
            // A null or empty name skips every attempt, so nothing is loaded and nothing is
            // logged.
            if (!TextUtils.isEmpty(str)) {
                try {
                    System.loadLibrary(str)
                    loaded = true
                } catch (throwable: Throwable) {
                    Log.i("a", "loadLibrary $str fail! Error: ${throwable.message}")
                }
            }
            if (loaded) {
                return
            }
            var loaded2 = false
            if (context != null) {
                if (!TextUtils.isEmpty(str)) {
                    try {
                        // For the name foo, the fallback loads <dataDir>/lib/libfoo.so. It is
                        // tried only when a context is available.
                        val absolutePath = "${context.applicationInfo.dataDir}/lib"
                        System.load(absolutePath + File.separator + "lib" + str + ".so")
                        loaded2 = true
                    } catch (throwable: Throwable) {
                        Log.i("a", "load  fail! Error: ${throwable.message}")
                    }
                }
            }
            // Any error thrown by the logger itself is swallowed.
            if (!loaded2 && context != null && !TextUtils.isEmpty(str)) {
                try {
                    LibraryLogger.log("%s: lib%s.so could not be loaded", context.packageName, str)
                } catch (throwable: Throwable) {
                    // Ignore
                }
            }
        }
    }

    abstract fun setVisibilityLevel(i: Int)

    abstract fun applyTypeface(typeface: Typeface, bold: Boolean)

    abstract fun buildPath(left: Float, top: Float, right: Float, bottom: Float): Path

    @Throws(Exception::class)
    abstract fun createInstance(cls: Class<*>): Any

    abstract fun encodeChar(ch: Char): ByteString

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun findItems(str: String, list: List<*>): List<*>

    abstract fun findViewAt(i: Int): View

    abstract fun handleResult(resultInfo: ResultInfo, i: Int, str: String)

    abstract fun isReady(): Boolean

    abstract fun onFailure(requestInfo: RequestInfo, throwable: Throwable, response: Response?)

    abstract fun onRetryFailed(httpRetryException: HttpRetryException)

    abstract fun postResult(oaidResult: OaidResult)

    abstract fun reset()

    abstract fun setEnabled(enabled: Boolean)

    /**
     * Writes the whole array by passing offset 0 and the array's full length.
     */
    fun putBytes(bytes: ByteArray): ByteString {
        return putByteRange(0, bytes.size, bytes)
    }

    override fun writeBytes(bytes: ByteArray): ByteSink {
        return putBytes(bytes)
    }

    override fun writeString(charSequence: CharSequence, charset: Charset): ByteString {
        return encodeString(charSequence, charset)
    }

    abstract fun startForResult(intent: Intent, i: Int): Any?

    override fun onSupport(idSupplier: IdSupplier) {
        // NOT_SUPPORT takes priority, then LIMIT, then UNKNOWN for an empty id. One fixed id
        // string also maps to LIMIT, and any other id is posted with SUCCESS.
        if (!idSupplier.isSupported) {
            postResult(OaidResult("", OaidCode.NOT_SUPPORT))
        } else if (idSupplier.isLimited) {
            postResult(OaidResult("", OaidCode.LIMIT))
        } else {
            val oaid: String = idSupplier.oaid
            if (oaid.isEmpty()) {
                postResult(OaidResult("", OaidCode.UNKNOWN))
            } else {
                if ("00000000-0000-0000-0000-000000000000" == oaid) {
                    postResult(OaidResult("", OaidCode.LIMIT))
                } else {
                    postResult(OaidResult(oaid, OaidCode.SUCCESS))
                }
            }
        }
    }

    /**
     * writeString delegates here, so both string paths encode with the given charset and then go
     * through putBytes.
     */
    override fun encodeString(charSequence: CharSequence, charset: Charset): ByteString {
        return putBytes(charSequence.toString().toByteArray(charset))
    }
}
