/*
 * Inflates the forgot-password web layout and keeps only its LinearLayout root. inflate requires a
 * FrameLayout under R.id.flWeb and throws a NullPointerException naming it when absent; with a
 * single check, no id variable is needed to track the failing lookup.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.RootViewProvider;

public final class ActivityForgotPswWebBinding implements RootViewProvider {
    public final LinearLayout rootView;

    public ActivityForgotPswWebBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityForgotPswWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityForgotPswWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forgot_psw_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // flWeb is checked for presence only; to reach it, callers go through the root.
        if (((FrameLayout) ApiConfig.findChildViewById(R.id.flWeb, root)) != null) {
            return new ActivityForgotPswWebBinding((LinearLayout) root);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.flWeb)));
    }
}
