/*
 * Each upload kind carries a type code and a media type string.
 */
package com.privinia.ai.android.common.model

import androidx.annotation.Keep

/**
 * 描述: 文件
 */
@Keep
enum class UpLoadEnum(val type: String, val request: String) {
    WAV("2", "audio/wav"),
    IMAGE("1", "image/*")
}
