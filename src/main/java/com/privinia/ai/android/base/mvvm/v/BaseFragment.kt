/*
 * Base fragment that reflectively inflates its binding in onCreateView. In onViewCreated it then
 * autowires ARouter fields, registers with EventBus when annotated, and calls initViews and
 * initData.
 */
package com.privinia.ai.android.base.mvvm.v

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.service.AutowiredService

import java.lang.ref.WeakReference

import unnamed.BindEventBus
import org.greenrobot.eventbus.EventBus
import unnamed.LoadingView
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.ViewInitializer

abstract class BaseFragment<VB : ViewBinding> : Fragment(), ViewInitializer<VB>,
    ViewBindingOwner<VB>, LoadingView {

    var eventBusRegistered = false

    /**
     * Non-null only between onCreateView and onDestroyView, which clears it so the destroyed view
     * is not held.
     */
    var binding: VB? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reads only this class's direct generic superclass, so the concrete fragment must extend
        // BaseFragment<SomeBinding> directly.
        binding = ViewBindingOwner.BindingInflater.inflate<VB>(this, layoutInflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Unlike BaseActivity, injection runs without checking whether the application is
        // initialized.
        val service = ARouter.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?
        service?.autowire(this)

        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            eventBusRegistered = true
            EventBus.getDefault().register(this)
        }
        // initViews is skipped if the binding is null, but initData still runs; there is no
        // initObserve call here.
        binding?.initViews()
        initData()
    }

    override fun onDestroy() {
        loadingHelper.dismiss()
        if (eventBusRegistered)
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private val loadingHelper: com.privinia.ai.android.base.dialog.LoadingHelper by lazy { com.privinia.ai.android.base.dialog.LoadingHelper(this) }

    override fun showLoading(duration: Long?, cancelable: Boolean) {
        // Passes the fragment by weak reference, along with the duration as given, which may be
        // null.
        loadingHelper.show(WeakReference(this), duration, cancelable)
    }


}
