package com.privinia.ai.android.common.helper

/**
 *  描述: response body 异常
 */
class ResponseEmptyException :Exception()
