/*
 * Keeps the signed-in user in memory and in a LiveData. It also saves the session cookie and user
 * id under fixed keys, which hasSession and RouterUserServiceImpl read back. setUserInfo converts
 * old-format cookies before saving, then updates currentUser and posts it. logout clears the
 * stored keys, resets the user and opens the login screen. navigateToHome picks a home route from
 * the home service's visibility flag.
 */
package com.privinia.android.module.user

import com.bytedance.common.wschannel.utils.a
import com.privinia.ai.android.base.core.DeviceSettings
import com.privinia.ai.android.base.ktx.navigateAndFinish
import com.privinia.ai.android.base.ktx.toJson
import com.privinia.ai.android.base.utils.ActivityStackManager
import com.privinia.android.module.user.model.SessBean
import com.privinia.android.module.user.model.UserInfo
import com.tencent.mmkv.MMKV
import unnamed.ApiConfig
import unnamed.CacheUtil
import unnamed.DesCipher
import com.alibaba.android.arouter.launcher.ARouter
import androidx.lifecycle.MutableLiveData

object UserManager {
    /**
     * Updates arrive through postValue, so they can be made off the main thread; rapid posts may
     * be merged into the latest value.
     */
    val userInfoLiveData = MutableLiveData<UserInfo?>(null)

    var currentUser : UserInfo? = null

    @JvmStatic
    fun hasSession() : Boolean {
        val sessionStr = MMKV.defaultMMKV()?.decodeString("privinia_ai_user_sess", "")?.takeIf { it.isNotEmpty() }
        // Returns true only when a non-empty string is stored and fromJson returns a non-null
        // SessBean, so unparsable data counts as no session.
        return sessionStr?.let { ApiConfig.fromJson(SessBean::class.java, it) } != null
    }

    fun setUserInfo(userInfo: UserInfo?) {

        userInfo?.toJson()

        if(userInfo != null ) {
            val authenCookie = userInfo.cookie?.authen_cookie
            if(authenCookie != null) {
                val authenCookieValue = authenCookie.value
                // 旧格式cookie（无两位前缀）：转换并去掉设备ID
                if(!authenCookieValue.isNullOrEmpty() && !authenCookieValue.contains("^[a-zA-Z0-9]{2}-".toRegex())) {
                    val iMeiMD5 = DeviceSettings.getDeviceId(true)
                    val deviceMD5 = a.a(iMeiMD5)
                    val key = deviceMD5.substring(0, 10)
                    var newValue = authenCookie.value
                    if(newValue == null) newValue = ""
                    var s = ""
                    // If the key is under 8 bytes or decryption throws, s stays empty and the
                    // cookie value is saved as an empty string.
                    if(key.toByteArray().size >= 8) {
                        val cipher = DesCipher(key)
                        try {
                            s = cipher.decrypt(newValue)
                        }catch (e : Exception) {
                            e.printStackTrace()
                        }
                    }
                    newValue = s.replace(iMeiMD5, "")
                    authenCookie.value = newValue
                }
                // Both keys are written only when authen_cookie exists; a user without it leaves
                // earlier stored values untouched.
                CacheUtil.save(authenCookie.toJson(), "privinia_ai_user_sess")
                CacheUtil.save(userInfo.privinia_id ?: "", "privinia_ai_user_id")
            }
        }

        // Returns early only when both values are null, so no redundant null is posted; any
        // non-null user always posts.
        if(currentUser == null && userInfo == null) return
        currentUser = userInfo
        userInfoLiveData.postValue(currentUser)
    }

    fun logout() {
        MMKV.defaultMMKV()?.edit()?.remove("privinia_ai_user_id")?.apply()
        MMKV.defaultMMKV()?.edit()?.remove("privinia_ai_user_sess")?.apply()
        // Passes a non-null UserInfo, so the early return is skipped and observers always get the
        // reset user.
        setUserInfo(UserInfo(null))
        // Navigation to /user/login, with LOGIN_CAN_BACK set true, happens only if a top activity
        // exists.
        ActivityStackManager.getTopActivity()?.let {
            ARouter.getInstance()
            ARouter.getInstance().build("/user/login")
                .withBoolean("LOGIN_CAN_BACK", true)
                .navigateAndFinish(it)
        }
    }

    fun navigateToHome() {
        // A null home service and a false flag both lead to /home/main.
        if (ApiConfig.routerHomeService()?.isHomeVisible() == true) {
            ARouter.getInstance()
            ARouter.getInstance().build("/home/welcome").navigation()
        } else {
            ARouter.getInstance()
            ARouter.getInstance().build("/home/main").navigation()
        }
    }
}
