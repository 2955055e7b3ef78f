/*
 * Inflates the base_dialog_loading_small layout and keeps typed references to its FrameLayout root
 * and the ivLoading ImageView. Both inflate overloads end in the three-argument one. It inflates
 * detached, adds the view to the parent when asked, and then requires ivLoading to exist.
 */
package com.privinia.android.ai.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BaseDialogLoadingSmallBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * Non-null when the binding is built through inflate; the constructor itself checks nothing.
     */
    public final ImageView ivLoading;

    public BaseDialogLoadingSmallBinding(FrameLayout frameLayout, ImageView imageView) {
        this.rootView = frameLayout;
        this.ivLoading = imageView;
    }

    public static BaseDialogLoadingSmallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseDialogLoadingSmallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so inflate returns the layout's own root rather than the parent;
        // attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.base_dialog_loading_small, viewGroup, false);
        // z true needs a non-null viewGroup; the one-argument overload passes null with false.
        if (z) {
            viewGroup.addView(inflate);
        }
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivLoading);
        if (imageView != null) {
            return new BaseDialogLoadingSmallBinding((FrameLayout) inflate, imageView);
        }
        // If z was true, the view stays in viewGroup even though this throws.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.ivLoading)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
