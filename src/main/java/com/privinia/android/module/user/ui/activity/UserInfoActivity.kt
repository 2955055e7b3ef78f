/*
 * Shows the user's account screen, reachable through the router path, with a header showing the
 * stored user id, edit, back, exit and filing-link controls, and a fixed vertical list of menu
 * rows. Most rows open another activity or a web page titled with the row's label. The last row
 * starts a version check on the shared CommonVM, and initData's observer turns that result into
 * either an update dialog or a toast. The exit button hands off to ClickDispatcher, which leads to
 * showLogoutSheet.
 */
package com.privinia.android.module.user.ui.activity

import android.content.Intent
import android.net.Uri

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.privinia.ai.android.common.ui.WebViewActivity
import com.privinia.ai.android.common.vms.CommonVM
import com.privinia.android.module.user.UserManager
import com.privinia.android.module.user.databinding.ActivityUserInfoBinding
import com.privinia.android.module.user.ui.adapter.UserInfoAdapter
import com.tencent.mmkv.MMKV

import dagger.hilt.android.AndroidEntryPoint

import unnamed.DismissDialog
import unnamed.ItemData
import unnamed.SheetFragment
import unnamed.UserItem
import unnamed.ClickDispatcher
import unnamed.showToastForActivity

@Route(path = "/user/user_info")
@AndroidEntryPoint
class UserInfoActivity : Hilt_UserInfoActivity<ActivityUserInfoBinding>() {

    private val commonViewModel by viewModels<CommonVM>()

    /**
     * Built lazily, so the rows and their click lambdas are created the first time initViews
     * assigns the adapter. Each lambda captures this activity, and the rows appear in list order.
     */
    private val infoItemAdapter: ItemData<UserItem> by lazy {
        ItemData<UserItem>(UserInfoAdapter()).apply {
            setItems(
                listOf(
                    UserItem("隐私设置", "") {
                        startActivity(Intent(this@UserInfoActivity, PrivacyManagerActivity::class.java))
                    },
                    UserItem("隐私政策简要版", "") {
                        WebViewActivity.start(this@UserInfoActivity, "https://m.app.example/agreement?type=privacyPolicySUM", "隐私政策简要版")
                    },
                    UserItem("用户协议", "") {
                        WebViewActivity.start(this@UserInfoActivity, "https://m.app.example/agreement?type=userAgreement", "用户协议")
                    },
                    UserItem("反馈", "") {
                        startActivity(Intent(this@UserInfoActivity, FeedBackActivity::class.java))
                    },
                    UserItem("数据管理", "") {
                        startActivity(Intent(this@UserInfoActivity, UserInfoManagerActivity::class.java))
                    },
                    UserItem("个人信息清单", "") {
                        WebViewActivity.start(this@UserInfoActivity, "https://m.app.example/agreement?type=personalInfoList", "个人信息清单")
                    },
                    UserItem("个人信息共享清单", "") {
                        WebViewActivity.start(this@UserInfoActivity, "https://m.app.example/agreement?type=personalInfoSharingList", "个人信息共享清单")
                    },
                    UserItem("版本更新", "1.0.0") {
                        // Only starts the request; the outcome reaches the user solely through the
                        // versionResult observer registered in initData.
                        commonViewModel.versionCheck()
                    }
                )
            )
        }
    }

    override fun initData() {
        // Observing with the activity as owner ties delivery to its lifecycle, so results arrive
        // only while the screen is active.
        commonViewModel.versionResult
            .observe(this) { bean ->
                if (bean.isSuccess) {
                    val value = bean.value
                    // A null payload counts as no update. Only have_new_version equal to 1 opens
                    // the dialog: 1 shows it, while 0 or 2 falls through to the up-to-date toast.
                    val showNewVersion = if (value != null) value.have_new_version == 1 else false
                    if (showNewVersion) {
                        val dialog = DismissDialog()
                        dialog.versionInfo = bean.value
                        dialog.show(supportFragmentManager, "VersionUpdateDialog")
                    } else {
                        showToastForActivity("已经是最新版本了")
                    }
                } else {
                    // Any unsuccessful result shows the same generic network-error string,
                    // whatever the cause.
                    showToastForActivity(getString(com.privinia.ai.android.R.string.base_network_error))
                }
            }
    }

    override fun ActivityUserInfoBinding.initViews() {
        binding.editView.setOnClickListener {
            startActivity(Intent(this@UserInfoActivity, UserInfoDetailActivity::class.java))
        }
        binding.exitView.setOnClickListener(ClickDispatcher(this@UserInfoActivity, 11))

        binding.itemListView.apply {
            adapter = infoItemAdapter
            layoutManager = LinearLayoutManager(this@UserInfoActivity, LinearLayoutManager.VERTICAL, false)
        }

        // If defaultMMKV() returns null, the safe call leaves the text null. A missing key yields
        // the empty default instead.
        binding.nameView.text = MMKV.defaultMMKV()?.decodeString("privinia_ai_user_id", "")

        binding.backView.setOnClickListener { onBackPressed() }

        binding.icpView.setOnClickListener {
            // Starting the view intent can throw, for example when no app handles it; the error is
            // dropped and nothing is shown.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn")))
            } catch (t: Throwable) {
            }
        }
    }

    companion object {
        /** The exit button's sheet (ClickDispatcher case 11). */
        @JvmStatic
        fun showLogoutSheet(activity: UserInfoActivity) {
            // The trailing block only calls UserManager.logout(); this sheet does not close or
            // leave the activity itself.
            SheetFragment.show(
                activity,
                "确认要退出吗",
                "退出登录不会丢失任何数据，但是退出后无法继续对话",
                "取消",
                "退出",
                null
            ) {
                UserManager.logout()
            }
        }
    }
}
