/*
 * Turns an outgoing chat message into LiveData updates for the page. sendMsg stamps the GLM flag,
 * uploads any image and voice file in viewModelScope, and publishes the message either at once or,
 * with an image, after the upload. Voice URLs arrive later through voiceLiveData. glmCore must be
 * set from outside before isGlmEnabled can be true.
 */
package com.privinia.android.module.home.vm

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privinia.ai.android.common.model.UpLoadEnum
import com.privinia.android.module.home.core.jsbridge.model.ChatMsgBean
import com.privinia.android.module.home.module.glm.GlmCore
import com.privinia.android.module.home.repository.HomeRepository
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AudioPlayer

class ChatVM(val repository: HomeRepository) : ViewModel() {

    var job: Job? = null
    var glmCore: GlmCore? = null
    var audioPlayer: AudioPlayer? = null
    val messageLiveData = MutableLiveData<ChatMsgBean>()

    fun sendMsg(msg: ChatMsgBean){
        // Read once at send time, so toggling the switch later does not change this message.
        msg.hasGLMPermission = isGlmEnabled()

        val imgs = msg.imgs
        if (!imgs.isNullOrEmpty()) {
            // The image leaves the input; the message waits for its upload and goes to the page
            // with the image's URL (ImageUploadCollector); a missing file sends it without one.
            imageLiveData.value = null
            viewModelScope.launch {
                val file = File(imgs)
                if (file.exists()) {
                    val zrImg = repository.upLoad(file, UpLoadEnum.IMAGE)
                    zrImg.collect(ImageUploadCollector(msg, this@ChatVM))
                } else {
                    messageLiveData.value = msg.copy(imgs = null)
                }
            }
        }

        val voice = msg.voice
        if (!voice.isNullOrEmpty()) {
            viewModelScope.launch {
                val file = File(voice)
                if (file.exists()) {
                    val zrVoice =
                        repository.upLoad(file, UpLoadEnum.WAV)
                    // The collector updates voiceLiveData only; messageLiveData is not republished
                    // with the voice URL.
                    zrVoice.collect(VoiceUrlCollector(msg, this@ChatVM))
                }
            }
        }
        if (imgs.isNullOrEmpty()) messageLiveData.value = msg
    }

    fun isGlmEnabled(): Boolean {
        // Example: a glmCore with an empty permission list passes the first check, since all over
        // no items is true; the result then rests on GLM_SWITCH, which defaults to false.
        return glmCore?.permissions?.all { it.isGranted } == true
                && MMKV.defaultMMKV()?.decodeBool("GLM_SWITCH", false) ?: false
    }

    val imageLiveData = MutableLiveData<Bitmap>()
    val voiceLiveData = MutableLiveData<ChatMsgBean>()
}
