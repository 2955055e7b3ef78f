package com.privinia.android.module.home.ui.activity;

import com.privinia.ai.android.common.ui.VMActivity;

import unnamed.AbstractHolder;
import unnamed.MainActivityInjector;
import unnamed.bl;
import unnamed.fa1;
import unnamed.l91;
import unnamed.o1;
import unnamed.yy;

public abstract class Hilt_MainActivity<VB extends l91, VM extends AbstractHolder> extends VMActivity<VB, VM> implements yy {
  public volatile o1 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_MainActivity() {
    F(new MainActivityInjector(this));
  }

  @Override
  public final Object h() {
    // Double-checked locking. The volatile field plus a second check under the lock give one o1
    // per activity even when h() runs on several threads at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new o1(this);
        }
      }
    }
    // Reads the field after it is known to be set. It is never reset to null.
    return componentManager.h();
  }

  @Override
  public final fa1.b r() {
    return bl.a(
        this,
        super.r());
  }
}
