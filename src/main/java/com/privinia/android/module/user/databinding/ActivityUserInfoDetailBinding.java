/*
 * Binds the user info detail screen's list and title bar. inflate creates the layout, requires
 * rvItem and then titleView to exist, and returns both with the ConstraintLayout root. The first
 * missing one is reported by resource name in a NullPointerException.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privinia.ai.android.R;
import com.privinia.ai.android.base.view.BaseTitleView;

import unnamed.ApiConfig;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserInfoDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView itemListView;

  public final BaseTitleView titleView;

  public ActivityUserInfoDetailBinding(ConstraintLayout rootView, RecyclerView itemListView,
      BaseTitleView titleView) {
    this.rootView = rootView;
    this.itemListView = itemListView;
    this.titleView = titleView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityUserInfoDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUserInfoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; any attach requested happens below, so the view is added only once.
    View root = inflater.inflate(R.layout.activity_user_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The lookup order decides which ID is reported when both are missing: rvItem is checked
      // first and wins.
      id = R.id.rvItem;
      RecyclerView itemListView = (RecyclerView) ApiConfig.findChildViewById(id, root);
      if (itemListView == null) {
        break missingId;
      }

      id = R.id.titleView;
      BaseTitleView titleView = (BaseTitleView) ApiConfig.findChildViewById(id, root);
      if (titleView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityUserInfoDetailBinding((ConstraintLayout) root, itemListView,
          titleView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
