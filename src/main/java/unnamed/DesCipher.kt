package unnamed

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

/**
 * DES with a key of at least 8 bytes (its first 8 are used); the cipher text is Base64.
 */
class DesCipher(key: String) {
    private val secretKey = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(key.toByteArray()))

    fun decrypt(data: String): String = Cipher.getInstance("DES/ECB/PKCS5Padding").run {
        init(Cipher.DECRYPT_MODE, secretKey)
        String(doFinal(Base64.decode(data, Base64.NO_WRAP)))
    }
}
