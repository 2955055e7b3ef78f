/*
 * A title bar that reads its title from the BaseTitleView_title attribute and inflates
 * base_layout_title_bar into itself. Its back button runs backCallBack when one is set, and
 * otherwise finishes the hosting FragmentActivity.
 */
package com.privinia.ai.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity

import com.privinia.ai.android.R

@Keep
class BaseTitleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attributeSet, defStyleAttr) {

    private var tvTitle: TextView? = null

    var backCallBack: (() -> Unit)? = null
    private var title: String = ""

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.BaseTitleView).apply {
            title = getString(R.styleable.BaseTitleView_title) ?: ""
            // The typed array is released once the title is read, before the layout is inflated.
            recycle()
        }

        View.inflate(context, R.layout.base_layout_title_bar, this).apply {
            findViewById<FrameLayout>(R.id.fmBack).setOnClickListener {
                // If backCallBack is null and the context is not a FragmentActivity, a back click
                // does nothing.
                backCallBack?.invoke() ?: run {
                    (context as? FragmentActivity)?.finish()
                }
            }
            tvTitle = findViewById<TextView>(R.id.tvTitle).apply {
                text = title
            }
        }
    }


    /**
     * Only the shown text changes; the title field keeps the value read from XML.
     */
    fun setTitle(title: String) {
        tvTitle?.text = title
    }

}
