/*
 * Holds the observable results of three repository calls (auth, voice token and version check) for
 * the UI to watch. Each trigger method launches a coroutine in viewModelScope. That coroutine
 * collects the repository's flow into a collector that writes the matching ObservableValue.
 * Repeated calls start separate coroutines, and all of them are cancelled with the scope.
 */
package com.privinia.ai.android.common.vms

import androidx.lifecycle.viewModelScope
import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.common.model.AppVersionBean
import com.privinia.ai.android.common.model.VoicegineAuthData
import com.privinia.ai.android.common.repository.CommonRepository
import kotlinx.coroutines.launch
import unnamed.AbstractHolder
import unnamed.ObservableValue

class CommonVM(val repository: CommonRepository) : AbstractHolder() {
    val authResult = ObservableValue<Rest<String>>()
    val voiceTokenResult = ObservableValue<Rest<VoicegineAuthData?>>()
    val versionResult = ObservableValue<Rest<AppVersionBean?>>()
    fun auth() {
        viewModelScope.launch {
            repository.apiAuth().collect(AuthResultCollector(this@CommonVM))
        }
    }

    fun getVoiceToken(){
        viewModelScope.launch {
            repository.getVoicegineToken().collect(VoiceTokenCollector(this@CommonVM))
        }
    }

    fun versionCheck(){
        viewModelScope.launch {
            repository.versionCheck().collect(VersionCheckCollector(this@CommonVM))
        }
    }

}
