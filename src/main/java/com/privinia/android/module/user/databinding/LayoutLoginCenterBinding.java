/*
 * Binds the login center layout, a ConstraintLayout holding a PAG animation view and two text
 * views. inflate delegates to bind, so a view tree inflated elsewhere can also be bound through
 * bind alone. bind looks up the three children in order. It either returns a binding holding all
 * of them or throws an exception naming the first absent one.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import org.libpag.PAGView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutLoginCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PAGView ivCenterLogo;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvCircle;

  public LayoutLoginCenterBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView ivCenterLogo,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvCircle) {
    this.rootView = rootView;
    this.ivCenterLogo = ivCenterLogo;
    this.tvCenterTitle = tvCenterTitle;
    this.tvCircle = tvCircle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. attachToParent true adds the root by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_login_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginCenterBinding bind(@NonNull View rootView) {
    // id records the view currently sought so the message after the block can name it. If only
    // tvCircle is missing, the first two lookups pass and id equals R.id.tvCircle at the break.
    int id;
    missingId: {
      id = R.id.ivCenterLogo;
      PAGView ivCenterLogo = (PAGView) ViewBindings.findChildViewById(rootView, id);
      if (ivCenterLogo == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvCircle;
      TextView tvCircle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must be given a view of that type.
      return new LayoutLoginCenterBinding((ConstraintLayout) rootView, ivCenterLogo, tvCenterTitle,
          tvCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
