/*
 * Configures and starts a speech recognition engine once, at construction. It takes the library's
 * engine instance, sets connection, recording and result options, points recordings at a cache
 * directory, and then initialises it. Only when initEngine returns 0 does ready become true and a
 * SpeechListener bound to this object get attached. On any other code the engine field is still
 * set but ready stays false, so callers should check ready first.
 */
package unnamed

import android.os.Environment
import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.SpeechEngineGenerator
import com.privinia.ai.android.base.BaseApplication
import java.io.File

class SpeechRecognizer {

    var ready = false
    var engine: SpeechEngine? = null
    var callback: AsrListener? = null

    init {
        val generator = SpeechEngineGenerator.getInstance()
        generator.createEngine()
        // The token is read from VoiceAuth once here, so a later change to it does not reach this
        // engine.
        val tk = VoiceAuth.asrToken

        generator.setOptionString("uid", "app_ai")
        generator.setOptionString("log_level", "WARN")
        generator.setOptionString("appid", VoiceAuth.appId)
        generator.setOptionString("token", tk)
        generator.setOptionString("asr_address", "wss://openspeech.bytedance.com")
        generator.setOptionString("asr_uri", "/api/v3/sauc/bigmodel")
        generator.setOptionString("engine_name", "asr")
        generator.setOptionString("resource_id", "volc.bigasr.sauc.duration")
        generator.setOptionInt("protocol_type", 1)
        generator.setOptionInt("asr_conn_timeout", 12000)
        generator.setOptionInt("asr_recv_timeout", 8000)
        generator.setOptionInt("asr_max_retry_times", 0)
        generator.setOptionString("recorder_data_source_type", "Recorder")
        generator.setOptionBoolean("enable_get_volume", true)
        generator.setOptionInt("vad_max_speech_duration", 60 * 1000)
        generator.setOptionBoolean("asr_enable_ddc", true)
        generator.setOptionBoolean("asr_show_nlu_punctuation", true)
        generator.setOptionBoolean("asr_disable_end_punc", true)
        generator.setOptionBoolean("asr_auto_stop", true)
        generator.setOptionString("asr_result_type", "single")
        generator.setOptionInt("rec_file_type", 0)
        // Directory for recordings: external cache when mounted, else internal cache
        val cache = BaseApplication.application
        val saveAudioFileDir: File = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            // getExternalCacheDir can return null even when storage is mounted, hence the fallback
            // to the internal cache.
            cache.getExternalCacheDir() ?: cache.getCacheDir()
        } else {
            cache.getCacheDir()
        }

        generator.setOptionString("rec_path", saveAudioFileDir.getPath())

        generator.setOptionBoolean("asr_show_utterances", true)
        generator.setContext(BaseApplication.application)

        engine = generator
        if (generator.initEngine() == 0) {
            ready = true
            engine?.setListener(SpeechListener(this))
        }
    }
}
