/*
 * Two fixed ResponseType values: ERROR with code 100 and SUCCESS with code 200, each with its own
 * message.
 */
package com.privinia.ai.android.common.helper

import unnamed.ResponseType

/**
 *  描述: 响应码枚举类
 */
enum class ResponseCodeEnum : ResponseType {
    ERROR {
        override val message: String get() = "处理失败"
        override val code: Int get() = 100
    },

    SUCCESS {
        override val message: String get() = "成功"
        override val code: Int get() = 200
    },
}
