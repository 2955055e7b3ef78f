/*
 * Inflates item_banner and returns a holder with its ConstraintLayout root and two text views,
 * tvContent and tvTitle. The three-argument inflate checks tvContent and then tvTitle, throwing
 * with the first missing one's resource name. The one-argument form forwards with no parent.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class ItemBannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvContent;
    public final TextView tvTitle;

    public ItemBannerBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.tvContent = textView;
        this.tvTitle = textView2;
    }

    public static ItemBannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * With z true, viewGroup must be non-null because it receives addView.
     */
    public static ItemBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_banner, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i is updated before each lookup, so a missing tvTitle leaves it at R.id.tvTitle for the
        // message.
        int i = R.id.tvContent;
        TextView textView = (TextView) ApiConfig.findChildViewById(R.id.tvContent, inflate);
        if (textView != null) {
            i = R.id.tvTitle;
            TextView textView2 = (TextView) ApiConfig.findChildViewById(R.id.tvTitle, inflate);
            if (textView2 != null) {
                // Both looked-up children are kept; the root cast requires a ConstraintLayout.
                return new ItemBannerBinding((ConstraintLayout) inflate, textView, textView2);
            }
        }
        // Only a null lookup reaches this throw, so a returned holder has both text views set.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
