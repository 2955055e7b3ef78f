/*
 * Binds the code-login layout. bind requires four children in the root ConstraintLayout, an edit
 * text and three text views, and the binding stores the phone field and the login text as fields.
 * inflate creates the tree and passes it to bind, and bind can also be called on a tree inflated
 * elsewhere.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutLoginCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvLogin;

  public LayoutLoginCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPhone,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. With attachToParent true the root is added by
    // hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.layout_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is etPhone, tvDesc, tvLogin, tvTitle, and the first null breaks out with id set
    // to that view. With tvDesc and tvTitle both missing, the message names tvDesc.
    missingId: {
      id = R.id.etPhone;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      // tvDesc and tvTitle must be found to reach this line, but only etPhone and tvLogin become
      // fields. The other two views are reached through getRoot.
      return new LayoutLoginCodeBinding((ConstraintLayout) rootView, etPhone, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
