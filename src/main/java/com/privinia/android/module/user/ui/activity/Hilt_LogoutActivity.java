package com.privinia.android.module.user.ui.activity;

import com.privinia.ai.android.common.ui.VMActivity;

import unnamed.LogoutActivityInjector;
import unnamed.bl;
import unnamed.fa1;
import unnamed.l91;
import unnamed.o1;
import unnamed.u7;
import unnamed.yy;

public abstract class Hilt_LogoutActivity<VB extends l91, VM extends u7> extends VMActivity<VB, VM>
    implements yy {
  public volatile o1 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_LogoutActivity() {
    super();
    F(
        new LogoutActivityInjector(this));
  }

  @Override
  public final Object h() {
    // Double-checked locking: the volatile read skips the lock once o1 exists, and the second
    // check under the lock stops two racing threads each creating one.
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
  public final fa1.b r() {
    return bl.a(this, super.r());
  }
}
