/*
 * Inflates R.layout.layout_permission_accessibility and wraps its root, which must be a
 * LinearLayout, in a binding that exposes only that root. No child views are looked up. The only
 * failures are a null inflation result, reported as NullPointerException("rootView"), or a root of
 * another type.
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

public final class LayoutPermissionAccessibilityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutPermissionAccessibilityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionAccessibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_permission_accessibility, parent, false);
    // Adding requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutPermissionAccessibilityBinding((LinearLayout) root);
  }
}
