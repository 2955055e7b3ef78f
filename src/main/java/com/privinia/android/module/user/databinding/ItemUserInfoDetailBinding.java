/*
 * Inflates the user info detail row and holds typed references to its LinearLayout root and four
 * child views: two images and two text views. Callers get a binding from either inflate overload,
 * and the one-argument form inflates with no parent. The children are looked up in a fixed order.
 * The first one absent from the layout stops the lookups and raises an exception naming it, so a
 * binding exists only when all four were found.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemUserInfoDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  public ItemUserInfoDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView ivRight, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivRight = ivRight;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters for the root, and the attaching
    // happens by hand below. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.item_user_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it sought, which
    // skips the return. For example, if ivRight is absent, id equals R.id.ivRight when the message
    // below is built.
    missingId: {
      id = com.bun.miitmdid.R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemUserInfoDetailBinding((LinearLayout) root, icon, ivRight, tvDesc, tvName);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
