/*
 * Runs when the password-login ViewStub inflates and binds the view as a LayoutLoginPswBinding. It
 * sets a listener on the forgot-password text and focuses the phone field. It gives the phone and
 * password fields their own watchers over the binding, sends login taps to a
 * LoginZdmClickListener, and puts a ClickDispatcher on flEyes. Finally it stores the binding in
 * the activity's pswBinding.
 */
package com.privinia.android.module.user.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import com.privinia.android.module.user.databinding.LayoutLoginPswBinding;

import unnamed.ActionClickListener;
import unnamed.ClickDispatcher;
import unnamed.PswPasswordTextWatcher;
import unnamed.PswPhoneTextWatcher;
import unnamed.ViewClickExt;
import kotlin.jvm.internal.Intrinsics;

public final class LoginPswInflateListener implements ViewStub.OnInflateListener {
    public final LoginDetailActivity activity;


    public LoginPswInflateListener(LoginDetailActivity loginDetailActivity) {
        this.activity = loginDetailActivity;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        int i2 = LoginDetailActivity.DEFAULT_LOGIN_TYPE;
        LoginDetailActivity loginDetailActivity = this.activity;
        Intrinsics.checkNotNullParameter(loginDetailActivity, "this$0");
        LayoutLoginPswBinding bind = LayoutLoginPswBinding.bind(view);
        // The integer argument is passed to ActionClickListener as is, alongside the activity.
        ActionClickListener forgotPswListener = new ActionClickListener(loginDetailActivity, 10);
        bind.tvForgotPsw.setOnClickListener(forgotPswListener);

        EditText editText = bind.etPhone;
        editText.requestFocus();

        // Both text watchers take the full binding, so each can reach views other than the field
        // it watches.
        editText.addTextChangedListener(new PswPhoneTextWatcher(bind));
        TextView textView = bind.etPsw;
        Intrinsics.checkNotNullExpressionValue(textView, "etPsw");
        textView.addTextChangedListener(new PswPasswordTextWatcher(bind));
        TextView textView2 = bind.tvLogin;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvLogin");
        // Login taps go to a LoginZdmClickListener holding the activity, which also owns
        // pswBinding.
        ViewClickExt.onClick(textView2, new LoginZdmClickListener(loginDetailActivity));
        // ClickDispatcher is built over the binding with its own integer argument, separate from
        // the forgot-password listener.
        ClickDispatcher eyesListener = new ClickDispatcher(bind, 8);
        bind.flEyes.setOnClickListener(eyesListener);
        // Set only after every listener is attached, so pswBinding is non-null in the activity
        // only once this inflation has finished.
        loginDetailActivity.pswBinding = bind;
    }
}
