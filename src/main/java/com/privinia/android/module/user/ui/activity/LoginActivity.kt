/*
 * initViews sends every login way through agreed(), which refuses and shows a toast while the
 * agreement box is unticked. tvZDM logs in on this screen through loginVm with a one-click login
 * helper. The list item and tvAccountLogin open /user/login_detail with the way's title. initData
 * watches loginVm.userInfoResult: a result with an authen cookie is stored, home opens and this
 * screen finishes; any other result shows its error message.
 */
package com.privinia.android.module.user.ui.activity

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privinia.android.module.user.UserManager
import com.privinia.android.module.user.databinding.ActivityLoginBinding
import com.privinia.android.module.user.module.login.GeeTestOneLogin
import com.privinia.android.module.user.module.login.LoginAbleEnum
import com.privinia.android.module.user.ui.adapter.ThreeLoginAdapter
import com.privinia.android.module.user.vm.LoginActivityVM
import com.privinia.android.module.user.vm.LoginVm
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import unnamed.ItemData
import unnamed.showToastForActivity

/**
 * The login entry: one-click login (tvZDM), the other ways (rvLogin, tvAccountLogin) on the detail
 * screen. Every way needs the agreement ticked. Without LOGIN_CAN_BACK, back leaves the app.
 */
@AndroidEntryPoint
@Route(path = "/user/login")
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding, LoginActivityVM>() {
    private val loginVm: LoginVm by viewModels()

    override fun ActivityLoginBinding.initViews() {
        // A horizontal list with a single entry, LoginAbleEnum.ZDM.
        rvLogin.layoutManager = LinearLayoutManager(this@LoginActivity, RecyclerView.HORIZONTAL, false)
        rvLogin.adapter = ItemData<LoginAbleEnum>(ThreeLoginAdapter()).apply {
            setItems(listOf(LoginAbleEnum.ZDM))
            onItemClick = { _, _, item -> openDetail(item) }
        }
        tvAccountLogin.setOnClickListener { openDetail(LoginAbleEnum.CODE) }
        tvZDM.setOnClickListener {
            // Both get weak references, so neither holds the activity strongly.
            if (agreed()) loginVm.login(WeakReference(this@LoginActivity), GeeTestOneLogin(WeakReference(this@LoginActivity)))
        }
        // The extra defaults to false. Unless the caller passes true, back finishes this screen
        // and every activity below it in the task with the same affinity.
        if (!intent.getBooleanExtra("LOGIN_CAN_BACK", false)) {
            onBackPressedDispatcher.addCallback(this@LoginActivity, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishAffinity()
                }
            })
        }
    }

    override fun initData() {
        loginVm.userInfoResult.observe(this) {
            // A successful result without an authen cookie value also counts as failure and shows
            // error_msg.
            if (it.isSuccess && it.value?.cookie?.authen_cookie?.value != null) {
                UserManager.setUserInfo(it.value)
                UserManager.navigateToHome()
                finish()
            } else {
                showToastForActivity(it.error_msg)
            }
        }
    }

    /**
     * Returns the tick state; the toast appears only when it is false.
     */
    private fun agreed(): Boolean = binding.agreement.getIsAgree().also {
        if (!it) showToastForActivity("请先阅读并同意用户协议和隐私政策")
    }

    private fun openDetail(type: LoginAbleEnum) {
        // The way's title travels under the key LOGING_TYPE, spelled that way, so the detail
        // screen must read that exact key.
        if (agreed()) ARouter.getInstance().build("/user/login_detail").withString("LOGING_TYPE", type.title).navigation(this)
    }
}
