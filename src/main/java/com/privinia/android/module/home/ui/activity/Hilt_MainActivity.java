/*
 * Abstract activity base that, on construction, registers a MainActivityInjector as a
 * context-available listener. It lazily creates one o1 per instance to answer h(). It also
 * replaces the default ViewModel factory with one built by DefaultViewModelFactories from this
 * activity and the superclass default.
 */
package com.privinia.android.module.home.ui.activity;

import com.privinia.ai.android.common.ui.VMActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import unnamed.MainActivityInjector;
import unnamed.DefaultViewModelFactories;
import unnamed.o1;
import unnamed.yy;

public abstract class Hilt_MainActivity<VB extends ViewBinding, VM extends ViewModel> extends VMActivity<VB, VM> implements yy {
  public volatile o1 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MainActivity() {
    addOnContextAvailableListener(new MainActivityInjector(this));
  }

  @Override
  public final Object h() {
    // Double-checked creation: the volatile field plus the lock let concurrent callers share a
    // single o1, and the lock is skipped once it exists.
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
    // The superclass factory is passed along rather than discarded, so the helper can build on it.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
