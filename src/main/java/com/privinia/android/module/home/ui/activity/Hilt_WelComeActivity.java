/*
 * Abstract VMActivity base with binding and ViewModel type parameters. Its constructor registers a
 * WelComeActivityInjector, holding this activity, as a context-available listener. A single o1,
 * created lazily from this activity, serves every h() call. The default ViewModel factory is
 * whatever DefaultViewModelFactories builds from this activity and the inherited default.
 */
package com.privinia.android.module.home.ui.activity;

import com.privinia.ai.android.common.ui.VMActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import unnamed.WelComeActivityInjector;
import unnamed.DefaultViewModelFactories;
import unnamed.o1;
import unnamed.yy;

public abstract class Hilt_WelComeActivity<VB extends ViewBinding, VM extends ViewModel> extends VMActivity<VB, VM> implements yy {
  public volatile o1 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_WelComeActivity() {
    addOnContextAvailableListener(new WelComeActivityInjector(this));
  }

  @Override
  public final Object h() {
    // First check skips locking on the common path; the second, under the lock, ensures only one
    // o1 is ever assigned.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new o1(this);
        }
      }
    }
    return componentManager.h();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
