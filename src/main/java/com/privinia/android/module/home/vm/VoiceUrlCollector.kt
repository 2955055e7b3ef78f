/*
 * Attaches the uploaded voice file's URL to the message and republishes it through ChatVM's
 * voiceLiveData. Failed uploads and missing or empty URLs are dropped silently. msg is changed in
 * place, so every holder of this instance sees the new voiceUrl.
 */
package com.privinia.android.module.home.vm

import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.common.model.UpLoadBean
import com.privinia.android.module.home.core.jsbridge.model.ChatMsgBean
import kotlinx.coroutines.flow.FlowCollector

class VoiceUrlCollector(private val msg: ChatMsgBean, private val vm: ChatVM) :
    FlowCollector<Rest<UpLoadBean>> {
    override suspend fun emit(value: Rest<UpLoadBean>) {
        if (value.isSuccess) {
            val voiceUrl = value.value?.url ?: ""
            if (voiceUrl.isNotEmpty()) {
                //刷新消息，获取到语音URL
                msg.voiceUrl = voiceUrl
                vm.voiceLiveData.value = msg
            }
        }
    }

}
