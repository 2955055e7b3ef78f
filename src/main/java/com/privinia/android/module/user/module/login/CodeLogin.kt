/*
 * Logs in with a phone and code by collecting the repository's login flow and returning its final
 * result as a Rest of UserInfo.
 */
package com.privinia.android.module.user.module.login

import com.privinia.ai.android.base.bean.Rest
import com.privinia.android.module.user.model.UserInfo
import com.privinia.android.module.user.repository.UserRepository
import unnamed.LoginRequestBase
import unnamed.NetworkErrorText

class CodeLogin(val phone: String, val code: String): LoginRequestBase<UserInfo>() {

    override suspend fun requestLogin(repository: UserRepository): Rest<UserInfo> {
        // Falls back to a network error result when the flow emits nothing
        var temp = Rest.fail<UserInfo>(error_msg = NetworkErrorText.getNetworkErrorText())
        // Each emission overwrites temp, so only the last value the flow emits is returned.
        repository.loginByCode(phone, code).collect { value ->
            temp = value
        }
        return temp
    }
}
