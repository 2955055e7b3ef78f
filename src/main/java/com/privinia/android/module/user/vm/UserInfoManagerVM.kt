package com.privinia.android.module.user.vm

import com.privinia.ai.android.base.bean.Rest
import com.privinia.android.module.user.repository.UserRepository
import unnamed.AbstractHolder
import unnamed.ApiConfig
import unnamed.ValueStore
import unnamed.launch

class UserInfoManagerVM(
    private val repository: UserRepository
): AbstractHolder() {

    val chatDeleteResult = ValueStore<Rest<Any>>()

    fun deleteAllChat() {
        ApiConfig.scopeOf(this).launch {
            // Every emission of the flow is forwarded; observers see only the latest result.
            repository.deleteAllHistory().collect {
                chatDeleteResult.setValue(it)
            }
        }
    }
}
