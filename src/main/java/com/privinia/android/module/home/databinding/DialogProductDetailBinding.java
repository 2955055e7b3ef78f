/*
 * Inflates dialog_product_detail into a RelativeLayout root and returns a holder with a plain
 * View, two FrameLayouts and two close icons. The three-argument inflate checks draggable, flTab,
 * flWeb, ivClose, ivTabClose and rlDraggable in that order, throwing with the first missing view's
 * resource name. flWeb must exist but is kept in no field. The one-argument form forwards with no
 * parent and no attaching.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class DialogProductDetailBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * Held as a plain View, so the draggable lookup is stored without a cast and any view type
     * under that id is accepted.
     */
    public final View draggable;
    public final FrameLayout flTab;
    public final ImageView ivClose;
    public final ImageView ivTabClose;
    /**
     * Typed FrameLayout; the constructor fills it from its last argument, which inflate takes from
     * the rlDraggable lookup.
     */
    public final FrameLayout rlDraggable;

    public DialogProductDetailBinding(RelativeLayout relativeLayout, View view, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, FrameLayout frameLayout2) {
        this.rootView = relativeLayout;
        this.draggable = view;
        this.flTab = frameLayout;
        this.ivClose = imageView;
        this.ivTabClose = imageView2;
        this.rlDraggable = frameLayout2;
    }

    public static DialogProductDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogProductDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated with attach false so the optional addView below runs before the lookups; z true
        // with a null viewGroup fails at that addView.
        View inflate = layoutInflater.inflate(R.layout.dialog_product_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i names the lookup in progress; for example, a layout without ivTabClose passes four
        // checks and reaches the throw with i at R.id.ivTabClose.
        int i = R.id.draggable;
        View findChildViewById = ApiConfig.findChildViewById(R.id.draggable, inflate);
        if (findChildViewById != null) {
            i = R.id.flTab;
            FrameLayout frameLayout = (FrameLayout) ApiConfig.findChildViewById(R.id.flTab, inflate);
            if (frameLayout != null) {
                i = R.id.flWeb;
                // flWeb is only checked for presence; the holder gives callers no field for it.
                if ((FrameLayout) ApiConfig.findChildViewById(R.id.flWeb, inflate) != null) {
                    i = R.id.ivClose;
                    ImageView imageView = (ImageView) ApiConfig.findChildViewById(R.id.ivClose, inflate);
                    if (imageView != null) {
                        i = R.id.ivTabClose;
                        ImageView imageView2 = (ImageView) ApiConfig.findChildViewById(R.id.ivTabClose, inflate);
                        if (imageView2 != null) {
                            i = R.id.rlDraggable;
                            FrameLayout frameLayout3 = (FrameLayout) ApiConfig.findChildViewById(R.id.rlDraggable, inflate);
                            if (frameLayout3 != null) {
                                // The root must be a RelativeLayout or this cast throws
                                // ClassCastException.
                                return new DialogProductDetailBinding((RelativeLayout) inflate, findChildViewById, frameLayout, imageView, imageView2, frameLayout3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup; a returned holder always has every field set.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
