/*
 * Turns the result of an auth request into an auth key and publishes it to CommonVM.authResult. On
 * a successful response it reads the app signature and rebuilds an RSA private key from Base64
 * PKCS#8 text held in CryptoUtil. It then decrypts the response's encryption field and derives the
 * key from the plaintext and signature with CryptoUtil.generateAuthKey. A failed response, a
 * missing signature, a failed or empty decryption, or a null key each publishes a failure instead.
 */
package com.privinia.ai.android.common.vms

import android.os.Build
import android.util.Base64
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.common.model.AuthBean
import com.privinia.ai.android.common.util.CryptoUtil
import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

class AuthResultCollector<T>(val vm:CommonVM) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast is unchecked for the generic argument, so only a value that is not a Rest fails
        // here, with ClassCastException.
        value as Rest<AuthBean>
        if(!value.isSuccess) vm.authResult.update(Rest.fail(error_msg = "验签失败"))
        else{
            val signature = CryptoUtil.getSignature(BaseApplication.application)
            if(signature == null) vm.authResult.update(Rest.fail(error_msg = "签名获取失败"))
            else{
                // A missing payload becomes an empty string, which decodes to no bytes and ends in
                // a failure, through either the catch or the empty check.
                val data = value.value?.encryption?:""
                val privateBase64 = CryptoUtil.encryptAES.second
                val pk8Data = Base64.decode(privateBase64,Base64.NO_WRAP)
                // Key parsing sits outside the try below, so a malformed key throws out of emit
                // instead of publishing a failure.
                val keyFactory = KeyFactory.getInstance("RSA")
                val privateKey = keyFactory.generatePrivate(PKCS8EncodedKeySpec(pk8Data))
                // Decrypt the server payload with RSA-OAEP (SHA-256); any failure yields null
                val rawData = try {
                    val data64 = Base64.decode(data, Base64.NO_WRAP)
                    val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
                    cipher?.init(Cipher.DECRYPT_MODE, privateKey,
                        OAEPParameterSpec(
                            "SHA-256", "MGF1", MGF1ParameterSpec.SHA256,
                            PSource.PSpecified.DEFAULT),
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) SecureRandom.getInstanceStrong()
                        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) SecureRandom.getInstance("SHA1PRNG")
                        else SecureRandom()
                    )
                    String(cipher?.doFinal(data64)!!,Charset.forName("UTF-8"))
                } catch (e: Exception) {
                    null
                }
                if(rawData == null || rawData.isEmpty()){
                    vm.authResult.update(Rest.fail(error_msg = "验签失败"))
                }else{
                    val authKey = CryptoUtil.generateAuthKey(rawData,signature)
                    // On this path CryptoUtil.authKey is set to an empty string when no key is
                    // derived, so it does not keep an earlier key.
                    CryptoUtil.authKey = authKey ?: ""
                    vm.authResult.update(authKey?.let { Rest.success(it) } ?: Rest.fail(error_msg = "验签失败"))
                }
            }
        }
    }
}
