/*
 * Inflates dialog_searchs and returns a holder exposing the ConstraintLayout root, a close icon
 * and a search list. The three-argument inflate checks ivClose, rvSearch and tvTitle in order. It
 * throws with the first missing view's resource name and otherwise builds the holder.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class DialogSearchsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivClose;
    public final RecyclerView rvSearch;

    public DialogSearchsBinding(ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.ivClose = imageView;
        this.rvSearch = recyclerView;
    }

    public static DialogSearchsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * With z true, viewGroup must be non-null since it receives addView; inflation itself never
     * attaches.
     */
    public static DialogSearchsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_searchs, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i follows the lookup in progress; for example, a layout without tvTitle passes both
        // earlier checks and reaches the throw with i equal to R.id.tvTitle.
        int i = R.id.ivClose;
        ImageView imageView = (ImageView) ApiConfig.findChildViewById(R.id.ivClose, inflate);
        if (imageView != null) {
            i = R.id.rvSearch;
            RecyclerView recyclerView = (RecyclerView) ApiConfig.findChildViewById(R.id.rvSearch, inflate);
            if (recyclerView != null) {
                i = R.id.tvTitle;
                // tvTitle is required but not kept, so the constructor takes only the root and two
                // children.
                if ((TextView) ApiConfig.findChildViewById(R.id.tvTitle, inflate) != null) {
                    return new DialogSearchsBinding((ConstraintLayout) inflate, imageView, recyclerView);
                }
            }
        }
        // The exception is the only exit when a lookup is null, so no holder with null fields is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
