package com.privinia.android.module.home

import com.privinia.ai.android.base.BaseApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiConfig

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun initDependsRunsTheModulesStartupTasks() {
        BaseApplication.application.initDepends()
        assertTrue(BaseApplication.application.initialized)
        assertNotNull(ApiConfig.routerHomeService())
    }
}
