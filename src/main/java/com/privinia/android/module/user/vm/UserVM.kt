/*
 * Each call launches in viewModelScope and writes every value the repository's flow emits into its
 * LiveData, so one call can deliver several states to observers. The work stops when the model is
 * cleared.
 */
package com.privinia.android.module.user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privinia.ai.android.base.bean.Rest
import com.privinia.android.module.user.model.UserInfoDetail
import com.privinia.android.module.user.repository.UserRepository
import kotlinx.coroutines.launch
import unnamed.AbstractHolder

/**
 * The account: the current user's details and cancelling the account.
 */
class UserVM(private val repository: UserRepository) : AbstractHolder() {
    /**
     * Set through value, which works because viewModelScope collects on the main thread.
     */
    val logoutResult = MutableLiveData<Rest<Any?>>()
    val userInfoDetail = MutableLiveData<Rest<UserInfoDetail>>()

    /** Cancels the account on the server (cancel_account). */
    fun logout() {
        viewModelScope.launch { repository.logout().collect { logoutResult.value = it } }
    }

    fun loadUserInfoDetail() {
        viewModelScope.launch { repository.getCurrentUserInfo().collect { userInfoDetail.value = it } }
    }

    /**
     * Loads the same data as loadUserInfoDetail.
     */
    fun loadData() = loadUserInfoDetail()
}
