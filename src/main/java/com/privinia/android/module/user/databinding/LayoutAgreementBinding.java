/*
 * Inflates the agreement layout, whose root is a LinearLayoutCompat, and checks that it contains
 * an image view and a text view before returning a binding. The binding exposes only the root, so
 * those children must be reached through getRoot.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public LayoutAgreementBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attachToParent true adds the root by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Lookups run in order, cbAgree then tvContent. A failure breaks out with id still naming that
    // view, so the exception names the first one missing.
    missingId: {
      id = R.id.cbAgree;
      ImageView cbAgree = (ImageView) ViewBindings.findChildViewById(root, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutAgreementBinding((LinearLayoutCompat) root);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
