package unnamed

/**
 * The channel entry that packaging writes into the APK. This build's packaging writes it without
 * a cipher, so the text is the channel as it stands.
 */
object ChannelCipher {
    @JvmStatic
    fun decrypt(text: String): String = text
}
