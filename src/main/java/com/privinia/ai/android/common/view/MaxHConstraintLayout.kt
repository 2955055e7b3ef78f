package com.privinia.ai.android.common.view

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Adds no measuring rule of its own.
 */
class MaxHConstraintLayout protected constructor() : ConstraintLayout(null, null) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passes both specs through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
