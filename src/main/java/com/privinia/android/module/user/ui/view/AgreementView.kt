/*
 * Shows a consent row made of a tappable box, whose selected flag records agreement, and a
 * sentence whose three highlighted terms open the matching agreement pages in WebViewActivity. The
 * companion's openers act only when the given context is an AppCompatActivity. onSelectClick flips
 * a view's selected state.
 */
package com.privinia.android.module.user.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.privinia.ai.android.R
import com.privinia.ai.android.base.utils.SpanUtils
import com.privinia.ai.android.common.ui.WebViewActivity
import unnamed.ViewClickListener

@Keep
class AgreementView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr){
    /**
     * Its selected flag is the agreement state, read by getIsAgree and set by agree.
     */
    private val cbAgree: ImageView
    private val tvContent: TextView
    init {
        inflate(context, R.layout.layout_agreement, this)
        cbAgree = findViewById(R.id.cbAgree)
        cbAgree.setOnClickListener(ViewClickListener(cbAgree, -1))
        tvContent = findViewById(R.id.tvContent)
        // Builds the sentence from appended text with three clickable segments, each opening one
        // document through the companion openers.
        SpanUtils(tvContent).also {
            it.append("请您阅读并同意")
            it.append(" 联通统一认证服务条款 ")
            it.appendClickable(ContextCompat.getColor(context, R.color.base_textColor), onClick = {
                openChinaUnicomAgreement(context, tvContent)
            })
            it.append("和")
            it.append(" 用户协议 ")
            it.appendClickable(ContextCompat.getColor(context, R.color.base_textColor), onClick = {
                openUserAgreement(context, tvContent)
            })
            it.append("以及")
            it.append(" 隐私政策 ")
            it.appendClickable(ContextCompat.getColor(context, R.color.base_textColor), onClick = {
                openPrivacyPolicy(context, tvContent)
            })
            it.append("并使用本机号码登录")
        }.create()
        // A transparent highlight stops tapped clickable text from showing a colored highlight.
        tvContent.highlightColor = ContextCompat.getColor(context, R.color.transparent)
    }


    /**
     * Stays false until something selects the box, because init never sets the selected flag.
     */
    fun getIsAgree(): Boolean {
        return cbAgree.isSelected
    }

    fun agree() {
        cbAgree.isSelected = true
    }

    companion object {
        @JvmStatic
        fun openUserAgreement(context: Context, view: View) {
            (context as? AppCompatActivity)?.let {
                WebViewActivity.start(it, "https://m.app.example/agreement?type=userAgreement", "用户协议")
            }

        }

        @JvmStatic
        fun openChinaUnicomAgreement(context: Context, view: View) {
            (context as? AppCompatActivity)?.let {
                WebViewActivity.start(it, "https://m.app.example/agreement?type=ChinaUnicom", "联通统一认证服务条款")
            }
        }
        @JvmStatic
        fun openPrivacyPolicy(context: Context, view: View) {
            (context as? AppCompatActivity)?.let {
                WebViewActivity.start(it, "https://m.app.example/agreement?type=privacyPolicy", "隐私政策")
            }
        }

        /** The agree box's tap: flips its selected flag. */
        @JvmStatic
        fun onSelectClick(image: ImageView, view: View) {
            view.isSelected = !view.isSelected
        }
    }
}
