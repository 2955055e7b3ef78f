/*
 * Exposes the user module to the router at /user/service. It reads the token and user id directly
 * from the default MMKV keys that UserManager.setUserInfo writes.
 */
package com.privinia.android.module.user.constant

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.privinia.ai.android.base.services.RouterUserService
import com.privinia.android.module.user.UserManager
import com.privinia.android.module.user.model.SessBean
import com.tencent.mmkv.MMKV
import unnamed.ApiConfig

@Route(path = "/user/service")
class RouterUserServiceImpl : RouterUserService {

    override fun init(context: Context?) {

    }

    override fun logout() {
        UserManager.logout()
    }

    override fun getToken() : String {
        // Returns the stored SessBean's value, or "" when nothing is stored or parsing yields
        // null.
        return MMKV.defaultMMKV()?.decodeString("privinia_ai_user_sess", "")?.takeIf { it.isNotEmpty() }
            ?.let { ApiConfig.fromJson(SessBean::class.java, it) }?.value ?: ""
    }

    override fun getUserId() : String {
        return MMKV.defaultMMKV()?.decodeString("privinia_ai_user_id", "") ?: ""
    }
}
