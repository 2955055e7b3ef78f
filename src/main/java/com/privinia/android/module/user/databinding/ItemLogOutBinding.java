/*
 * Binds the log-out list item. inflate creates the layout, requires ivRight, tvDesc and tvName in
 * that order, and keeps the two texts with the ConstraintLayout root. The icon must exist but is
 * not exposed. The first absent view is named in a NullPointerException.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import androidx.viewbinding.ViewBinding;

public final class ItemLogOutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView descView;

  public final TextView nameView;

  public ItemLogOutBinding(ConstraintLayout rootView, TextView descView, TextView nameView) {
    this.rootView = rootView;
    this.descView = descView;
    this.nameView = nameView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemLogOutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLogOutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the parent, if given, only lends layout params; attaching requires
    // it non-null.
    View root = inflater.inflate(R.layout.item_log_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.ivRight;
      // Presence check only; the icon is dropped after this block.
      ImageView ivRight = (ImageView) ApiConfig.findChildViewById(id, root);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descView = (TextView) ApiConfig.findChildViewById(id, root);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameView = (TextView) ApiConfig.findChildViewById(id, root);
      if (nameView == null) {
        break missingId;
      }

      return new ItemLogOutBinding((ConstraintLayout) root, descView, nameView);
    }
    // If ivRight is found but tvDesc is not, id is R.id.tvDesc here and tvName is never looked up.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
