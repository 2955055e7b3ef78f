package unnamed

import com.privinia.android.module.home.module.speech.AsrEnum

/**
 * What speech recognition reports: errors, results (START, TEXT, END with the recording id) and the
 * input volume.
 */
interface AsrListener {
    fun error(code: Int, message: String?)

    fun result(type: AsrEnum, text: String, id: String?, extra: String?)

    fun volume(value: Float)
}
