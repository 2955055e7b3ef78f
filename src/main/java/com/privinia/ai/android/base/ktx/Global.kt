/*
 * Shared JSON and UI helpers. One Gson instance serializes any object, and toRequestBody wraps
 * that JSON as an OkHttp body typed application/json. dpToPx converts density units, and
 * navigateAndFinish closes the calling activity after an ARouter route.
 */
package com.privinia.ai.android.base.ktx

import android.app.Activity
import android.util.TypedValue

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.privinia.ai.android.base.BaseApplication

import kotlin.math.roundToInt

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

val gson: Gson = Gson()
val prettyGson: Gson by lazy { GsonBuilder().setPrettyPrinting().create() }
val jsonMediaType: MediaType = "application/json".toMediaType()

fun Any.toJson(): String {
    return gson.toJson(this)
}

fun Any.toRequestBody(): RequestBody {
    return this.toJson().toRequestBody(jsonMediaType)
}

/**
 * Scales by the application's current display density, then rounds to the nearest pixel. For
 * example, 3 dp at density 1.5 gives 4.5, which rounds to 5 px. BaseApplication.application must
 * already be set.
 */
fun Int.dpToPx(): Int {
    val displayMetrics = BaseApplication.application.resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), displayMetrics).roundToInt()
}

fun Postcard.navigateAndFinish(activity: Activity) {
    this.navigation(activity, object : NavigationCallback {
        override fun onFound(postcard: Postcard?) {}
        override fun onLost(postcard: Postcard?) {}
        // The activity finishes only once the target is reached; lost or interrupted routes leave
        // it open.
        override fun onArrival(postcard: Postcard?) {
            activity.finish()
        }
        override fun onInterrupt(postcard: Postcard?) {}
    })
}
