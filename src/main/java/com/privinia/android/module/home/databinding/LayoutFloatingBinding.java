/*
 * Inflates R.layout.layout_floating and wraps its LinearLayout root in a binding that exposes only
 * that root. Before returning, it confirms that children with IDs ivAvatar and tvStop exist, in
 * that order. If one is absent, it throws a NullPointerException naming the first one missing, and
 * the children it finds are not kept. The checks live inside inflate itself, so this class offers
 * no way to bind a view that was inflated elsewhere.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutFloatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutFloatingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it separately when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // After a break this still holds the ID whose lookup failed.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvStop;
      TextView tvStop = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvStop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other type raises
      // ClassCastException.
      return new LayoutFloatingBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
