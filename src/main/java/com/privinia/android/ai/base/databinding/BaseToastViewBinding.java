/*
 * Inflates base_toast_view and wraps its RelativeLayout root. The three-argument inflate confirms
 * bg_layout and then tvContent exist before building the binding. The one-argument overload
 * inflates with no parent and never attaches.
 */
package com.privinia.android.ai.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BaseToastViewBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public BaseToastViewBinding(RelativeLayout relativeLayout) {
        this.rootView = relativeLayout;
    }

    public static BaseToastViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseToastViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false so that the returned view is the RelativeLayout root that
        // the cast below expects.
        View inflate = layoutInflater.inflate(R.layout.base_toast_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // The order of checks decides which id is reported: a layout missing both names bg_layout.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.bg_layout)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.bg_layout)));
        } else if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvContent)) != null) {
            // Only the root is kept; bg_layout and tvContent must be fetched from it again.
            return new BaseToastViewBinding((RelativeLayout) inflate);
        } else {
            // Like the other failures, this leaves an attached view in viewGroup when z was true.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvContent)));
        }
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
