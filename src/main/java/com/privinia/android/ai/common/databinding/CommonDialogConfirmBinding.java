/*
 * Inflates the confirm dialog layout and binds its title, description and two text buttons, tvLeft
 * and tvRight, to final fields alongside the ConstraintLayout root. The three-argument inflate
 * runs four lookups in a fixed order and returns a binding only when all succeed; otherwise it
 * throws naming the first id not found. The one-argument inflate uses a null parent and never
 * attaches.
 */
package com.privinia.android.ai.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import unnamed.ViewBinding;
import unnamed.ViewUtils;

public final class CommonDialogConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  public CommonDialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; adding to the parent happens separately and only
    // when requested.
    View root = inflater.inflate(R.layout.common_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child must exist; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvRight == null) {
        break missingId;
      }

      // tvTitle is checked last, so if both tvDesc and tvTitle were absent the error would name
      // tvDesc, because the first failed lookup breaks out immediately.
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonDialogConfirmBinding((ConstraintLayout) root, tvDesc, tvLeft, tvRight,
          tvTitle);
    }
    // getResourceName yields the full name in package:type/entry form, which concat appends after
    // the fixed message prefix.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
