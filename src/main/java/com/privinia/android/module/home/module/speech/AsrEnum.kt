package com.privinia.android.module.home.module.speech

/**
 * Declaration order fixes each ordinal; reordering constants changes their ordinal values.
 */
enum class AsrEnum {
    //开始录音
    START,

    //结束录音
    END,

    //语音转文字
    TEXT
}
