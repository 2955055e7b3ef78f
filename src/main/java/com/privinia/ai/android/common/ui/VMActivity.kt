package com.privinia.ai.android.common.ui

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.privinia.ai.android.base.mvvm.v.BaseActivity

/**
 * A screen with a binding and a ViewModel of type VM (which the screen gets through viewModels()).
 */
abstract class VMActivity<VB : ViewBinding, VM : ViewModel> : BaseActivity<VB>()
