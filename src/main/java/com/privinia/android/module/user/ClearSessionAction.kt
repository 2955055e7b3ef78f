/*
 * Removes the stored user id and session entries from the default MMKV, the same first steps as
 * UserManager.logout.
 */
package com.privinia.android.module.user

import com.tencent.mmkv.MMKV

internal object ClearSessionAction: () -> Unit {
    override fun invoke() {
        MMKV.defaultMMKV()?.edit()?.remove("privinia_ai_user_id")?.apply()
        MMKV.defaultMMKV()?.edit()?.remove("privinia_ai_user_sess")?.apply()
    }
}
