/*
 * Shows a notice that consent was already given, with two tappable agreement links and a withdraw
 * button. Tapping the button opens a confirmation sheet. Confirming deletes the stored user id and
 * session from MMKV, clears the in-memory user, saves false under the agreement key and closes
 * every activity in the task. The sheet helper sits in the companion, so it takes the activity as
 * an argument.
 */
package com.privinia.android.module.user.ui.activity

import androidx.core.content.ContextCompat
import com.privinia.ai.android.R
import com.privinia.ai.android.base.core.AppSettings
import com.privinia.ai.android.base.utils.SpanUtils
import com.privinia.android.module.user.UserManager
import com.privinia.android.module.user.databinding.ActivityPrivacyUndoBinding
import com.tencent.mmkv.MMKV
import unnamed.CacheUtil
import unnamed.SheetFragment
import unnamed.ActionClickListener
import unnamed.ViewClickListener

class PrivacyUndoActivity: Hilt_PrivacyUndoActivity<ActivityPrivacyUndoBinding>() {

    companion object{

        const val DEFAULT_CODE = 0

        @JvmStatic
        fun showUndoPrivacyDialog(activity: PrivacyUndoActivity) {
            // Every clearing step runs before finishAffinity, so consent is already withdrawn in
            // storage by the time the task's activities close.
            SheetFragment.show(
                activity = activity,
                title = "温馨提示",
                content = "撤回隐私政策授权后，您将退出青禾APP，无法继续体验青禾APP完整功能。确认继续撤回嘛？",
                actionBtn = "确认",
                closeBtn = "取消",
                close = null,
                action = {
                    // Drop the stored session, withdraw consent and close the app
                    MMKV.defaultMMKV()?.edit()?.remove("privinia_ai_user_id")?.apply()
                    MMKV.defaultMMKV()?.edit()?.remove("privinia_ai_user_sess")?.apply()
                    UserManager.setUserInfo(null)
                    CacheUtil.save(false, AppSettings.KEYS.AGREE_ACCEPT.name)
                    activity.finishAffinity()
                }
            )
        }
    }

    override fun initData() {
    }

    override fun ActivityPrivacyUndoBinding.initViews() {
        with(binding.tvContent) {
            // In SpanUtils each setClickSpan applies to the segment appended just before it, so
            // the first link covers the user agreement title and the second covers the privacy
            // policy title. create() then writes the built text into the TextView.
            SpanUtils(this).apply {
                append("您已同意过我们的")
                append(" 《用户使用协议》")
                setClickSpan(ContextCompat.getColor(this@PrivacyUndoActivity, R.color.base_colorPrimary), ViewClickListener(this@PrivacyUndoActivity, 6))
                append("和")
                append("《青禾个人信息保护政策》， ")
                setClickSpan(ContextCompat.getColor(this@PrivacyUndoActivity, R.color.base_colorPrimary), ActionClickListener(this@PrivacyUndoActivity, 12))
                append("如您希望改变授权范围，可以撤回同意。但请您留意，撤回同意后将退出青禾APP，无法继续体验青禾APP完整功能。")
            }.create()
        }

        // Nothing is cleared on this tap; the session and consent are removed only if the sheet's
        // confirm action runs.
        tvUndo.setOnClickListener {
            showUndoPrivacyDialog(this@PrivacyUndoActivity)
        }
    }
}
