/*
 * Decodes the first len bytes of each engine message as UTF-8 and forwards them to the
 * recognizer's callback by message type; other message types are dropped.
 */
package unnamed

import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.SpeechEngineDefines
import com.privinia.android.module.home.module.speech.AsrEnum

/**
 * Turns the speech engine's messages into the recognizer's AsrListener calls.
 */
class SpeechListener(private val recognizer: SpeechRecognizer) : SpeechEngine.SpeechListener {
    override fun onSpeechMessage(type: Int, data: ByteArray, len: Int) {
        // The callback is read again on each message, so clearing it stops delivery at once.
        val callback = recognizer.callback ?: return
        val text = String(data, 0, len, Charsets.UTF_8)
        when (type) {
            SpeechEngineDefines.MESSAGE_TYPE_ENGINE_START -> callback.result(AsrEnum.START, "", null, null)
            SpeechEngineDefines.MESSAGE_TYPE_PARTIAL_RESULT -> callback.result(AsrEnum.TEXT, text, null, null)
            // The final message carries the recording's id.
            SpeechEngineDefines.MESSAGE_TYPE_FINAL_RESULT -> callback.result(AsrEnum.END, "", text, null)
            // A volume payload that does not parse as a float is reported as 0.
            SpeechEngineDefines.MESSAGE_TYPE_VOLUME_LEVEL -> callback.volume(text.toFloatOrNull() ?: 0f)
            SpeechEngineDefines.MESSAGE_TYPE_ENGINE_ERROR -> callback.error(type, text)
        }
    }
}
