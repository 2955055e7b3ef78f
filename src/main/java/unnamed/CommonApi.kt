/*
 * Retrofit calls that each POST to a full URL given per call; the caller runs each returned Call
 * and unwraps the BaseResp.
 */
package unnamed

import com.privinia.ai.android.base.bean.BaseResp
import com.privinia.ai.android.common.model.AppVersionBean
import com.privinia.ai.android.common.model.AuthBean
import com.privinia.ai.android.common.model.VoicegineAuthData
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The common API: auth handshake, voice token and version check.
 */
interface CommonApi {
    @POST
    fun post(@Url url: String, @Body body: RequestBody): Call<BaseResp<AuthBean>>

    /**
     * There is no body, so the request carries only what the URL holds.
     */
    @POST
    fun getToken(@Url url: String): Call<BaseResp<VoicegineAuthData>>

    @POST
    fun getVersion(@Url url: String): Call<BaseResp<AppVersionBean>>
}
