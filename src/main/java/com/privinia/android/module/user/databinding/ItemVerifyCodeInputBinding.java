/*
 * Inflates a layout whose root is itself an EditText and wraps it in a binding with no child
 * lookups, so getRoot returns that EditText.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBinding;

public final class ItemVerifyCodeInputBinding implements ViewBinding {
  @NonNull
  public final EditText rootView;

  public ItemVerifyCodeInputBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerifyCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerifyCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply the root's layout parameters. The
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_verify_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null root ends in a NullPointerException naming rootView, so no binding is ever built
    // around null.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVerifyCodeInputBinding((EditText) root);
  }
}
