/*
 * Inflates the permission guide layout and exposes its NestedScrollView root, the FrameLayout fm
 * and two text views, tvOpen and tvNotOpen. The three-argument inflate validates those three
 * children in order and throws naming the first missing one. The one-argument form passes no
 * parent and never attaches.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.privinia.ai.android.R;

import unnamed.ViewBinding;
import unnamed.ViewUtils;

public final class ActivityPermissionGuideBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout fm;

  @NonNull
  public final TextView tvNotOpen;

  @NonNull
  public final TextView tvOpen;

  public ActivityPermissionGuideBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout fm, @NonNull TextView tvNotOpen, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.fm = fm;
    this.tvNotOpen = tvNotOpen;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching is handled by the flag
    // check that follows.
    View root = inflater.inflate(R.layout.activity_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child must exist; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fm;
      FrameLayout fm = (FrameLayout) ViewUtils.findChildViewById(id, root);
      if (fm == null) {
        break missingId;
      }

      id = R.id.tvNotOpen;
      TextView tvNotOpen = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvNotOpen == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvOpen == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so the layout's top element must be that type or a
      // subclass for this to succeed.
      return new ActivityPermissionGuideBinding((NestedScrollView) root, fm, tvNotOpen, tvOpen);
    }
    // For example, with fm and tvNotOpen found but tvOpen missing, id is R.id.tvOpen and its full
    // resource name ends the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
