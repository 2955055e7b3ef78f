/*
 * Base for a BaseActivity with one binding type. Its constructor registers a
 * SplashActivityInjector, holding this activity, to run when the activity's context becomes
 * available. h() builds a single o1 from this activity on first use and forwards to it. The
 * default ViewModel factory comes from DefaultViewModelFactories, given this activity and the
 * inherited factory.
 */
package com.privinia.android.module.home.ui.activity;

import com.privinia.ai.android.base.mvvm.v.BaseActivity;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import unnamed.SplashActivityInjector;
import unnamed.DefaultViewModelFactories;
import unnamed.o1;
import unnamed.yy;

public abstract class Hilt_SplashActivity<VB extends ViewBinding> extends BaseActivity<VB> implements yy {
  public volatile o1 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SplashActivity() {
    addOnContextAvailableListener(new SplashActivityInjector(this));
  }

  @Override
  public final Object h() {
    // The unlocked check avoids taking the lock after the first call; the inner check stops two
    // racing threads from each creating an o1.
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
