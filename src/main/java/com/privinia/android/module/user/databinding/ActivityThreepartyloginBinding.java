/*
 * Binds the third-party login layout's views. inflate builds the view tree, looks up each required
 * child by ID in a fixed order, and wraps the ones it keeps in a holder whose getRoot returns the
 * top LinearLayout. The first child that comes back null stops the lookups and raises a
 * NullPointerException naming that ID. The toolbar child is wrapped in its own nested
 * ToolbarActionbarBinding.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.privinia.ai.android.R;
import com.privinia.client.android.library.LoadingView;

import unnamed.ApiConfig;
import androidx.viewbinding.ViewBinding;

public final class ActivityThreepartyloginBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RelativeLayout progressLayout;

  public final ToolbarActionbarBinding toolbarBinding;

  public ActivityThreepartyloginBinding(LinearLayout rootView,
      RelativeLayout progressLayout, ToolbarActionbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityThreepartyloginBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root element's layout_ attributes and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityThreepartyloginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, even when attachToParent is true, so a given parent only
    // supplies layout params. The attach happens just below and needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_threepartylogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // id always holds the ID currently being looked up, so a break out of this block leaves the
    // missing view's ID for the message after it.
    missingId: {
      id = R.id.authCpgressbarLoading;
      RelativeLayout progressLayout = (RelativeLayout) ApiConfig.findChildViewById(id, root);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.authLoading;
      // The loading view must be present, but no field keeps it.
      LoadingView loading = (LoadingView) ApiConfig.findChildViewById(id, root);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ApiConfig.findChildViewById(id, root);
      if (toolbar == null) {
        break missingId;
      }
      Toolbar toolbarView = (Toolbar) toolbar;
      // The same Toolbar is passed as both constructor arguments of the nested binding.
      ToolbarActionbarBinding toolbarBinding = new ToolbarActionbarBinding(toolbarView, toolbarView);

      return new ActivityThreepartyloginBinding((LinearLayout) root, progressLayout,
          toolbarBinding);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
