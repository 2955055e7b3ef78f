/*
 * Inflates the common header layout and exposes only its LinearLayout root. inflate still requires
 * a loadingView child to be present and throws naming it if absent, even though the binding keeps
 * no field for it. The one-argument inflate passes a null parent and never attaches.
 */
package com.privinia.android.ai.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinia.ai.android.R;

import unnamed.ViewBinding;
import unnamed.ViewUtils;

public final class LayoutCommonHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutCommonHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater uses it for layout params while attachment waits on
    // attachToParent.
    View root = inflater.inflate(R.layout.layout_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child must exist; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.loadingView;
      ImageView loadingView = (ImageView) ViewUtils.findChildViewById(id, root);
      if (loadingView == null) {
        break missingId;
      }

      // Only the root reaches the binding; callers wanting loadingView have no field for it here.
      return new LayoutCommonHeaderBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
