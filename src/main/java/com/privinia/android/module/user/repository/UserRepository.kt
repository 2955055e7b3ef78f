/*
 * Wraps each user-account call on UserApi in a Flow from buildFlow that emits one Rest value. The
 * calls cover account cancellation, profile, privacy download, history clearing, captcha and
 * GeeTest setup, SMS codes, several login routes, feedback and file upload. Every method follows
 * the same path: build the request parameters (encrypting phone numbers, passwords, codes or email
 * with rsa() where they appear), call the endpoint through mApi, await the Retrofit Call, then map
 * the response envelope's error_code, or any caught Exception, onto Rest.success or Rest.fail. The
 * only shared state is the lateinit mApi, which must be assigned before any returned flow runs.
 */
package com.privinia.android.module.user.repository

import com.privinia.ai.android.base.bean.Rest
import com.privinia.ai.android.base.ktx.toRequestBody
import com.privinia.ai.android.common.model.GeeTestData
import com.privinia.ai.android.common.model.GeeTestModel
import com.privinia.ai.android.common.model.UpLoadBean
import com.privinia.ai.android.common.model.UpLoadEnum
import com.privinia.ai.android.common.util.CryptoUtil
import com.privinia.android.module.user.model.ThreeLoginBean
import com.privinia.android.module.user.model.UserInfo
import com.privinia.android.module.user.model.UserInfoDetail
import com.privinia.android.module.user.model.VerifyCodeBean
import com.privinia.android.module.user.model.WechatLoginTokenResponseBean
import com.privinia.android.module.user.ui.dialog.CaptchaFlag
import com.privinia.android.module.user.utils.CaptchaTypeBean

import java.io.File
import java.util.concurrent.CancellationException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.HttpException
import retrofit2.await

import kotlinx.coroutines.flow.Flow
import unnamed.BaseRepository
import unnamed.UserApi
import unnamed.rsa

//用户相关网络请求
class UserRepository : BaseRepository(null) {
    /**
     * Every method reads this only inside its try block. If it is still unset when a flow runs,
     * the UninitializedPropertyAccessException is caught by the generic Exception branch and
     * emitted as the network-failure Rest, not thrown.
     */
    lateinit var mApi: UserApi

    /// 注销账号
    fun logout(): Flow<Rest<Any?>> = buildFlow {
        // The try is used as an expression, so success and every caught failure come out as one
        // Rest value passed to a single emit. A collector therefore receives exactly one item per
        // run.
        emit(try {
            // await() suspends until the Call completes. A non-2xx HTTP status throws
            // HttpException instead of returning, so rep is always a parsed response envelope.
            val rep =
                mApi.cancelAccount("https://api.service.example/api/v1/cancel_account").await()
            // error_code 0 marks success, and only then is rep.data returned. Any other code is
            // passed on with the server's message and the whole envelope's toString() as the
            // developer message. For example, error_code 1001 becomes Rest.fail(errorCode = 1001,
            // ...).
            if (rep.error_code == 0) {
                Rest.success(rep.data)
            } else {
                Rest.fail(errorCode = rep.error_code, error_msg = rep.error_msg, deverMsg = rep.toString())
            }
        } catch (ex: CancellationException) {
            // This catch must stay before catch (Exception).
            // java.util.concurrent.CancellationException extends IllegalStateException, and on the
            // JVM kotlinx.coroutines.CancellationException is an alias of it. Coroutine
            // cancellation therefore lands here and is emitted as a failed Rest with the cancelled
            // message instead of being rethrown.
            ex.printStackTrace()
            Rest.fail(ex, "已取消", ex.message ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
            // For HttpException, ex.code() is the HTTP status, so a 502 reply becomes errorCode
            // 502 with the data-error message. Every other exception, such as an I/O or parsing
            // failure, gets the unstable-network message plus ex.message, or empty text when there
            // is none.
            if (ex is HttpException) {
                Rest.fail(e = ex, errorCode = ex.code(), error_msg = "数据异常")
            } else {

                Rest.fail(ex, "貌似网络不太稳定，稍后重试", ex.message ?: "")
            }
        })
    }

    /// 获取个人信息
    fun getCurrentUserInfo(): Flow<Rest<UserInfoDetail>> = buildFlow {
        emit(try {
            val rep =
                mApi.getCurrentUser("https://api.service.example/api/v1/get_current_user").await()
            if (rep.error_code == 0) {
                // rep.data must already be a UserInfoDetail, because the flow's type fixes it.
                Rest.success(rep.data)
            } else {
                Rest.fail(errorCode = rep.error_code, error_msg = rep.error_msg, deverMsg = rep.toString())
            }
        } catch (ex: CancellationException) {
            ex.printStackTrace()
            Rest.fail(ex, "已取消", ex.message ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex is HttpException) {
                Rest.fail(e = ex, errorCode = ex.code(), error_msg = "数据异常")
            } else {
                Rest.fail(ex, "貌似网络不太稳定，稍后重试", ex.message ?: "")
            }
        })
    }

    /// 下载信息
    fun downloadPrivacy(email: String):Flow<Rest<Any?>> = buildFlow {
        emit(try {
            val map =  hashMapOf<String, Any?>()
            // The email is encrypted with rsa() before sending. The map is built inside the flow
            // block, so the encryption runs again on each collection.
            map["email"] = email.rsa()
            val rep =
                mApi.downloadUserInfo("https://api.service.example/api/v1/download_user_info", map.toRequestBody() ).await()
            if (rep.error_code == 0) {
                Rest.success(rep.data)
            } else {
                Rest.fail(errorCode = rep.error_code, error_msg = rep.error_msg, deverMsg = rep.toString())
            }
        } catch (ex: CancellationException) {
            ex.printStackTrace()
            Rest.fail(ex, "已取消", ex.message ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex is HttpException) {
                Rest.fail(e = ex, errorCode = ex.code(), error_msg = "数据异常")
            } else {
                Rest.fail(ex, "貌似网络不太稳定，稍后重试", ex.message ?: "")
            }
        })
    }

    /// 清空
    fun deleteAllHistory():Flow<Rest<Any?>> = buildFlow {
        emit(try {
            val map =  hashMapOf<String, Any>()
            // This method always sends delete_type 2 and no other field; callers cannot choose
            // another value.
            map["delete_type"] = 2
            val rep =
                mApi.deleteHistory("https://api.service.example/api/v1/delete_history", map.toRequestBody() ).await()
            if (rep.error_code == 0) {
                Rest.success(rep.data)
            } else {
                Rest.fail(errorCode = rep.error_code, error_msg = rep.error_msg, deverMsg = rep.toString())
            }
        } catch (ex: CancellationException) {
            ex.printStackTrace()
            Rest.fail(ex, "已取消", ex.message ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex is HttpException) {
                Rest.fail(e = ex, errorCode = ex.code(), error_msg = "数据异常")
            } else {
                Rest.fail(ex, "貌似网络不太稳定，稍后重试", ex.message ?: "")
            }
        })
    }

    /// 获取 GeeTest 配置
    fun geetTest(riskCode: String, isRiskControl: Boolean):Flow<Rest<GeeTestData>> = buildFlow {
        emit(try {
            val map =  hashMapOf<String, Any>()
            // The request body holds only the sign field, taken from CryptoUtil.signature. The
            // result is the GeeTest configuration as GeeTestData.
            map["sign"] = CryptoUtil.signature
            val rep =
                mApi.geetestInit("/api/v1/get_captcha_with_geetest_init", map.toRequestBody() ).await()
            if (rep.error_code == 0) {
                Rest.success(rep.data)
            } else {
                Rest.fail(errorCode = rep.error_code, error_msg = rep.error_msg, deverMsg = rep.toString())
            }
        } catch (ex: CancellationException) {
            ex.printStackTrace()
            Rest.fail(ex, "已取消", ex.message ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex is HttpException) {
                Rest.fail(e = ex, errorCode = ex.code(), error_msg = "数据异常")
            } else {
                Rest.fail(ex, "貌似网络不太稳定，稍后重试", ex.message ?: "")
            }
        })
    }

    /// 获取验证码类型
    fun getCaptchaType():  Flow<Rest<CaptchaTypeBean>>  = buildFlow {
        emit(try {
            val rep =
                mApi.getCaptchaType("https://api.service.example/api/v1/get_captcha_type").await()
            if (rep.error_code == 0) {
                Rest.success(rep.data)
            } else {
                Rest.fail(errorCode = rep.error_code, error_msg = rep.error_msg, deverMsg = rep.toString())
            }
        } catch (ex: CancellationException) {
            ex.printStackTrace()
            Rest.fail(ex, "已取消", ex.message ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex is HttpException) {
                Rest.fail(e = ex, errorCode = ex.code(), error_msg = "数据异常")
            } else {
                Rest.fail(ex, "貌似网络不太稳定，稍后重试", ex.message ?: "")
            }
        })
    }


    /// 获取验证码
    fun getVerifyCode(phoneNumber: String, flag: String, captcha: String, model: GeeTestModel?):  Flow<Rest<VerifyCodeBean>>  = buildFlow {
        emit(try {
            // Values are typed Any? because the GeeTest fields copied below may be null.
            val map =  hashMapOf<String, Any?>()
            map["flag"] = flag
            map["mobile"] = phoneNumber.rsa()
            map["type"] = 0
            // captcha is added only when it is non-empty. With captcha "" and model null, the body
            // holds just flag, the encrypted mobile and type 0.
            if (captcha.isNotEmpty()) {
                map["captcha"] = captcha
            }

            // All three GeeTest fields are added together, and only when a model is given. A null
            // model sends none of them.
            model?.let {
                map["geetest_challenge"] = it.geetest_challenge
                map["geetest_validate"] = it.geetest_validate
                map["geetest_seccode"] = it.geetest_seccode

            }

            val rep =
                mApi.sendMobileCode("https://api.service.example/api/v1/send_mobile_code", map.toRequestBody() ).await()
            if (rep.error_code == 0) {
                Rest.success(rep.data)
            } else {
                Rest.fail(errorCode = rep.error_code, error_msg = rep.error_msg, deverMsg = rep.toString())
            }
        } catch (ex: CancellationException) {
            ex.printStackTrace()
            Rest.fail(ex, "已取消", ex.message ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex is HttpException) {
                Rest.fail(e = ex, errorCode = ex.code(), error_msg = "数据异常")
            } else {
                Rest.fail(ex, "貌似网络不太稳定，稍后重试", ex.message ?: "")
            }
        })
    }


    /// 快速登录
    fun loginByCode(mobile: String, mobileCode: String):  Flow<Rest<UserInfo>>  = buildFlow {
        emit(try {
            val map =  hashMapOf<String, Any>()
            // The flag is fixed to CaptchaFlag.LOGIN.value. mobile_code_check_type is always
            // "msg", and both the phone number and the SMS code are encrypted with rsa().
            map["flag"] = CaptchaFlag.LOGIN.value
            map["mobile"] =  mobile.rsa()
            map["mobile_code_check_type"] = "msg"
            map["mobile_code"] =  mobileCode.rsa()
            map["type"] = 0
            val rep =
                mApi.quickLogin("https://api.service.example/api/v1/quick_login", map.toRequestBody() ).await()
            if (rep.error_code == 0) {
                Rest.success(rep.data)
            } else {
                Rest.fail(errorCode = rep.error_code, error_msg = rep.error_msg, deverMsg = rep.toString())
            }
        } catch (ex: CancellationException) {
            ex.printStackTrace()
            Rest.fail(ex, "已取消", ex.message ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex is HttpException) {
                Rest.fail(e = ex, errorCode = ex.code(), error_msg = "数据异常")
            } else {
                Rest.fail(ex, "貌似网络不太稳定，稍后重试", ex.message ?: "")
            }
        })
    }


    /// 用户登录
    fun userLogin(phone: String,
                  password: String,
                  captcha: String, model: GeeTestModel?):  Flow<Rest<UserInfo>>  {

        // Unlike most methods here, the map is built when userLogin is called, outside buildFlow.
        // rsa() runs once at call time, and every collection of the returned flow sends the same
        // map.
        val map =  hashMapOf<String, String?>()
        map["login_string"] = phone.rsa()
        map["password"] = password.rsa()
        // The captcha and GeeTest rules match getVerifyCode: an empty captcha is omitted, and a
        // null model adds no GeeTest fields.
        if (captcha.isNotEmpty()) {
            map["captcha"] = captcha
        }
        model?.let {
            map["geetest_challenge"] = it.geetest_challenge
            map["geetest_validate"] = it.geetest_validate
            map["geetest_seccode"] = it.geetest_seccode

        }



        return  buildFlow {
            emit(try {
                val rep =
                    mApi.userLogin("https://api.service.example/api/v1/user_login", map.toRequestBody() ).await()
                if (rep.error_code == 0) {
                    Rest.success(rep.data)
                } else {
                    Rest.fail(errorCode = rep.error_code, error_msg = rep.error_msg, deverMsg = rep.toString())
                }
            } catch (ex: CancellationException) {
                ex.printStackTrace()
                Rest.fail(ex, "已取消", ex.message ?: "")
            } catch (ex: Exception) {
                ex.printStackTrace()
                if (ex is HttpException) {
                    Rest.fail(e = ex, errorCode = ex.code(), error_msg = "数据异常")
                } else {

                    Rest.fail(ex, "貌似网络不太稳定，稍后重试", ex.message ?: "")
                }
            })
        }
    }


    /// 三方登录
    fun threeLogin(url: String, reqMap: Map<String, String>):  Flow<Rest<ThreeLoginBean>>  = buildFlow {
        emit(try {
            val rep =
                mApi.threeLogin(url, reqMap.toRequestBody() ).await()
            if (rep.error_code == 0) {
                Rest.success(rep.data)
            } else {
                Rest.fail(errorCode = rep.error_code, error_msg = rep.error_msg, deverMsg = rep.toString())
            }
        } catch (ex: CancellationException) {
            ex.printStackTrace()
            Rest.fail(ex, "已取消", ex.message ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex is HttpException) {
                Rest.fail(e = ex, errorCode = ex.code(), error_msg = "数据异常")
            } else {
                Rest.fail(ex, "貌似网络不太稳定，稍后重试", ex.message ?: "")
            }
        })
    }





    /// 用户反馈
    fun feedBack(content: String, sessionId: Int?, questionId: Int?, labelIds: String?, imgList: String?):  Flow<Rest<Any>>  = buildFlow {
        emit(try {
            // Each optional field is sent only when it carries a value. For example, content "hi",
            // sessionId 3 and all else null gives a body with just content and session_id. An
            // empty content string is dropped as well.
            val map = hashMapOf<String, Any>()
            if(content.isNotEmpty()){
                map["content"] = content
            }
            // imgList and labelIds are passed on as single strings. Null and empty strings are
            // both left out.
            if(imgList != null && imgList.isNotEmpty()){
                map["img_list"] = imgList
            }
            sessionId?.let {
                map["session_id"] = it
            }
            questionId?.let {
                map["question_id"] = it
            }
            if(labelIds != null && labelIds.isNotEmpty()){
                map["label_ids"] = labelIds
            }
            val rep =
                mApi.feedBack("https://api.service.example/api/v1/feed_back", map.toRequestBody() ).await()
            if (rep.error_code == 0) {
                Rest.success(rep.data)
            } else {
                Rest.fail(errorCode = rep.error_code, error_msg = rep.error_msg, deverMsg = rep.toString())
            }
        } catch (ex: CancellationException) {
            ex.printStackTrace()
            Rest.fail(ex, "已取消", ex.message ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex is HttpException) {
                Rest.fail(e = ex, errorCode = ex.code(), error_msg = "数据异常")
            } else {

                Rest.fail(ex, "貌似网络不太稳定，稍后重试", ex.message ?: "")
            }
        })
    }


    /// 上传文件
    fun upLoad(file: File, type:UpLoadEnum):  Flow<Rest<UpLoadBean>>  {
        // The parts are built when upLoad is called, not when the flow runs. OkHttp's
        // File.asRequestBody reads the file only while the request is written, so the file must
        // still exist and be readable when the flow is collected. The part is labelled
        // application/x-www-form-urlencoded whatever the file holds.
        val requestBody = file.asRequestBody(
            "application/x-www-form-urlencoded".toMediaType())

        // The form field is named "file", and the file's own name is sent as the part's filename.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestBody)

        // The upload type string from UpLoadEnum goes alongside as a separate text/plain part.
        val fileTypeRequestBody = type.type.toRequestBody("text/plain".toMediaType())

        return  buildFlow {
            emit(try {
                val rep =
                    mApi.upload("https://api.service.example/api/v1/upload", body,fileTypeRequestBody).await()
                if (rep.error_code == 0) {
                    Rest.success(rep.data)
                } else {
                    Rest.fail(errorCode = rep.error_code, error_msg = rep.error_msg, deverMsg = rep.toString())
                }
            } catch (ex: CancellationException) {
                ex.printStackTrace()
                Rest.fail(ex, "已取消", ex.message ?: "")
            } catch (ex: Exception) {
                ex.printStackTrace()
                if (ex is HttpException) {
                    Rest.fail(e = ex, errorCode = ex.code(), error_msg = "数据异常")
                } else {

                    Rest.fail(ex, "貌似网络不太稳定，稍后重试", ex.message ?: "")
                }
            })
        }
    }


    /// 用微信授权码换取登录 token
    fun getWXTokenByCode(code:String): Flow<Rest<WechatLoginTokenResponseBean>> = buildFlow {
        emit(try {
            val rep =
                mApi.weixinCodeToToken("https://api.service.example/third/weixin_code_2_token", code).await()

            if (rep.error_code == 0) {
                Rest.success(rep.data)
            } else {
                Rest.fail(errorCode = rep.error_code, error_msg = rep.error_msg, deverMsg = rep.toString())
            }
        } catch (ex: CancellationException) {
            ex.printStackTrace()
            Rest.fail(ex, "已取消", ex.message ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex is HttpException) {
                Rest.fail(e = ex, errorCode = ex.code(), error_msg = "数据异常")
            } else {

                Rest.fail(ex, "貌似网络不太稳定，稍后重试", ex.message ?: "")
            }
        })
    }



    /// 一键登录
    fun oneLogin(map:HashMap<String,Any>): Flow<Rest<UserInfo>> = buildFlow {
        emit(try {
            val rep =
                mApi.oneLoginWithGeetest("https://api.service.example/api/v1/one_login_with_geetest", map.toRequestBody() ).await()
            if (rep.error_code == 0) {
                Rest.success(rep.data)
            } else {
                Rest.fail(errorCode = rep.error_code, error_msg = rep.error_msg, deverMsg = rep.toString())
            }
        } catch (ex: CancellationException) {
            ex.printStackTrace()
            Rest.fail(ex, "已取消", ex.message ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (ex is HttpException) {
                Rest.fail(e = ex, errorCode = ex.code(), error_msg = "数据异常")
            } else {
                Rest.fail(ex, "貌似网络不太稳定，稍后重试", ex.message ?: "")
            }
        })
    }


}
