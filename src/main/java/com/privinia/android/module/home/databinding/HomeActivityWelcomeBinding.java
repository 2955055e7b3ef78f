package com.privinia.android.module.home.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import org.libpag.PAGView;


/**
 * Binding for home_activity_welcome. Of six required IDs, only pagAvatar and tvStart are kept.
 * tvStart is held as an ImageView, matching its cast in inflate.
 */
public final class HomeActivityWelcomeBinding implements ViewBinding {
    public final PAGView pagAvatar;
    public final ImageView tvStart;
    public final ConstraintLayout rootView;

    public HomeActivityWelcomeBinding(ConstraintLayout constraintLayout, PAGView pAGView, ImageView imageView) {
        this.rootView = constraintLayout;
        this.pagAvatar = pAGView;
        this.tvStart = imageView;
    }

    public static HomeActivityWelcomeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * When z is true, viewGroup must be non-null, because the inflated root is added to it.
     */
    public static HomeActivityWelcomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.home_activity_welcome, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // ivScroll, tvDesc, tvScroll and tvTip are checked for presence only. Any of them missing
        // still makes inflate throw.
        int i = R.id.ivScroll;
        if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivScroll) != null) {
            i = R.id.pagAvatar;
            PAGView pAGView = (PAGView) ViewBindings.findChildViewById(inflate, R.id.pagAvatar);
            if (pAGView != null) {
                i = R.id.tvDesc;
                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvDesc) != null) {
                    i = R.id.tvScroll;
                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvScroll) != null) {
                        i = R.id.tvStart;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tvStart);
                        if (imageView2 != null) {
                            i = R.id.tvTip;
                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvTip) != null) {
                                // The layout's root must be a ConstraintLayout.
                                return new HomeActivityWelcomeBinding((ConstraintLayout) inflate, pAGView, imageView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
