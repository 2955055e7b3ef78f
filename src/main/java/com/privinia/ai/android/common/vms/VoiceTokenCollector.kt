/*
 * Forwards each Rest emitted by the voice-token flow unchanged to CommonVM.voiceTokenResult,
 * without inspecting its success or content.
 */
package com.privinia.ai.android.common.vms

import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.common.model.VoicegineAuthData
import kotlinx.coroutines.flow.FlowCollector

class VoiceTokenCollector<T>(val vm: CommonVM) : FlowCollector<T> {


    override suspend fun emit(value: T) {
        value as Rest<VoicegineAuthData?>
        vm.voiceTokenResult.update(value)
    }

}
