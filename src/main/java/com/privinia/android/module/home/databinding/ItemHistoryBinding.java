/*
 * Binds the item_history layout, exposing the root ConstraintLayout, the llUrl container and the
 * tvName and tvUrl text views. inflate checks the three children in order and throws a
 * NullPointerException naming the first one missing, so a returned binding never holds a null
 * view.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class ItemHistoryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout llUrl;

  public final TextView tvName;

  public final TextView tvUrl;

  public ItemHistoryBinding(ConstraintLayout rootView, LinearLayout llUrl,
      TextView tvName, TextView tvUrl) {
    this.rootView = rootView;
    this.llUrl = llUrl;
    this.tvName = tvName;
    this.tvUrl = tvUrl;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The resource id is llurl, not llUrl. The layout must declare that exact id or inflation
      // fails at this first check.
      id = R.id.llurl;
      LinearLayout llUrl = (LinearLayout) ApiConfig.findChildViewById(id, root);
      if (llUrl == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      TextView tvUrl = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvUrl == null) {
        break missingId;
      }

      return new ItemHistoryBinding((ConstraintLayout) root, llUrl, tvName, tvUrl);
    }
    // Example: with llurl and tvName present but tvUrl absent, id ends as R.id.tvUrl and the
    // message names that resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
