package com.privinia.android.module.home.ui.activity

import com.privinia.ai.android.base.BaseActivity
import com.privinia.android.module.home.databinding.HomeActivityTestBinding
import com.privinia.android.module.home.module.glm.GlmCore
import com.privinia.android.module.home.repository.HomeRepository
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import unnamed.ActivityLifecycleAction
import unnamed.ActivityStatusAction

@AndroidEntryPoint
class TestActivity : BaseActivity<HomeActivityTestBinding>() {

    @Inject
    lateinit var homeRepository: HomeRepository

    val glmCore by lazy {
        // A WeakReference does not keep this activity alive.
        GlmCore(WeakReference(this), homeRepository)
    }

    override fun initData() {

    }

    override fun HomeActivityTestBinding.bindViews() {
        // Both tools hold only weak references to this activity.
        val tools = listOf(
            ActivityStatusAction(WeakReference(this@TestActivity)),
            ActivityLifecycleAction(WeakReference(this@TestActivity))
        )
        tvHome.setOnClickListener { glmCore.setTools(tools) }
        tv1.setOnClickListener { }
        tv2.setOnClickListener { }
        tv3.setOnClickListener { }
        tv4.setOnClickListener { }
        tv5.setOnClickListener { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Touching the lazy glmCore here creates it if no click has used it yet.
        glmCore.destroy()
    }

    override fun onRestart() {
        super.onRestart()
        // Forwards the return from the stopped state.
        glmCore.onRestart()
    }
}
