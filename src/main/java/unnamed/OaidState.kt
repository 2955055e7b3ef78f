package unnamed

import com.privinia.ai.android.base.core.DeviceSettings
import com.tencent.mmkv.MMKV

/**
 * The device's OAID once the MSA SDK has reported one.
 */
object OaidState {
    var hasOaid = false

    val params = Params()

    class Params {
        /** Stored where DeviceSettings.getOaid() reads it. */
        fun setOaid(oaid: String) {
            MMKV.defaultMMKV()?.encode(DeviceSettings.KEYS.SP_OAID.name, oaid)
        }
    }
}
