package com.privinia.ai.android.common.helper

import unnamed.ResponseType

/**
 *  描述: 异常
 */
class ResponseException(val type: ResponseType, val msg: String): Exception()
