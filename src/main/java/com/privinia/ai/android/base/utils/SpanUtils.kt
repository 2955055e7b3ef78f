package com.privinia.ai.android.base.utils

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Builds a TextView's text piece by piece; appendClickable makes the last appended piece a link
 * in the given colour.
 */
class SpanUtils(private val textView: TextView) {
    private val builder = SpannableStringBuilder()
    private var lastStart = 0

    fun append(text: String) {
        lastStart = builder.length
        builder.append(text)
    }

    fun appendClickable(color: Int, onClick: () -> Unit) {
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }, lastStart, builder.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Makes the text appended last clickable, handing the click to listener. */
    fun setClickSpan(color: Int, listener: View.OnClickListener) = appendClickable(color) { listener.onClick(textView) }

    fun create() {
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = builder
    }
}
