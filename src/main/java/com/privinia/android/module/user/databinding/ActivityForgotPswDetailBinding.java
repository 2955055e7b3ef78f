package com.privinia.android.module.user.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.privinia.ai.android.R;


/**
 * Binds activity_forgot_psw_detail. Twenty views must exist, but only etCode and ivBack become
 * fields. Removing any of the other eighteen from the layout still makes inflate throw, even
 * though this class never reads them.
 */
public final class ActivityForgotPswDetailBinding implements ViewBinding {
    public final EditText etCode;
    public final ImageView ivBack;
    public final NestedScrollView rootView;

    public ActivityForgotPswDetailBinding(NestedScrollView nestedScrollView, EditText etCode2, ImageView ivBack2) {
        this.rootView = nestedScrollView;
        this.etCode = etCode2;
        this.ivBack = ivBack2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityForgotPswDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityForgotPswDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root must be a NestedScrollView for the cast when the binding is built.
        View root = inflater.inflate(R.layout.activity_forgot_psw_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned before every lookup. For example, if etCode and etPsw exist but
        // etPswSecond does not, id is R.id.etPswSecond when the exception is built.
        int id = R.id.etCode;
        EditText editText = (EditText) ViewBindings.findChildViewById(root, R.id.etCode);
        if (editText != null) {
            id = R.id.etPsw;
            if (((EditText) ViewBindings.findChildViewById(root, R.id.etPsw)) != null) {
                id = R.id.etPswSecond;
                if (((EditText) ViewBindings.findChildViewById(root, R.id.etPswSecond)) != null) {
                    id = R.id.flEyes;
                    if (((FrameLayout) ViewBindings.findChildViewById(root, R.id.flEyes)) != null) {
                        id = R.id.flEyesSecond;
                        if (((FrameLayout) ViewBindings.findChildViewById(root, R.id.flEyesSecond)) != null) {
                            id = R.id.ivBack;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.ivBack);
                            if (imageView != null) {
                                id = R.id.ivVerifyPsw;
                                if (((ImageView) ViewBindings.findChildViewById(root, R.id.ivVerifyPsw)) != null) {
                                    id = R.id.ivVerifyPswError;
                                    if (((ImageView) ViewBindings.findChildViewById(root, R.id.ivVerifyPswError)) != null) {
                                        id = R.id.llCode;
                                        if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.llCode)) != null) {
                                            id = R.id.llPsw;
                                            if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.llPsw)) != null) {
                                                id = R.id.llPswSecond;
                                                if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.llPswSecond)) != null) {
                                                    id = R.id.tvCode;
                                                    if (((TextView) ViewBindings.findChildViewById(root, R.id.tvCode)) != null) {
                                                        id = R.id.tvDesc;
                                                        if (((TextView) ViewBindings.findChildViewById(root, R.id.tvDesc)) != null) {
                                                            // tvEyes and tvEyesSecond are cast to ImageView
                                                            // despite their names. A layout that declares them
                                                            // as TextView fails with a ClassCastException here,
                                                            // not with the missing-view message.
                                                            id = R.id.tvEyes;
                                                            if (((ImageView) ViewBindings.findChildViewById(root, R.id.tvEyes)) != null) {
                                                                id = R.id.tvEyesSecond;
                                                                if (((ImageView) ViewBindings.findChildViewById(root, R.id.tvEyesSecond)) != null) {
                                                                    id = R.id.tvLogin;
                                                                    if (((TextView) ViewBindings.findChildViewById(root, R.id.tvLogin)) != null) {
                                                                        id = R.id.tvNewPsw;
                                                                        if (((TextView) ViewBindings.findChildViewById(root, R.id.tvNewPsw)) != null) {
                                                                            id = R.id.tvTitle;
                                                                            if (((TextView) ViewBindings.findChildViewById(root, R.id.tvTitle)) != null) {
                                                                                id = R.id.tvVerifyPsw;
                                                                                if (((TextView) ViewBindings.findChildViewById(root, R.id.tvVerifyPsw)) != null) {
                                                                                    id = R.id.tvVerifyPswError;
                                                                                    if (((TextView) ViewBindings.findChildViewById(root, R.id.tvVerifyPswError)) != null) {
                                                                                        // Reached only after all twenty lookups returned
                                                                                        // non-null.
                                                                                        return new ActivityForgotPswDetailBinding((NestedScrollView) root, editText, imageView);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. id names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
