/*
 * Holds a server reply with a code, a message and a payload, and error_code 0 counts as success.
 */
package com.privinia.ai.android.base.bean

import androidx.annotation.Keep

@Keep
class BaseResp<T>(
    var error_code: Int,
    var error_msg: String,
    var data: T
) {
    val success: Boolean
        get() = error_code == 0

    override fun toString(): String {
        return "ret=$error_code,msg=$error_msg, data=$data"
    }
}
