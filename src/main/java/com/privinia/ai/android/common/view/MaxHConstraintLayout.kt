/*
 * Subclasses ConstraintLayout but only forwards both measure specs unchanged, so it measures
 * exactly as ConstraintLayout does.
 */
package com.privinia.ai.android.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class MaxHConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
