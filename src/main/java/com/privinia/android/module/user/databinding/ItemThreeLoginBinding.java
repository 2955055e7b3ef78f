/*
 * Binds the item_three_login layout, whose FrameLayout root holds one required ImageView exposed
 * as iconView. inflate fails with a NullPointerException naming the icon ID if that view is
 * absent.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import androidx.viewbinding.ViewBinding;

public final class ItemThreeLoginBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView iconView;

  public ItemThreeLoginBinding(FrameLayout rootView, ImageView iconView) {
    this.rootView = rootView;
    this.iconView = iconView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemThreeLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemThreeLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_three_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // This ID comes from another package's R class, not the module's R. The lookup succeeds only
      // if the layout holds a view with that same ID value.
      id = com.bun.miitmdid.R.id.icon;
      ImageView icon = (ImageView) ApiConfig.findChildViewById(id, root);
      if (icon == null) {
        break missingId;
      }

      // Both casts throw ClassCastException if the root is not a FrameLayout or the icon is not an
      // ImageView.
      return new ItemThreeLoginBinding((FrameLayout) root, icon);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
