/*
 * Declares Retrofit POST endpoints for chat features, each taking its request URL at call time
 * through @Url. Every method returns an unexecuted Call wrapping BaseResp, so the caller decides
 * whether to execute or enqueue it. The upload endpoint sends a multipart file part together with
 * an up_type text part.
 */
package unnamed

import com.privinia.ai.android.base.bean.BaseResp
import com.privinia.ai.android.common.model.UpLoadBean
import com.privinia.android.module.home.model.CardQuestion
import com.privinia.android.module.home.model.ChatReportData
import com.privinia.android.module.home.model.HistoryBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Chat接口
 */
interface ChatApi {

    /**
     * 获取卡片问题
     */
    @POST
    fun initQuestion(@Url url: String): Call<BaseResp<CardQuestion>>

    /**
     * 上传文件
     */
    @Multipart
    @POST
    fun upload(
        @Url url: String,
        @Part file: MultipartBody.Part,
        @Part("up_type") up_type: RequestBody
    ): Call<BaseResp<UpLoadBean>>

    /**
     * 获取历史记录
     */
    @POST
    fun historyChat(@Url url: String, @Body map: RequestBody): Call<BaseResp<List<HistoryBean>>>

    /**
     * Sends the caller-built request body unchanged, and types the response payload only as Any.
     */
    @POST
    fun updateZhipuGml(@Url url: String, @Body map: RequestBody): Call<BaseResp<Any>>

    /**
     * 获取报告数据
     */
    @POST
    fun getLabelList(@Url url: String): Call<BaseResp<ChatReportData>>

    /**
     * Takes no body, so the URL alone carries the request.
     */
    @POST
    fun privacyProtocolAgreeLog(@Url url: String): Call<BaseResp<Any>>

}
