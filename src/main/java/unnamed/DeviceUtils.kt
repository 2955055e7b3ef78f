package unnamed

import android.os.Build

object DeviceUtils {
    /** The device as the user agent names it: maker and model. */
    @JvmStatic
    fun getPlatformInfo(): String = Build.MANUFACTURER + " " + Build.MODEL
}
