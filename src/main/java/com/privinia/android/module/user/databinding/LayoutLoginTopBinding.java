/*
 * Inflates the top login layout and checks that it contains a logo image and a title text before
 * returning a binding. The binding exposes only its ConstraintLayout root.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutLoginTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutLoginTopBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching is done by hand, which needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_login_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // On the first missing child, id keeps its value and control jumps to the exception below.
    // With ivTopLogo present and tvTopTitle absent, the message names tvTopTitle.
    missingId: {
      id = R.id.ivTopLogo;
      ImageView ivTopLogo = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivTopLogo == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new LayoutLoginTopBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
