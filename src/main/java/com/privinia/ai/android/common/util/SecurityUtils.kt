package com.privinia.ai.android.common.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The sign key handed to the chat page and the decryption of values the server encrypts with it. */
object SecurityUtils {
    /** The auth key of the handshake; empty until one succeeds. */
    val signKey: String
        get() = CryptoUtil.authKey

    /** Reverses CryptoUtil.encrypt; null when the text does not decrypt with the key. */
    fun decrypt(cipherText: String, key: String): String? = try {
        val all = Base64.decode(cipherText, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(all, 0, 16))
        String(cipher.doFinal(all, 16, all.size - 16))
    } catch (e: Exception) {
        null
    }
}
