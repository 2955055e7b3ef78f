package com.privinia.android.module.user.ui.activity

import androidx.activity.viewModels
import com.privinia.ai.android.base.core.AppSettings
import com.privinia.android.module.user.databinding.ActivityUserManagerBinding
import com.privinia.android.module.user.vm.UserInfoManagerVM
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ChatDeleteEvent
import unnamed.ClickActionListener
import unnamed.ConfirmDialog
import unnamed.SwitchCheckedListener
import unnamed.ViewClickListener
import unnamed.ip
import unnamed.showToastForActivity

@AndroidEntryPoint
class UserInfoManagerActivity : BaseBindingActivity<ActivityUserManagerBinding>() {

    private val viewModel by viewModels<UserInfoManagerVM>()

    /**
     * Chats are deleted only from the confirm button. Cancel only closes the dialog.
     */
    fun showDeleteAllChatDialog() {
        ConfirmDialog.show(
            this,
            title = "删除所有会话",
            msg = "如点击确认删除，当前账户所有的历史对话将被清空，无法找回。确认要删除所有历史对话吗？",
            rightTitle = "确认",
            leftTitle = "取消",
            rightClickListener = {
                viewModel.deleteAllChat()
            }
        )
    }

    override fun initData() {
        viewBinding.removeChatView.setOnClickListener(ClickActionListener(this, 9))
        viewBinding.rightIconView.setOnClickListener(ViewClickListener(this, 8))
        viewModel.chatDeleteResult.observe(this) {
            if (it.isSuccess) {
                showToastForActivity(this, "删除成功")
                // ChatDeleteEvent is posted only on success. A failure just shows the server's
                // error message.
                ip.b().e(ChatDeleteEvent())
            } else {
                showToastForActivity(this, it.error_msg)
            }
        }
    }

    override fun ActivityUserManagerBinding.initView() {
        // Falls back to false both when the key is missing and when defaultMMKV returns null.
        switchView.isChecked = MMKV.defaultMMKV()
            ?.decodeBool(AppSettings.KEYS.DATA_MANAGER.name, false) ?: false
        // Attached after the saved state is applied, so restoring the switch does not fire the
        // listener.
        switchView.setOnCheckedChangeListener(SwitchCheckedListener())
    }
}
