/*
 * Deletes all chat history through the repository and republishes every emitted result on
 * chatDeleteResult.
 */
package com.privinia.android.module.user.vm

import com.privinia.ai.android.base.bean.Rest
import com.privinia.android.module.user.repository.UserRepository
import unnamed.AbstractHolder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UserInfoManagerVM(
    private val repository: UserRepository
): AbstractHolder() {

    val chatDeleteResult = MutableLiveData<Rest<Any?>>()

    fun deleteAllChat() {
        viewModelScope.launch {
            repository.deleteAllHistory().collect {
                // Failures are posted unchanged too, so observers must check isSuccess themselves.
                chatDeleteResult.value = it
            }
        }
    }
}
