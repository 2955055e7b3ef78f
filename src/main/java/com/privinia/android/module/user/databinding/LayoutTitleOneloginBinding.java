/*
 * Inflates the one-login title bar layout, a RelativeLayout that must contain one close image
 * child, and returns a binding that holds only the root.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutTitleOneloginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutTitleOneloginBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleOneloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleOneloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. attachToParent true adds the root by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title_onelogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // There is a single lookup here, so reaching the code after this block means v_close was not
    // found, and the message names it.
    missingId: {
      id = R.id.v_close;
      ImageView vClose = (ImageView) ViewBindings.findChildViewById(root, id);
      if (vClose == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new LayoutTitleOneloginBinding((RelativeLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
