/*
 * Creates the binding for R.layout.layout_permission_floating by inflating it and casting the root
 * to LinearLayout, the only view the binding holds. With no child IDs to verify, inflate has three
 * outcomes. It returns a binding, throws NullPointerException("rootView") when the inflater yields
 * null, or throws ClassCastException for a root that is not a LinearLayout.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutPermissionFloatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutPermissionFloatingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_permission_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPermissionFloatingBinding((LinearLayout) root);
  }
}
