/*
 * Base activity that reflectively inflates the binding named by its subclass's type argument and
 * sets it as content. It then runs ARouter field injection and optional EventBus registration
 * before calling initViews, initObserve and initData. It also lays content behind a transparent
 * status bar with dark icons and tracks whether it is resumed. Loading dialogs go through a lazily
 * created helper, which onDestroy dismisses.
 */
package com.privinia.ai.android.base.mvvm.v

import android.content.res.Resources
import android.graphics.Color
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.service.AutowiredService
import com.privinia.ai.android.base.BaseApplication
import com.privinia.ai.android.base.utils.network.AutoRegisterNetListener
import com.privinia.ai.android.base.utils.network.NetworkTypeEnum

import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType

import me.jessyan.autosize.AutoSizeCompat

import unnamed.BindEventBus
import org.greenrobot.eventbus.EventBus
import unnamed.LoadingHelper
import unnamed.LoadingView
import unnamed.NetListener
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.ViewInitializer

/**
 * activity 基类
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), ViewInitializer<VB>, NetListener,
    LoadingView {

    /**
     * Records that onCreate registered with EventBus, so onDestroy unregisters only in that case.
     */
    private var eventBusRegistered = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Starts true before the first onResume; it is false only between onPause and the next
     * onResume.
     */
    var resumed = true
        private set

    /**
     * Walks from the runtime class up to the nearest parameterized superclass and calls the static
     * inflate(LayoutInflater) of its first type argument. For example, LoginActivity :
     * BaseActivity<ActivityLoginBinding> gives ActivityLoginBinding.inflate(layoutInflater). It
     * throws if no parameterized superclass exists or if that argument is not a concrete class.
     */
    val binding: VB by lazy {
        val index = DEFAULT_INDEX
        var superClass: Class<*>? = javaClass
        var type: ParameterizedType? = null
        // 沿继承链查找第一个带泛型参数的父类
        while (type == null && superClass != null && superClass != Any::class.java) {
            if (superClass.genericSuperclass is ParameterizedType) {
                type = superClass.genericSuperclass as ParameterizedType
            }
            superClass = superClass.superclass
        }
        (type!!.actualTypeArguments[index] as Class<*>).getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as VB
    }

    /**
     * Applies AutoSize's density conversion on every main-thread lookup; calls from other threads
     * get unconverted resources.
     */
    override fun getResources(): Resources {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access of binding, so reflective inflation happens here, before any
        // field injection.
        setContentView(binding.root)
        // Injection is skipped until the application reports initialized, which leaves autowired
        // fields at their defaults.
        if (BaseApplication.application.initialized) {
            val service = ARouter.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?
            service?.autowire(this)
        }
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            eventBusRegistered = true
            EventBus.getDefault().register(this)
        }

        // 透明状态栏
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Layout extends under the status bar, so content must handle its own top inset.
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
        }

        // 设置状态栏字体符号为黑色风格
        window.run {
            // The light-status-bar flag needs API 23; older devices keep their default icons.
            if (SDK_INT >= 23) {
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        //注册网络监听
        lifecycle.addObserver(AutoRegisterNetListener(this))
        // Runs after content, injection and EventBus setup, so these hooks can use binding and
        // injected fields.
        binding.initViews()
        initObserve()
        initData()
    }

    override fun onDestroy() {
        loadingHelper.dismiss()
        if (eventBusRegistered)
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onNetworkChanged(type: NetworkTypeEnum) {

    }

    private val loadingHelper: com.privinia.ai.android.base.dialog.LoadingHelper by lazy { com.privinia.ai.android.base.dialog.LoadingHelper(this) }

    override fun showLoading(duration: Long?, cancelable: Boolean) {
        val helper = loadingHelper
        val reference: Reference<AppCompatActivity> = WeakReference<AppCompatActivity>(this)
        val activity = reference.get()
        // Shows nothing once the activity is finishing or its fragment state is saved. A null
        // duration falls back to the helper's delay.
        if (activity != null && !activity.isFinishing && !activity.supportFragmentManager.isStateSaved) {
            helper.show = true
            helper.startShow(
                activity.supportFragmentManager,
                activity.lifecycleScope,
                duration ?: helper.delay,
                cancelable
            )
        }
    }

    private val loadDefaultHelper: LoadingHelper by lazy { LoadingHelper(this, this) }

    override fun onLoadComplete() {
    }

    fun hideLoading() {
        loadingHelper.dismiss()
    }

}
