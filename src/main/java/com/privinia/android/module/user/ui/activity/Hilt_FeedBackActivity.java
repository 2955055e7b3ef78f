/*
 * Abstract activity base that registers a FeedBackActivityInjector as a context-available listener
 * at construction. It lazily builds one o1 bound to this activity, which h() delegates to. It also
 * routes the default ViewModel factory through DefaultViewModelFactories, wrapping the one the
 * superclass provides.
 */
package com.privinia.android.module.user.ui.activity;

import com.privinia.ai.android.base.mvvm.v.BaseActivity;

import unnamed.FeedBackActivityInjector;
import unnamed.DefaultViewModelFactories;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import unnamed.o1;
import unnamed.yy;

public abstract class Hilt_FeedBackActivity<VB extends ViewBinding> extends BaseActivity<VB>
    implements yy {
  public volatile o1 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_FeedBackActivity() {
    super();
    addOnContextAvailableListener(
        new FeedBackActivityInjector(this));
  }

  @Override
  public final Object h() {
    // Double-checked locking on a volatile field makes sure at most one o1 is built, even if h()
    // races across threads.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
