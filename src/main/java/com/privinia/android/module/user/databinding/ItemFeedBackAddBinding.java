/*
 * Binds the feed-back add item, whose layout has no required children: inflate returns a holder
 * with only the FrameLayout root.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFeedBackAddBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ItemFeedBackAddBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemFeedBackAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFeedBackAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // No child lookups follow, so the only checks are on the root itself.
    View root = inflater.inflate(R.layout.item_feed_back_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A null root gives a NullPointerException with message rootView. The FrameLayout cast throws
    // ClassCastException for any other root type.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFeedBackAddBinding((FrameLayout) root);
  }
}
