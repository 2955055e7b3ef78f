/*
 * Inflates a layout whose root is a Toolbar and returns a binding in which rootView and toolbar
 * are the same object, so either field configures the same bar.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBinding;

public final class ToolbarActionbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarActionbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true, the root is added
    // by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.toolbar_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null root fails with a NullPointerException naming rootView instead of reaching the
    // Toolbar cast.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    Toolbar toolbar = (Toolbar) root;

    return new ToolbarActionbarBinding(toolbar, toolbar);
  }
}
