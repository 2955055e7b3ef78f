/*
 * Runs when the code-login ViewStub inflates and binds the inflated view as a
 * LayoutLoginCodeBinding. It focuses the phone field, attaches a CodePhoneTextWatcher to it, and
 * wires the login button to a LoginCodeClickListener for the activity. It then hands the binding
 * to the activity through codeBinding.
 */
package com.privinia.android.module.user.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import com.privinia.android.module.user.databinding.LayoutLoginCodeBinding;

import unnamed.CodePhoneTextWatcher;
import unnamed.ViewClickExt;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCodeInflateListener implements ViewStub.OnInflateListener {
    public final LoginDetailActivity activity;


    public LoginCodeInflateListener(LoginDetailActivity loginDetailActivity) {
        this.activity = loginDetailActivity;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        int i = LoginDetailActivity.DEFAULT_LOGIN_TYPE;
        LoginDetailActivity loginDetailActivity = this.activity;
        // Fails fast if the stored activity reference is null, before any view work starts.
        Intrinsics.checkNotNullParameter(loginDetailActivity, "this$0");
        LayoutLoginCodeBinding bind = LayoutLoginCodeBinding.bind(view);
        EditText editText = bind.etPhone;
        editText.requestFocus();

        // The watcher receives the whole binding, so it can read or update views beyond the phone
        // field.
        editText.addTextChangedListener(new CodePhoneTextWatcher(bind));
        TextView textView = bind.tvLogin;
        Intrinsics.checkNotNullExpressionValue(textView, "tvLogin");
        ViewClickExt.onClick(textView, new LoginCodeClickListener(loginDetailActivity));
        // Assigned last, so the activity sees codeBinding only after focus and all listeners are
        // in place.
        loginDetailActivity.codeBinding = bind;
    }
}
