/*
 * A test screen that wires its text views to GlmCore and to listener objects, each built with a
 * reference to this activity. GlmCore holds it only weakly and is told about onRestart and
 * onDestroy.
 */
package com.privinia.android.module.home.ui.activity

import com.privinia.android.module.home.databinding.HomeActivityTestBinding
import com.privinia.android.module.home.module.glm.GlmCore
import com.privinia.android.module.home.repository.HomeRepository
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import unnamed.GuideStepOne
import unnamed.GuideStepTwo
import unnamed.ClickActionListener
import unnamed.TestActivityClickListener
import unnamed.ViewClickHandler
import unnamed.ViewClickListener

@AndroidEntryPoint
class TestActivity : Hilt_TestActivity<HomeActivityTestBinding>() {

    @Inject
    lateinit var homeRepository: HomeRepository

    /**
     * Created on first access. Because onDestroy touches it too, it is built there if no click or
     * restart has already created it.
     */
    val glmCore by lazy {
        GlmCore(WeakReference(this), homeRepository)
    }

    override fun initData() {

    }

    override fun HomeActivityTestBinding.initViews() {
        // The same list is handed to GlmCore by tvHome and to the tv5 handler, so both work on the
        // same step instances.
        val tools = listOf(
            GuideStepOne(WeakReference(this@TestActivity)),
            GuideStepTwo(WeakReference(this@TestActivity))
        )
        tvHome.setOnClickListener { glmCore.setTools(tools) }
        tv1.setOnClickListener(TestActivityClickListener(this@TestActivity, 0))
        tv2.setOnClickListener(TestActivityClickListener(this@TestActivity, 1))
        tv3.setOnClickListener(ClickActionListener(this@TestActivity, 2))
        tv4.setOnClickListener(ViewClickListener(this@TestActivity, 4))
        tv5.setOnClickListener(ViewClickHandler(this@TestActivity, 2, tools))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, so GlmCore is released as the last step of teardown.
        glmCore.destroy()
    }

    override fun onRestart() {
        super.onRestart()
        glmCore.onRestart()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
