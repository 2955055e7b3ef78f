/*
 * Inflates a single version-update list item and exposes its LinearLayout root and tvContent text
 * view. The three-argument inflate validates the one required child and throws naming it if
 * absent. The one-argument form passes no parent and never attaches.
 */
package com.privinia.android.ai.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinia.ai.android.R;

import unnamed.ViewBinding;
import unnamed.ViewUtils;

public final class ItemVersionUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  public ItemVersionUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call, so the view is added to the parent only by the
    // explicit check below.
    View root = inflater.inflate(R.layout.item_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id being looked up so the code after the labeled block can name it when the lookup
    // fails.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemVersionUpdateBinding((LinearLayout) root, tvContent);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
