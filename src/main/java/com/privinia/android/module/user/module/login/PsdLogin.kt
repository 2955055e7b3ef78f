/*
 * Logs in with an account and password by collecting the repository's login flow into a shared
 * reference through RestCollector. It returns the last value the flow emitted, or a network-error
 * failure if the flow emitted nothing.
 */
package com.privinia.android.module.user.module.login

import com.privinia.ai.android.base.bean.Rest
import com.privinia.android.module.user.model.UserInfo
import com.privinia.android.module.user.repository.UserRepository
import kotlin.jvm.internal.Ref
import unnamed.LoginRequestBase
import unnamed.NetworkErrorText

class PsdLogin(
    val account: String,
    val psd: String
) : LoginRequestBase<UserInfo>() {
    override suspend fun requestLogin(repository: UserRepository): Rest<UserInfo> {
        // Starts as a network-error result; replaced by whatever the login flow emits.
        val ref = Ref.ObjectRef<Rest<UserInfo>>()
        ref.element = Rest.fail(error_msg = NetworkErrorText.getNetworkErrorText())
        // message and geeTestModel are inherited from LoginRequestBase.
        repository.userLogin(account, psd, message, geeTestModel)
            .collect(RestCollector(ref))
        return ref.element
    }
}
