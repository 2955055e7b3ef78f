/*
 * Inflates home_activity_splash and returns a holder with only its ConstraintLayout root, after
 * confirming that the ivAvatar child exists. With a single required child the check needs no id
 * tracking, so the exception names R.id.ivAvatar directly.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class HomeActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public HomeActivitySplashBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static HomeActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * With z true, viewGroup must be non-null; the view is added before the ivAvatar check, so a
     * failing check leaves it attached.
     */
    public static HomeActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.home_activity_splash, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // ivAvatar is required but kept in no field; a layout without it throws
        // NullPointerException here.
        if ((ImageView) ApiConfig.findChildViewById(R.id.ivAvatar, inflate) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.ivAvatar)));
        }
        // The root cast throws ClassCastException if the top element is not a ConstraintLayout.
        return new HomeActivitySplashBinding((ConstraintLayout) inflate);
    }
}
