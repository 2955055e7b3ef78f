/*
 * Inflates the agreement dialog layout and exposes its ConstraintLayout root with agree, content
 * and disagree text views. The three-argument inflate checks four ids in order, including tvTitle,
 * which must be present for inflation to succeed although no field holds it. The one-argument
 * inflate passes a null parent and never attaches.
 */
package com.privinia.android.module.home.databinding;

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

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisAgree;

  public DialogAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAgree,
      @NonNull TextView tvContent, @NonNull TextView tvDisAgree) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisAgree = tvDisAgree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets it shape layout params, with adding left
    // to attachToParent.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child must exist; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvAgree;
      TextView tvAgree = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDisAgree;
      TextView tvDisAgree = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvDisAgree == null) {
        break missingId;
      }

      // tvTitle is checked last, so a missing title is reported only when the three exposed views
      // were all found.
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAgreementBinding((ConstraintLayout) root, tvAgree, tvContent, tvDisAgree);
    }
    // Reached only by a break; the id set just before that break names the view reported in the
    // exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
