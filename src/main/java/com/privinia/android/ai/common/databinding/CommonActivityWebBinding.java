/*
 * Inflates the web-page screen layout and exposes its LinearLayout root, the FrameLayout flWeb and
 * the BaseTitleView titleView as final fields. The three-argument inflate creates, optionally
 * attaches and validates the hierarchy. The one-argument form passes a null parent and false, so
 * nothing is attached.
 */
package com.privinia.android.ai.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privinia.ai.android.R;
import com.privinia.ai.android.base.view.BaseTitleView;

import unnamed.ViewBinding;
import unnamed.ViewUtils;

public final class CommonActivityWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWeb;

  @NonNull
  public final BaseTitleView titleView;

  public CommonActivityWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flWeb,
      @NonNull BaseTitleView titleView) {
    this.rootView = rootView;
    this.flWeb = flWeb;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout params, while the view
    // is added only if attachToParent is true.
    View root = inflater.inflate(R.layout.common_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child must exist; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.flWeb;
      FrameLayout flWeb = (FrameLayout) ViewUtils.findChildViewById(id, root);
      if (flWeb == null) {
        break missingId;
      }

      id = R.id.titleView;
      BaseTitleView titleView = (BaseTitleView) ViewUtils.findChildViewById(id, root);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // with ClassCastException.
      return new CommonActivityWebBinding((LinearLayout) root, flWeb, titleView);
    }
    // Both lookups must succeed; if flWeb is present but titleView is not, id is R.id.titleView
    // when this line runs.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
