/*
 * Binds the password-login layout, a ConstraintLayout with phone and password fields, an eye
 * toggle image inside a frame, a forgot-password text and a login text. bind checks eight children
 * in a fixed order and keeps six of them as fields besides the root; llPsw and tvTitle must be
 * present but are not stored. inflate builds the tree with the parent's layout parameters and
 * hands it to bind. bind can also bind a tree inflated elsewhere.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutLoginPswBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final FrameLayout flEyes;

  /**
   * Despite its prefix this field is an ImageView, as the cast in bind requires.
   */
  @NonNull
  public final ImageView tvEyes;

  @NonNull
  public final TextView tvForgotPsw;

  @NonNull
  public final TextView tvLogin;

  public LayoutLoginPswBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etPsw, @NonNull FrameLayout flEyes, @NonNull ImageView tvEyes,
      @NonNull TextView tvForgotPsw, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etPsw = etPsw;
    this.flEyes = flEyes;
    this.tvEyes = tvEyes;
    this.tvForgotPsw = tvForgotPsw;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root by hand below, so it needs a non-null parent. Otherwise
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_login_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginPswBinding bind(@NonNull View rootView) {
    int id;
    // A missing view stops the lookups at once. For example, if flEyes and tvTitle are both
    // absent, etPhone and etPsw pass and the third lookup breaks out with id equal to R.id.flEyes,
    // so the exception names flEyes.
    missingId: {
      id = R.id.etPhone;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPsw;
      EditText etPsw = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.flEyes;
      FrameLayout flEyes = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flEyes == null) {
        break missingId;
      }

      id = R.id.llPsw;
      LinearLayout llPsw = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPsw == null) {
        break missingId;
      }

      id = R.id.tvEyes;
      ImageView tvEyes = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvEyes == null) {
        break missingId;
      }

      id = R.id.tvForgotPsw;
      TextView tvForgotPsw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPsw == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires the view passed to bind to be a ConstraintLayout.
      return new LayoutLoginPswBinding((ConstraintLayout) rootView, etPhone, etPsw, flEyes, tvEyes,
          tvForgotPsw, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
