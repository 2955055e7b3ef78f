/*
 * Inflates the forgot-password layout and checks four child views in a fixed order: etPhone,
 * ivBack, tvSure and tvTitle. It keeps the first three and checks tvTitle only for presence. A
 * successful inflate returns a binding whose fields are all non-null; otherwise a
 * NullPointerException names the first id whose lookup returned null. The root is cast to
 * ConstraintLayout, so the layout's root element must be of that type.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.RootViewProvider;

public final class ActivityForgotPswBinding implements RootViewProvider {
    public final EditText etPhone;
    public final ImageView ivBack;
    public final ConstraintLayout rootView;
    public final TextView tvSure;

    /**
     * The parameter named linearLayout is the ConstraintLayout root; views are stored as given
     * without checks, so only inflate guarantees non-null fields.
     */
    public ActivityForgotPswBinding(ConstraintLayout linearLayout, EditText etPhone2, ImageView ivBack2, TextView tvSure2) {
        this.rootView = linearLayout;
        this.etPhone = etPhone2;
        this.ivBack = ivBack2;
        this.tvSure = tvSure2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityForgotPswBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityForgotPswBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forgot_psw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.etPhone;
        EditText editText = (EditText) ApiConfig.findChildViewById(R.id.etPhone, root);
        if (editText != null) {
            id = R.id.ivBack;
            ImageView imageView = (ImageView) ApiConfig.findChildViewById(R.id.ivBack, root);
            if (imageView != null) {
                id = R.id.tvSure;
                TextView textView = (TextView) ApiConfig.findChildViewById(R.id.tvSure, root);
                if (textView != null) {
                    // tvTitle is required to be present but is not stored.
                    id = R.id.tvTitle;
                    if (((TextView) ApiConfig.findChildViewById(R.id.tvTitle, root)) != null) {
                        return new ActivityForgotPswBinding((ConstraintLayout) root, editText, imageView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
