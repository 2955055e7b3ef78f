/*
 * Hosts a third-party login screen. A progress layout shows on start and hides when LoginVm's
 * userInfoResult emits; a failed result shows its error message and closes the screen. Results
 * from a child activity started with request code 83 are passed on: result 0 just closes, and
 * result 128 returns 128 with an intent carrying isRegister false and null session and id extras.
 * The toolbar's navigation click and the home menu item both finish the activity.
 */
package com.privinia.android.module.user.ui.activity

import android.content.Intent
import android.view.MenuItem
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.privinia.ai.android.base.mvvm.v.BaseActivity
import com.privinia.android.module.user.databinding.ActivityThreepartyloginBinding
import com.privinia.android.module.user.vm.LoginVm
import java.io.Serializable
import unnamed.ViewUtils
import unnamed.DefaultViewModelFactories
import unnamed.showToastForActivity

@Route(path = "/user/login_three")
class ThreePartyLoginActivity : BaseActivity<ActivityThreepartyloginBinding>() {

    companion object {
        const val DEFAULT_RESULT = 0
    }

    /**
     * The activity-scoped view model comes from the DefaultViewModelFactories factory, which wraps
     * the default provider factory.
     */
    private val loginVm: LoginVm by viewModels { DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory) }

    /**
     * Set to true on the first initData call, so the guarded block runs once per instance.
     */
    var loginStarted = false
    override fun initData() {
        ViewUtils.show(binding.progressLayout)
        if (!loginStarted) {
            loginStarted = true
        }
        // The observer follows the activity's lifecycle. On success it only hides the progress
        // layout and the screen stays open.
        loginVm.userInfoResult.observe(this) {
            ViewUtils.hide(binding.progressLayout)
            if (!it.isSuccess) {
                showToastForActivity(it.error_msg)
                finish()
            }
        }
    }

    override fun ActivityThreepartyloginBinding.initViews() {
        val intent = intent
        if (intent != null) {
            intent.getIntExtra("key_auth_platform", 0)
            intent.getStringExtra("register_channel")
        }

        with(toolbarBinding.toolbar) {
            // The toolbar becomes the support action bar through the AppCompat delegate, with the
            // up arrow shown.
            delegate.setSupportActionBar(this)
            delegate.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            setNavigationOnClickListener {
                finish()
            }
        }

        this@ThreePartyLoginActivity.intent?.getBooleanExtra("key_authority_start_login_flag", false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            83 ->{
                when (resultCode) {
                    0 -> finish()
                    128 -> {
                        // Casting null with as? gives each putExtra call a typed null, so Kotlin
                        // can pick the Serializable and String overloads; a bare null would match
                        // several overloads and not compile.
                        val dataIntent = Intent().apply {
                            putExtra("isRegister",false)
                            putExtra("sessBean", null as? Serializable)
                            putExtra("priviniaId", null as? String)
                        }
                        setResult(128,dataIntent)
                        finish()
                    }

                }
            }
        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Handles the up arrow when it arrives as a menu item; returning true consumes it, and
            // other items fall through to super.
            android.R.id.home -> {
                finish()
                return true
            }

            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

}
