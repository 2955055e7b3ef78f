/*
 * Binds the login agreement dialog. inflate creates the layout and requires the agree, content,
 * disagree and title texts in that order. It returns the first three with the ConstraintLayout
 * root. The title must be present but is not kept. The first missing text is reported by resource
 * name in a NullPointerException.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import androidx.viewbinding.ViewBinding;

public final class DialogLoginAgreementBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView agreeView;

  public final TextView contentView;

  public final TextView disagreeView;

  public DialogLoginAgreementBinding(ConstraintLayout rootView, TextView agreeView,
      TextView contentView, TextView disagreeView) {
    this.rootView = rootView;
    this.agreeView = agreeView;
    this.contentView = contentView;
    this.disagreeView = disagreeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogLoginAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogLoginAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; attaching, when asked for, needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.tvAgree;
      TextView agreeView = (TextView) ApiConfig.findChildViewById(id, root);
      if (agreeView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentView = (TextView) ApiConfig.findChildViewById(id, root);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tvDisAgree;
      TextView disagreeView = (TextView) ApiConfig.findChildViewById(id, root);
      if (disagreeView == null) {
        break missingId;
      }

      // This lookup only guards presence; no field holds the title.
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLoginAgreementBinding((ConstraintLayout) root, agreeView, contentView,
          disagreeView);
    }
    // id is whatever was assigned last before the break. So a missing tvDisAgree is the one named
    // even if tvTitle is missing too.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
