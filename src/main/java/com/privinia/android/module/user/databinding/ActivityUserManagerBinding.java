/*
 * Binds the user manager screen. inflate creates the layout and verifies six child views by ID in
 * order. It keeps only the right icon, the switch and the remove-chat text, alongside the root.
 * The title view and both option texts must exist but are discarded after the check. A missing
 * view stops the chain, and a NullPointerException names its resource ID.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;
import com.privinia.ai.android.base.view.BaseTitleView;

import unnamed.ApiConfig;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserManagerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView rightIconView;

  public final Switch switchView;

  public final TextView removeChatView;

  public ActivityUserManagerBinding(ConstraintLayout rootView, ImageView rightIconView,
      Switch switchView, TextView removeChatView) {
    this.rootView = rootView;
    this.rightIconView = rightIconView;
    this.switchView = switchView;
    this.removeChatView = removeChatView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityUserManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUserManagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so a parent only lends layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_user_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.ivRight;
      ImageView rightIconView = (ImageView) ApiConfig.findChildViewById(id, root);
      if (rightIconView == null) {
        break missingId;
      }

      id = R.id.switchView;
      // The found view is cast to android.widget.Switch, so any other widget class under
      // switchView throws ClassCastException here.
      Switch switchView = (Switch) ApiConfig.findChildViewById(id, root);
      if (switchView == null) {
        break missingId;
      }

      // titleView, tvOpt and tvOptDesc are looked up for presence only and are not passed to the
      // constructor, so the binding gives no handle to them.
      id = R.id.titleView;
      BaseTitleView titleView = (BaseTitleView) ApiConfig.findChildViewById(id, root);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvOpt;
      TextView tvOpt = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvOpt == null) {
        break missingId;
      }

      id = R.id.tvOptDesc;
      TextView tvOptDesc = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvOptDesc == null) {
        break missingId;
      }

      id = R.id.tvRemoveChat;
      TextView removeChatView = (TextView) ApiConfig.findChildViewById(id, root);
      if (removeChatView == null) {
        break missingId;
      }

      return new ActivityUserManagerBinding((ConstraintLayout) root, rightIconView, switchView,
          removeChatView);
    }
    // Reached only through a break, with id holding the ID that came back null. For example, it is
    // R.id.tvOpt if that text is missing while the first three views were found.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
