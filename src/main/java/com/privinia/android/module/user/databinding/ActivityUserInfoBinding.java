/*
 * Binds the user info screen. inflate builds the layout, then checks seven child views by ID in
 * order, from the avatar through the name text. It returns a holder that exposes six of them along
 * with the ConstraintLayout root. If any lookup returns null, the remaining lookups are skipped
 * and a NullPointerException names the first missing ID. A view of the wrong class fails at its
 * cast with a ClassCastException instead.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserInfoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backView;

  public final ImageView editView;

  public final RecyclerView itemListView;

  public final TextView exitView;

  public final TextView icpView;

  public final TextView nameView;

  public ActivityUserInfoBinding(ConstraintLayout rootView, ImageView backView,
      ImageView editView, RecyclerView itemListView, TextView exitView, TextView icpView,
      TextView nameView) {
    this.rootView = rootView;
    this.backView = backView;
    this.editView = editView;
    this.itemListView = itemListView;
    this.exitView = exitView;
    this.icpView = icpView;
    this.nameView = nameView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityUserInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so a given parent only provides layout params. When attachToParent
    // is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each break lands on the throw with id still set to the view that came back null. For
    // example, if tvExit is absent, tvICP and tvName are never looked up and the message names
    // tvExit.
    missingId: {
      id = R.id.ivAvatar;
      // The avatar must exist, but it is not passed to the constructor, so no field exposes it.
      ImageView avatarView = (ImageView) ApiConfig.findChildViewById(id, root);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backView = (ImageView) ApiConfig.findChildViewById(id, root);
      if (backView == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = (ImageView) ApiConfig.findChildViewById(id, root);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView itemListView = (RecyclerView) ApiConfig.findChildViewById(id, root);
      if (itemListView == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView exitView = (TextView) ApiConfig.findChildViewById(id, root);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.tvICP;
      TextView icpView = (TextView) ApiConfig.findChildViewById(id, root);
      if (icpView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameView = (TextView) ApiConfig.findChildViewById(id, root);
      if (nameView == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((ConstraintLayout) root, backView,
          ivEdit, itemListView, exitView, icpView, nameView);
    }
    // getResourceName returns the full package:type/entry name and throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
