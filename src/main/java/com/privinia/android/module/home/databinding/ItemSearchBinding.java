/*
 * Binds the item_search layout, holding the root ConstraintLayout, the ivMall image and four text
 * views (tvDesc, tvMall, tvTime, tvTitle). inflate inflates the layout without attaching it, adds
 * it to the parent only on request, then resolves the five children in declaration order. Any null
 * lookup ends the chain and raises a NullPointerException that names the id being looked up.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class ItemSearchBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivMall;

  public final TextView tvDesc;

  public final TextView tvMall;

  public final TextView tvTime;

  public final TextView tvTitle;

  public ItemSearchBinding(ConstraintLayout rootView, ImageView ivMall,
      TextView tvDesc, TextView tvMall, TextView tvTime,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivMall = ivMall;
    this.tvDesc = tvDesc;
    this.tvMall = tvMall;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path. The one-argument overload avoids it by passing
      // false.
      parent.addView(root);
    }
    int id;
    missingId: {
      // Lookups run in the same order as the fields. For a layout missing both tvMall and tvTime,
      // the error reports tvMall, the earlier of the two.
      id = R.id.ivMall;
      ImageView ivMall = (ImageView) ApiConfig.findChildViewById(id, root);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMall;
      TextView tvMall = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvMall == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSearchBinding((ConstraintLayout) root, ivMall, tvDesc, tvMall, tvTime,
          tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
