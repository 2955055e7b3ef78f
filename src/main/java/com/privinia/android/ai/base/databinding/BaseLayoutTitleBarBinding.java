/*
 * Inflates base_layout_title_bar and wraps its ConstraintLayout root. The three-argument inflate
 * checks that fmBack and tvTitle exist but keeps only the root. The one-argument form inflates
 * detached with no parent.
 */
package com.privinia.android.ai.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BaseLayoutTitleBarBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public BaseLayoutTitleBarBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static BaseLayoutTitleBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseLayoutTitleBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The layout is inflated unattached so the returned view is the title bar itself, not
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.base_layout_title_bar, viewGroup, false);
        // Attaching needs viewGroup to be non-null whenever z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        // fmBack is checked before tvTitle, so when both are missing the exception names fmBack.
        // Found views are discarded, since they are only checked for presence.
        if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fmBack)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.fmBack)));
        } else if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle)) != null) {
            return new BaseLayoutTitleBarBinding((ConstraintLayout) inflate);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvTitle)));
        }
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
