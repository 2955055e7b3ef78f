/*
 * Inflates the guide screen layout and exposes its ConstraintLayout root, an AutoScrollBanner, a
 * BannerIndicator and two image views, ivBack and ivBtn. The three-argument inflate checks six
 * child ids in a fixed order and builds the binding only when every one is found. ivTitle and
 * llContent are required for that check but get no field. The one-argument inflate delegates with
 * a null parent and never attaches, leaving the caller to place getRoot on screen.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;
import com.privinia.android.module.home.ui.view.BannerIndicator;
import com.privinia.core.banner.AutoScrollBanner;

import unnamed.ViewBinding;
import unnamed.ViewUtils;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoScrollBanner autoBanner;

  @NonNull
  public final BannerIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBtn;

  public ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScrollBanner autoBanner, @NonNull BannerIndicator indicator,
      @NonNull ImageView ivBack, @NonNull ImageView ivBtn) {
    this.rootView = rootView;
    this.autoBanner = autoBanner;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivBtn = ivBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params; adding
    // the view is done only on request.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child must exist; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.autoBanner;
      // The cast means a view with this id but of another class fails with ClassCastException
      // rather than the missing-view error.
      AutoScrollBanner autoBanner = (AutoScrollBanner) ViewUtils.findChildViewById(id, root);
      if (autoBanner == null) {
        break missingId;
      }

      id = R.id.indicator;
      BannerIndicator indicator = (BannerIndicator) ViewUtils.findChildViewById(id, root);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewUtils.findChildViewById(id, root);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBtn;
      ImageView ivBtn = (ImageView) ViewUtils.findChildViewById(id, root);
      if (ivBtn == null) {
        break missingId;
      }

      // ivTitle and llContent are checked after the exposed views, so a layout missing both ivBtn
      // and ivTitle reports ivBtn.
      id = R.id.ivTitle;
      ImageView ivTitle = (ImageView) ViewUtils.findChildViewById(id, root);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewUtils.findChildViewById(id, root);
      if (llContent == null) {
        break missingId;
      }

      return new ActivityGuideBinding((ConstraintLayout) root, autoBanner, indicator, ivBack,
          ivBtn);
    }
    // id holds the last id assigned before the break, which is the first failed lookup.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
