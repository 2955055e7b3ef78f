package unnamed

/**
 * The speech engine's app id and token, kept in VoiceConfig where the start-up fetch puts them.
 */
object VoiceAuth {
    var appId: String by VoiceConfig::kzzsn
    var asrToken: String by VoiceConfig::dyuox

    fun isValid(): Boolean = appId.isNotEmpty() && asrToken.isNotEmpty()
}
