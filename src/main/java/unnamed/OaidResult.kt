package unnamed

import com.privinia.ai.android.base.module.oaid.OaidCode

/**
 * The OAID that the MSA SDK reported (empty unless code is SUCCESS) and how the request ended.
 */
data class OaidResult(val oaid: String, val code: OaidCode)
