package unnamed

import android.util.Base64
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/** The API server's public key for user fields; the server holds its private half. */
private const val SERVER_FIELD_KEY =
    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvaIVmJfeC4Xs1a6GCZX2BEjKfOFTH8nyYfs0A6vVOat9nZ+crK5Mu5lRVVxsjQhXv1kg2cdm0gOILS5eLUlunbGu2qSwu01YdNL/p3pCgYtbMAfVlg73hPcpsH4xc7PDu7AI/BTUfXW8X0j9YUtiSE6HMYW028aJOcUNrwNCWM8fGeAQva+gE1C9Lj/Pq4jrW64nJYKnyeh/OkHURH4Utga08xzR+Ii8ikDUOPHSch0rKQIubjw85/52IKcIKXgaDC2Fo0MBdusRdQtyoiJL2ZotJSZ5c0p90RdbjBvp1D6aJWA/CVSuMB8DC9a+X8P2ici/0rs74rANh5UqB5q6CQIDAQAB"

/** A user field (mobile, password, SMS code, email) as the API server takes it: RSA/ECB/PKCS1Padding, Base64. */
fun String.rsa(): String {
    val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(SERVER_FIELD_KEY, Base64.NO_WRAP)))
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, key)
    return Base64.encodeToString(cipher.doFinal(toByteArray()), Base64.NO_WRAP)
}
