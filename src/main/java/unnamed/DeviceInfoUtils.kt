package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.privinia.ai.android.base.utils.DeviceInfo

object DeviceInfoUtils {
    /**
     * The OAID needs the MSA SDK, which this build does not have, so it stays null.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceInfo(context: Context): DeviceInfo =
        DeviceInfo(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID), null)
}
