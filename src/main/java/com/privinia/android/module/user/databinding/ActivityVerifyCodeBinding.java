/*
 * Binds the verify code screen. inflate creates the layout and confirms six children in order,
 * from ivBack to verifyCodeView. It keeps the back icon, the phone text, the retry text and the
 * VerifyCodeView with the root. The description and title texts must exist but are not exposed.
 * The first absent view is named in a NullPointerException, and views after it are not looked up.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;
import com.privinia.android.module.user.ui.view.VerifyCodeView;

import unnamed.ApiConfig;
import androidx.viewbinding.ViewBinding;

public final class ActivityVerifyCodeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backView;

  public final TextView phoneView;

  public final TextView retryView;

  public final VerifyCodeView verifyCodeView;

  public ActivityVerifyCodeBinding(ConstraintLayout rootView, ImageView backView,
      TextView phoneView, TextView retryView, VerifyCodeView verifyCodeView) {
    this.rootView = rootView;
    this.backView = backView;
    this.phoneView = phoneView;
    this.retryView = retryView;
    this.verifyCodeView = verifyCodeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityVerifyCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVerifyCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; the parent is added to only on request and must then be non-null.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView backView = (ImageView) ApiConfig.findChildViewById(id, root);
      if (backView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      // Presence check only, as with tvTitle below; neither is stored.
      TextView tvDesc = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView phoneView = (TextView) ApiConfig.findChildViewById(id, root);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.tvReTry;
      TextView retryView = (TextView) ApiConfig.findChildViewById(id, root);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verifyCodeView;
      // The cast requires the layout to declare this custom view class or a subclass under
      // verifyCodeView.
      VerifyCodeView verifyCodeView = (VerifyCodeView) ApiConfig.findChildViewById(id, root);
      if (verifyCodeView == null) {
        break missingId;
      }

      return new ActivityVerifyCodeBinding((ConstraintLayout) root, backView, phoneView,
          retryView, verifyCodeView);
    }
    // If tvPhone and tvReTry are both absent, only tvPhone is reported, because the break at the
    // first null skips the rest.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
