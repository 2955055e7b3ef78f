/*
 * Inflates the version-update dialog layout and exposes its root, a close icon, a RecyclerView for
 * content, a title and an update text as final fields. The three-argument inflate checks seven
 * child ids in order and builds the binding only after all are found. icZDM, llContent and tvTip
 * are required for inflation to succeed, but the binding keeps no field for them. The one-argument
 * inflate passes no parent and does not attach.
 */
package com.privinia.android.ai.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privinia.ai.android.R;

import unnamed.ViewBinding;
import unnamed.ViewUtils;

public final class CommonDialogVersionUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  public CommonDialogVersionUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogVersionUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogVersionUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attachToParent decides separately
    // whether the new view is added to it.
    View root = inflater.inflate(R.layout.common_dialog_version_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child must exist; a missing one breaks out with its id.
    int id;
    missingId: {
      // icZDM is looked up first, so a layout lacking it fails here before any exposed view is
      // checked.
      id = R.id.icZDM;
      ImageView icZDM = (ImageView) ViewUtils.findChildViewById(id, root);
      if (icZDM == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewUtils.findChildViewById(id, root);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewUtils.findChildViewById(id, root);
      if (llContent == null) {
        break missingId;
      }

      // Failures report the id of the first missing view, so with llContent present and rvContent
      // absent the exception names rvContent.
      id = R.id.rvContent;
      RecyclerView rvContent = (RecyclerView) ViewUtils.findChildViewById(id, root);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new CommonDialogVersionUpBinding((ConstraintLayout) root, ivClose, rvContent,
          tvTitle, tvUpdate);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
