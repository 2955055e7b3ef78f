/*
 * Binds item_tag, whose root view is itself a TextView, so the binding has no child lookups and
 * rootView is the whole item.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privinia.ai.android.R;

import unnamed.ViewBinding;

public final class ItemTagBinding implements ViewBinding {
  public final TextView rootView;

  public ItemTagBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTagBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Unlike the other bindings there is no id to report here, so a null root yields the fixed
    // message rootView.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout's root is not a TextView.
    return new ItemTagBinding((TextView) root);
  }
}
