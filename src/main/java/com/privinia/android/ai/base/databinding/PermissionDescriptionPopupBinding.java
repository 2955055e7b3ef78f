/*
 * Inflates permission_description_popup and wraps its FrameLayout root. The three-argument inflate
 * verifies, in order, ll_container, tv_permission_description_message and
 * tv_permission_description_title. The first one absent is reported by resource name in a
 * NullPointerException. The one-argument form passes a null parent and false, so nothing is
 * attached.
 */
package com.privinia.android.ai.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PermissionDescriptionPopupBinding implements ViewBinding {
    public final FrameLayout rootView;

    public PermissionDescriptionPopupBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    public static PermissionDescriptionPopupBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PermissionDescriptionPopupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating without attaching makes inflate return the popup's root, which must be a
        // FrameLayout for the cast below.
        View inflate = layoutInflater.inflate(R.layout.permission_description_popup, viewGroup, false);
        // Attaching happens before the checks, so a failed check can leave the popup inside
        // viewGroup; z true also requires a non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        // The three lookups are presence checks only; none of the found views is kept in the
        // binding.
        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_container)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.ll_container)));
        } else if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_permission_description_message)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_permission_description_message)));
        } else if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_permission_description_title)) != null) {
            // Reached only when all three children exist.
            return new PermissionDescriptionPopupBinding((FrameLayout) inflate);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_permission_description_title)));
        }
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
