/*
 * Wraps three server calls, each as a Flow from buildFlow whose block emits one Rest result. Each
 * awaits the Retrofit Call, maps error_code 0 to a success with the response data and any other
 * code to a failure with that code, and converts thrown exceptions into failures. The auth call
 * first builds its body from signing and key material.
 */
package com.privinia.ai.android.common.repository

import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.base.ktx.toRequestBody
import com.privinia.ai.android.common.model.AppVersionBean
import com.privinia.ai.android.common.model.AuthBean
import com.privinia.ai.android.common.model.VoicegineAuthData
import com.privinia.ai.android.common.util.CryptoUtil
import java.util.concurrent.CancellationException
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.await
import unnamed.CommonApi
import unnamed.BaseRepository
import kotlinx.coroutines.flow.Flow

class CommonRepository @Inject constructor() : BaseRepository(null) {
    /**
     * Field-injected, so it must be set before any method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApi: CommonApi

    fun apiAuth(): Flow<Rest<AuthBean?>> {
        return buildFlow {
            val result = try {
                // Runs before every CryptoUtil read below, so the signature, keystore key and
                // public key are all taken after key setup.
                CryptoUtil.initKeys()
                val authMaps = HashMap<String, String>()
                authMaps["sign"] = CryptoUtil.signature
                // When loadKeystore returns null, the keystore entry is left out and the request
                // goes out with only sign and c_pubkey.
                CryptoUtil.loadKeystore(BaseApplication.application)?.let {
                    authMaps["keystore"] = CryptoUtil.encrypt(it, CryptoUtil.key())
                }
                // Only the first element of the pair is sent, wrapped in PEM header and footer
                // lines with a blank line before the footer.
                CryptoUtil.encryptAES.let { pair ->
                    authMaps["c_pubkey"] = "-----BEGIN PUBLIC KEY-----\n${pair.first}\n\n-----END PUBLIC KEY-----"
                }
                val resp = mApi.post(
                        "/api/v1/auth",
                        authMaps.toRequestBody()
                ).await()
                // A zero code still allows null data, since the success type is nullable.
                if (resp.error_code == 0) {
                    Rest.success(resp.data)
                } else {
                    Rest.fail(errorCode = resp.error_code, error_msg = resp.error_msg, deverMsg = resp.toString())
                }
            } catch (e: CancellationException) {
                // This catch must stay ahead of the Exception one, which would otherwise match
                // cancellation too and report it with the network message.
                e.printStackTrace()
                Rest.fail(e = e, error_msg = "已取消", deverMsg = e.message ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                // An HttpException keeps its HTTP status, so a 500 response becomes errorCode 500;
                // any other exception gets no code.
                if (e is HttpException) {
                    Rest.fail(e = e, errorCode = e.code(), error_msg = "数据异常")
                } else {
                    Rest.fail(e = e, error_msg = "貌似网络不太稳定，稍后重试", deverMsg = e.message ?: "")
                }
            }
            // Runs after both branches, so each run of this block emits one value, success or
            // failure.
            emit(result)
        }
    }

    /**
     * Same mapping as apiAuth, but with no key setup and no request body.
     */
    fun getVoicegineToken(): Flow<Rest<VoicegineAuthData?>> {
        return buildFlow {
            val result = try {
                val resp = mApi.getToken(
                        "/api/v1/tk"
                ).await()
                if (resp.error_code == 0) {
                    Rest.success(resp.data)
                } else {
                    Rest.fail(errorCode = resp.error_code, error_msg = resp.error_msg, deverMsg = resp.toString())
                }
            } catch (e: CancellationException) {
                e.printStackTrace()
                Rest.fail(e = e, error_msg = "已取消", deverMsg = e.message ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is HttpException) {
                    Rest.fail(e = e, errorCode = e.code(), error_msg = "数据异常")
                } else {
                    Rest.fail(e = e, error_msg = "貌似网络不太稳定，稍后重试", deverMsg = e.message ?: "")
                }
            }
            emit(result)
        }
    }

    /**
     * Same flow shape as the token call, pointed at the version endpoint.
     */
    fun versionCheck(): Flow<Rest<AppVersionBean?>> {
        return buildFlow {
            val result = try {
                val resp = mApi.getVersion(
                        "/api/v1/valid_version"
                ).await()
                if (resp.error_code == 0) {
                    Rest.success(resp.data)
                } else {
                    Rest.fail(errorCode = resp.error_code, error_msg = resp.error_msg, deverMsg = resp.toString())
                }
            } catch (e: CancellationException) {
                e.printStackTrace()
                Rest.fail(e = e, error_msg = "已取消", deverMsg = e.message ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is HttpException) {
                    Rest.fail(e = e, errorCode = e.code(), error_msg = "数据异常")
                } else {
                    Rest.fail(e = e, error_msg = "貌似网络不太稳定，稍后重试", deverMsg = e.message ?: "")
                }
            }
            emit(result)
        }
    }
}
