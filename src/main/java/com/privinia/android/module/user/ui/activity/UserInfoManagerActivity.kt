/*
 * Data-management screen with a delete-all-chats row and a switch restored from MMKV. Tapping the
 * delete row leads to a confirmation sheet, whose action button calls deleteAllChat. The
 * chatDeleteResult observer then shows a toast. On success it also posts DeleteAllHistoryEvent on
 * the default EventBus.
 */
package com.privinia.android.module.user.ui.activity

import androidx.activity.viewModels
import com.privinia.ai.android.base.core.AppSettings
import com.privinia.android.module.user.databinding.ActivityUserManagerBinding
import com.privinia.android.module.user.vm.UserInfoManagerVM
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import unnamed.DeleteAllHistoryEvent
import unnamed.SheetFragment
import unnamed.SwitchCheckedListener
import unnamed.showToastForActivity
import unnamed.ClickActionListener
import unnamed.ViewClickListener

@AndroidEntryPoint
class UserInfoManagerActivity : Hilt_UserInfoManagerActivity<ActivityUserManagerBinding>() {

    private val viewModel by viewModels<UserInfoManagerVM>()

    /**
     * Only the action button reaches deleteAllChat. No close callback is given, so cancelling
     * makes no view-model call.
     */
    fun showDeleteAllChatDialog() {
        SheetFragment.show(
            this,
            title = "删除所有会话",
            content = "如点击确认删除，当前账户所有的历史对话将被清空，无法找回。确认要删除所有历史对话吗？",
            actionBtn = "确认",
            closeBtn = "取消",
            close = null,
            action = {
                viewModel.deleteAllChat()
            }
        )
    }

    override fun initData() {
        binding.removeChatView.setOnClickListener(ClickActionListener(this, 9))
        binding.rightIconView.setOnClickListener(ViewClickListener(this, 8))
        viewModel.chatDeleteResult.observe(this) {
            if (it.isSuccess) {
                showToastForActivity("删除成功")
                // DeleteAllHistoryEvent is posted only on success. A failure just shows the server's
                // error message.
                EventBus.getDefault().post(DeleteAllHistoryEvent())
            } else {
                showToastForActivity(it.error_msg)
            }
        }
    }

    override fun ActivityUserManagerBinding.initViews() {
        // Falls back to unchecked when the key is absent or defaultMMKV returns null.
        switchView.isChecked = MMKV.defaultMMKV()
            ?.decodeBool(AppSettings.KEYS.DATA_MANAGER.name, false) ?: false
        // The listener is attached after isChecked is restored, so restoring the stored value does
        // not reach it.
        switchView.setOnCheckedChangeListener(SwitchCheckedListener())
    }
}
