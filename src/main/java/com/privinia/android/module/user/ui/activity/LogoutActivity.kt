/*
 * Shows a vertical list with two ways to delete the account, built lazily and attached to the
 * RecyclerView in initViews. The first option opens a confirmation sheet, and its action button
 * calls logout on the view model. The result comes back through logoutResult, observed in
 * initObserve: success clears the local session via UserManager, and failure shows a retry toast
 * while the user stays on this screen. The second option opens the account-cancellation web page
 * in WebViewActivity, with the current device id from DeviceSettings in the query string.
 */
package com.privinia.android.module.user.ui.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.privinia.ai.android.base.core.DeviceSettings
import com.privinia.ai.android.common.ui.WebViewActivity
import com.privinia.android.module.user.UserManager
import com.privinia.android.module.user.databinding.ActivityUserInfoDetailBinding
import com.privinia.android.module.user.ui.adapter.LogoutAdapter
import com.privinia.android.module.user.vm.UserVM
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ClickData
import unnamed.ItemData
import unnamed.SheetFragment
import com.privinia.ai.android.base.utils.ToastUtils

/**
 * 注销账号
 */
@AndroidEntryPoint
@Route(path = "/user/log_out")
class LogoutActivity : Hilt_LogoutActivity<ActivityUserInfoDetailBinding, UserVM>() {
    /**
     * Scoped to this activity, so the sheet's action and the observer in initObserve use the same
     * view model instance.
     */
    private val userVMDelegate by viewModels<UserVM>()

    /**
     * The click lambdas capture this activity as the context for the sheet and the web page.
     * Because of lazy, the list is built only when initViews first reads it.
     */
    private val logoutAdapter by lazy {
        val adapter = LogoutAdapter()

        // The lazy value is the ItemData returned by apply, not the bare LogoutAdapter, and it is
        // what initViews assigns as the RecyclerView adapter.
        ItemData<ClickData>(adapter).apply {
            setItems(
                listOf<ClickData>(
                    ClickData(
                        title = "注销本app使用数据",
                        desc = "一个账号可以同时访问示例商城多个产品，您可以注销本app使用数据",
                        action = {
                            SheetFragment.show(
                                activity = this@LogoutActivity,
                                title = "确认注销账号",
                                content = "注销后，你将无法访问示例助手的所有服务。注销账号后将永远无法找回历史记录",
                                closeBtn = "取消",
                                actionBtn = "注销",
                                close = null,
                                action = {
                                    userVMDelegate.logout()
                                })
                        }),

                    ClickData(
                        title = "注销统一账号",
                        desc = "您可以永久注销自己的账号，注销后原账号将无法在示例商城产品登录，所有产品数据将无法找回",
                        action = {
                            WebViewActivity.start(
                                context = this@LogoutActivity,
                                url = "https://account.example/user/account/cancel_apply?f=example_android&s=${
                                    DeviceSettings.getDeviceId(true)
                                }&v=1.0.0",
                                title = "注销账号"
                            )
                        })
                )
            )
        }
    }

    /**
     * Observing with this activity as lifecycle owner means results are delivered only while it is
     * active.
     */
    override fun initObserve() {
        userVMDelegate.logoutResult.observe(this) {
            if (it.isSuccess) {
                UserManager.logout()
            } else {
                ToastUtils.showToast("注销失败，请重试")
            }
        }
    }

    override fun initData() {
        userVMDelegate.loadData()
    }

    /**
     * The list is laid out vertically and not reversed, so the options appear in the order given
     * to setItems.
     */
    override fun ActivityUserInfoDetailBinding.initViews() {
        binding.titleView.setTitle("注销账号")
        binding.itemListView.run {
            adapter = logoutAdapter
            layoutManager = LinearLayoutManager(this@LogoutActivity, LinearLayoutManager.VERTICAL, false)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
