package com.privinia.ai.android.common.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.io.File
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The client side of the API auth handshake (CommonRepository.apiAuth, AuthResultCollector) and the
 * key that ParameterSecurityInterceptor signs requests with.
 */
object CryptoUtil {
    /** The client's RSA key pair of this handshake: X.509 public key and PKCS#8 private key, both Base64. */
    lateinit var encryptAES: Pair<String, String>
        private set

    /** The public key (encryptAES.first) signed with the private one (SHA256withRSA, Base64). */
    var signature = ""
        private set

    /** Derived from the server's key of the handshake; empty until a handshake succeeds. */
    var authKey = ""

    /** The key that request signs are made with. */
    val secretKey: String
        get() = authKey

    /** A new key pair, and its signature, for a handshake. */
    fun initKeys() {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val publicKey = Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP)
        encryptAES = publicKey to Base64.encodeToString(pair.private.encoded, Base64.NO_WRAP)
        signature = Signature.getInstance("SHA256withRSA").run {
            initSign(pair.private)
            update(publicKey.toByteArray())
            Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
    }

    /** The app's key store file, if it has one. */
    fun loadKeystore(context: Context): String? =
        File(context.filesDir, "keystore").takeIf { it.isFile }?.readText()

    /** The key that the key store travels under: MD5 hex of this handshake's public key. */
    fun key(): String = md5(encryptAES.first.toByteArray())

    /** Base64(IV + AES/CBC/PKCS5Padding), the key's UTF-8 bytes as the AES key; SecurityUtils.decrypt reverses it. */
    fun encrypt(text: String, key: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
    }

    /** MD5 hex of the certificate that the app is signed with, or null when there is none. */
    @Suppress("DEPRECATION")
    fun getSignature(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            .signatures?.firstOrNull()?.let { md5(it.toByteArray()) }
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The auth key: MD5 hex of the server's key and the app signature, as the server derives it. */
    fun generateAuthKey(raw: String, signature: String): String? =
        if (raw.isEmpty() || signature.isEmpty()) null else md5((raw + signature).toByteArray())

    private fun md5(data: ByteArray): String =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(data)))
}
