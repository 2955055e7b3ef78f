/*
 * A plain enum of LOADING, IDLE and STREAM with no attached data.
 */
package com.privinia.android.module.home.ui.view

// 消息状态
enum class MsgState {
    LOADING, IDLE, STREAM
}
