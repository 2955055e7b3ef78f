/*
 * Inflates R.layout.layout_product_detail_bottom and returns a binding holding just its
 * LinearLayout root. inflate first checks that a child with ID tvBuy exists. If it does not,
 * inflate throws a NullPointerException carrying that ID's resource name, and the tvBuy it finds
 * is not stored.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutProductDetailBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutProductDetailBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when tvBuy is present.
      LinearLayout rootLayout = (LinearLayout) root;

      id = R.id.tvBuy;
      TextView tvBuy = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvBuy == null) {
        break missingId;
      }

      return new LayoutProductDetailBottomBinding(rootLayout);
    }
    // Reached only through the break, when id still equals R.id.tvBuy.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
