/*
 * Application-wide module hooks. onAttach publishes the instance, onCreate sets up MMKV and onInit
 * hands the shared coroutine scope to ApiConfig. startupTasks builds a list of init closures, each
 * returning a label for logging: router tables, the network callback, crash reporting, then the
 * home service refresh. The list is filled only in the main process, so every other process gets
 * an empty list.
 */
package com.privinia.ai.android.common

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Bundle
import android.os.Process

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.privinia.ai.android.base.BaseApplication
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import unnamed.ApiConfig
import unnamed.AppLifecycleState
import unnamed.AppModule
import unnamed.AppStartup
import unnamed.NetworkModule
import unnamed.NetworkStateClient
import unnamed.OkHttpModule
import unnamed.SystemPropertyUtils

class CommonApplication : AppModule, AppStartup {
    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: CommonApplication? = null
    }

    /**
     * Because of SupervisorJob, one failed child coroutine does not cancel the others started in
     * this scope.
     */
    val coroutineScope by lazy {
        CoroutineScope(SupervisorJob())
    }

    /** The app's singleton component: the network bindings and the repositories built on them. */
    val component by lazy { NetworkModule(SystemPropertyUtils(), SystemPropertyUtils(), OkHttpModule(), ApiConfig) }

    override fun onCreate(application: Application) {
        MMKV.initialize(BaseApplication.application)
    }

    override fun onAttach(baseContext: Context) {
        // Until this hook runs, instance stays null.
        instance = this
    }

    override fun onInit(application: Application) {
        // This first access creates the lazy scope.
        ApiConfig.initCoroutineScope(coroutineScope)
    }

    override fun startupTasks(): List<() -> String> {
        return mutableListOf<() -> String>().apply {
            // The main process is the one whose running name equals the manifest process name. For
            // example, a process "pkg:push" compared with "pkg" gives false and no tasks.
            var isCurMainProcess = false
            val myPid = Process.myPid()
            val packageManager = BaseApplication.application.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(BaseApplication.application.packageName, 0)
            val runProcessName = applicationInfo.processName
            val manager = BaseApplication.application.getSystemService(Context.ACTIVITY_SERVICE)
                    as ActivityManager
            val processInfos = manager.runningAppProcesses
            for (processInfo in processInfos) {
                val pid = processInfo.pid
                if (pid == myPid) {
                    isCurMainProcess = processInfo.processName == runProcessName
                    // Only the entry for our own pid matters. If none matches, the flag stays
                    // false.
                    break
                }
            }
            // The startup tasks only run in the main process
            if (isCurMainProcess) {
                add({
                    // Without an APK's dex files to scan, the generated route tables are added here,
                    // before init, which takes the interceptor service from them.
                    mutableMapOf<String, Class<out IRouteGroup>>().also { `ARouter$$Root$$app`().loadInto(it) }
                        .plus("arouter" to `ARouter$$Group$$arouter`::class.java)
                        .forEach { (group, table) -> LogisticsCenter.addRouteGroupDynamic(group, table.newInstance()) }
                    ARouter.init(BaseApplication.application)
                    "Router -->> init complete"
                })
                add({
                    // The builder's default request is passed unchanged.
                    val request = NetworkRequest.Builder().build()
                    val connectivityManager =
                        BaseApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE)
                                as ConnectivityManager
                    // This registers the shared callback whose listener slot
                    // AutoRegisterNetListener fills and clears. No network events reach a listener
                    // until this task has run.
                    connectivityManager.registerNetworkCallback(
                        request,
                        NetworkStateClient.networkCallback
                    )
                    "NetworkStateClient -->> init complete"
                })
                // Java, native and ANR crash logs are on, and the other log types are off. This is
                // set before the UMConfigure calls below.
                add({
                    val bundle = Bundle()
                    bundle.putBoolean("enableJavaLog", true)
                    bundle.putBoolean("enableNativeLog", true)
                    bundle.putBoolean("enableANRLog", true)
                    bundle.putBoolean("enableNetLog", false)
                    bundle.putBoolean("enablePaLog", false)
                    bundle.putBoolean("enableLaunchLog", false)
                    bundle.putBoolean("enableMemLog", false)
                    UMCrash.initConfig(bundle)
                    UMConfigure.setLogEnabled(false)
                    // preInit and init both take the same key and secret, so the two calls must
                    // change together.
                    UMConfigure.preInit(
                        BaseApplication.application,
                        "YOUR_UMENG_APP_KEY",
                        "YOUR_UMENG_PUSH_SECRET"
                    )
                    UMConfigure.init(
                        BaseApplication.application,
                        "YOUR_UMENG_APP_KEY",
                        "android",
                        1,
                        "YOUR_UMENG_PUSH_SECRET"
                    )
                    "UmManager -->> init complete"
                })
                // If routerHomeService returns null, or refresh returns null, the task reports an
                // empty string instead of its label, so it still yields a String.
                add({
                    ApiConfig.routerHomeService()?.refresh()?.run {
                        "RouterHomeServiceImpl -->> init complete"
                    } ?: ""
                })
            }
        }
    }

    override fun onForegroundChanged(isForeground: Boolean) {
        val state = AppLifecycleState.state
    }

    override fun onLowMemory() {

    }
}
