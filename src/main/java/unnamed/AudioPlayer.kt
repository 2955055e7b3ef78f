package unnamed

import android.app.Activity
import android.media.MediaPlayer
import com.privinia.android.module.home.module.speech.PlayType

/**
 * Plays one voice URL at a time over Android's MediaPlayer and reports PLAYING, then DEFAULT when it
 * ends or ERROR when it cannot play.
 */
class AudioPlayer(activity: Activity) {
    @JvmField
    val mediaPlayer = MediaPlayer()

    @JvmField
    var stateCallback: ((PlayType) -> Unit)? = null

    fun play(url: String, callback: (PlayType) -> Unit) {
        stateCallback = callback
        mediaPlayer.reset()
        mediaPlayer.setOnPreparedListener {
            it.start()
            callback(PlayType.PLAYING)
        }
        mediaPlayer.setOnCompletionListener {
            it.reset()
            callback(PlayType.DEFAULT)
        }
        mediaPlayer.setOnErrorListener { mp, _, _ ->
            mp.reset()
            callback(PlayType.ERROR)
            true
        }
        try {
            mediaPlayer.setDataSource(url)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            mediaPlayer.reset()
            callback(PlayType.ERROR)
        }
    }
}
