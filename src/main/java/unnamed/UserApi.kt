/*
 * Declares Retrofit calls for the user service. Every method takes its full endpoint through @Url
 * instead of a fixed path, so each caller chooses the address. All are POST and return a Call of
 * BaseResp wrapping the typed payload; nothing is sent until the caller executes or enqueues the
 * Call.
 */
package unnamed

import com.privinia.ai.android.base.bean.BaseResp
import com.privinia.ai.android.common.model.GeeTestData
import com.privinia.ai.android.common.model.UpLoadBean
import com.privinia.android.module.user.model.ThreeLoginBean
import com.privinia.android.module.user.model.UserInfo
import com.privinia.android.module.user.model.UserInfoDetail
import com.privinia.android.module.user.model.VerifyCodeBean
import com.privinia.android.module.user.model.WechatLoginTokenResponseBean
import com.privinia.android.module.user.utils.CaptchaTypeBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * The user API: account, privacy data, history, feedback and upload, captcha and login.
 */
interface UserApi {
    /**
     * Payload typed Any?, so only BaseResp's own fields carry meaning and the data may be null.
     */
    @POST
    fun cancelAccount(@Url url: String): Call<BaseResp<Any?>>

    @POST
    fun getCurrentUser(@Url url: String): Call<BaseResp<UserInfoDetail>>

    /**
     * The body is a prebuilt RequestBody, so the caller sets its content type and fields.
     */
    @POST
    fun downloadUserInfo(@Url url: String, @Body body: RequestBody): Call<BaseResp<Any?>>

    @POST
    fun deleteHistory(@Url url: String, @Body body: RequestBody): Call<BaseResp<Any?>>

    @POST
    fun geetestInit(@Url url: String, @Body body: RequestBody): Call<BaseResp<GeeTestData>>

    @POST
    fun getCaptchaType(@Url url: String): Call<BaseResp<CaptchaTypeBean>>

    @POST
    fun sendMobileCode(@Url url: String, @Body body: RequestBody): Call<BaseResp<VerifyCodeBean>>

    @POST
    fun quickLogin(@Url url: String, @Body body: RequestBody): Call<BaseResp<UserInfo>>

    @POST
    fun userLogin(@Url url: String, @Body body: RequestBody): Call<BaseResp<UserInfo>>

    @POST
    fun threeLogin(@Url url: String, @Body body: RequestBody): Call<BaseResp<ThreeLoginBean>>

    @POST
    fun feedBack(@Url url: String, @Body body: RequestBody): Call<BaseResp<Any>>

    /**
     * Multipart form: the file part plus a text part named up_type that carries the upload type.
     */
    @Multipart
    @POST
    fun upload(@Url url: String, @Part file: MultipartBody.Part, @Part("up_type") type: RequestBody): Call<BaseResp<UpLoadBean>>

    /**
     * Form-encoded: sends code as the field named code in the POST body.
     */
    @FormUrlEncoded
    @POST
    fun weixinCodeToToken(@Url url: String, @Field("code") code: String): Call<BaseResp<WechatLoginTokenResponseBean>>

    @POST
    fun oneLoginWithGeetest(@Url url: String, @Body body: RequestBody): Call<BaseResp<UserInfo>>
}
