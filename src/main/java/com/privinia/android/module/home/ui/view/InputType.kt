/*
 * Lists the chat input modes, each with a label and a drawable resource id exposed as icon.
 */
package com.privinia.android.module.home.ui.view

import com.privinia.ai.android.R

enum class InputType(msg: String, val icon: Int) {
    TEXT("文字", R.drawable.svg_voice),
    SPEECH("语音", R.drawable.ic_keyboard),
    SEND("发送", R.drawable.ic_chat_input_send),
}
