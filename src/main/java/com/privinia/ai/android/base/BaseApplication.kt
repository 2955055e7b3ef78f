/*
 * Base Application that publishes itself and its base context through static companion fields and
 * forwards attachBaseContext, onCreate and onTerminate to a LoadModuleProxy. initDepends starts
 * the proxy's background initialization on the Default dispatcher. It then runs each foreground
 * initializer in order on the calling thread, logging each result and its time. onTerminate
 * cancels the coroutine scope and clears pending toast state.
 */
package com.privinia.ai.android.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import androidx.multidex.MultiDexApplication

import com.privinia.ai.android.base.utils.ToastUtils

import kotlin.LazyThreadSafetyMode
import kotlin.system.measureTimeMillis

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import unnamed.JPLifecycleCallBack
import unnamed.LoadModuleProxy

open class BaseApplication : MultiDexApplication() {

    /**
     * MainScope runs on the main dispatcher, and the lazy is unsynchronized, so the first access
     * should come from a single thread.
     */
    val mCoroutineScope by lazy(mode = LazyThreadSafetyMode.NONE){
        MainScope()
    }

    var initialized = false
        private set

    private val mLoadModuleProxy by lazy(mode = LazyThreadSafetyMode.NONE,) { LoadModuleProxy() }

    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        context = base
        application = this
        mLoadModuleProxy.attachBaseContext(base)
    }

    /*后台初始化与前台逐个初始化*/
    fun initDepends() = mCoroutineScope.launch(Dispatchers.Default) {
        mLoadModuleProxy.initInBackground()
    }.run {
        val time = measureTimeMillis {
            mLoadModuleProxy.dependInitializers().forEach { f ->
                val result: String
                val costTime = measureTimeMillis { result = f() }
                Log.d("BaseApplication", "initDepends: $result : $costTime ms")
            }
        }

        // Set once every foreground initializer has returned; the background job launched above
        // may still be running.
        initialized = true
        Log.d("BaseApplication", "初始化完成 $time ms")
    }

    override fun onCreate() {
        super.onCreate()
        // The lifecycle callback is registered before the proxy's onCreate runs.
        registerActivityLifecycleCallbacks(JPLifecycleCallBack())
        mLoadModuleProxy.onCreate(this)
    }

    final override fun onTerminate() {
        super.onTerminate()
        mLoadModuleProxy.onTerminate(this)
        // Cancelling the scope also stops the background initialization if it has not finished.
        mCoroutineScope.cancel()

        //强制取消Toast
        ToastUtils.toastRef?.get()?.cancel()
        ToastUtils.toastRef = null
        //强制移除所有handler消息
        ToastUtils.mToastHandler.value.removeCallbacksAndMessages(null)

    }

    /**
     * Both fields are assigned in attachBaseContext, and reading them before that throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        @Suppress("ObjectPropertyName")
        @SuppressLint("StaticFieldLeak")
        lateinit var application: BaseApplication

        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
    }
}
