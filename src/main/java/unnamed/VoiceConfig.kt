package unnamed

/**
 * The speech engine's credentials, fetched after auth.
 */
object VoiceConfig {
    var kzzsn: String = ""
    var dyuox: String = ""
}
