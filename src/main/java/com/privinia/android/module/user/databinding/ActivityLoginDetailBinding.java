/*
 * Inflates the login detail layout and binds its three required children: the back image and the
 * vsCode and vsPsw ViewStubs. The lookups run in that order, and the first null one raises a
 * NullPointerException naming its id. The stubs are stored as stubs, so this method inflates
 * neither of their layouts.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.RootViewProvider;

public final class ActivityLoginDetailBinding implements RootViewProvider {
    public final ImageView ivBack;
    public final ConstraintLayout rootView;
    /**
     * Both stub fields point at the ViewStub objects themselves; after a stub is inflated, the
     * field still refers to the stub, not to the view it produced.
     */
    public final ViewStub vsCode;
    public final ViewStub vsPsw;

    public ActivityLoginDetailBinding(ConstraintLayout constraintLayout, ImageView ivBack2, ViewStub vsCode2, ViewStub vsPsw2) {
        this.rootView = constraintLayout;
        this.ivBack = ivBack2;
        this.vsCode = vsCode2;
        this.vsPsw = vsPsw2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityLoginDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.ivBack;
        ImageView imageView = (ImageView) ApiConfig.findChildViewById(R.id.ivBack, root);
        if (imageView != null) {
            id = R.id.vsCode;
            ViewStub viewStub = (ViewStub) ApiConfig.findChildViewById(R.id.vsCode, root);
            if (viewStub != null) {
                id = R.id.vsPsw;
                ViewStub viewStub2 = (ViewStub) ApiConfig.findChildViewById(R.id.vsPsw, root);
                if (viewStub2 != null) {
                    return new ActivityLoginDetailBinding((ConstraintLayout) root, imageView, viewStub, viewStub2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
