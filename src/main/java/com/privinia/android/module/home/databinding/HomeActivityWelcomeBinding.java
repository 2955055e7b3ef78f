/*
 * Inflates home_activity_welcome and returns a holder exposing the ConstraintLayout root, a
 * PAGView and an ImageView. The three-argument inflate requires six children, checked in order:
 * ivScroll, pagAvatar, tvDesc, tvScroll, tvStart and tvTip. It throws with the first missing one's
 * resource name, and only pagAvatar and tvStart are kept.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import org.libpag.PAGView;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class HomeActivityWelcomeBinding implements ViewBinding {
    public final PAGView pagAvatar;
    /**
     * Filled from the view under R.id.tvStart, which inflate casts to ImageView, so the layout
     * must declare an image view under that id or the cast throws ClassCastException.
     */
    public final ImageView tvStart;
    public final ConstraintLayout rootView;

    /**
     * Takes the root first, then the PAGView and the ImageView, matching the order inflate passes
     * them.
     */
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

    public static HomeActivityWelcomeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.home_activity_welcome, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i tracks the current id; if tvScroll is missing, i is R.id.tvScroll at the throw even
        // though pagAvatar was already found.
        int i = R.id.ivScroll;
        if ((ImageView) ApiConfig.findChildViewById(R.id.ivScroll, inflate) != null) {
            i = R.id.pagAvatar;
            PAGView pAGView = (PAGView) ApiConfig.findChildViewById(R.id.pagAvatar, inflate);
            if (pAGView != null) {
                i = R.id.tvDesc;
                if ((TextView) ApiConfig.findChildViewById(R.id.tvDesc, inflate) != null) {
                    i = R.id.tvScroll;
                    if ((TextView) ApiConfig.findChildViewById(R.id.tvScroll, inflate) != null) {
                        i = R.id.tvStart;
                        ImageView imageView2 = (ImageView) ApiConfig.findChildViewById(R.id.tvStart, inflate);
                        if (imageView2 != null) {
                            i = R.id.tvTip;
                            if ((TextView) ApiConfig.findChildViewById(R.id.tvTip, inflate) != null) {
                                // Four of the six checked children are dropped here; only
                                // pagAvatar and tvStart reach the holder, and the root must be a
                                // ConstraintLayout.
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
