/*
 * Inflates base_load_default and wraps its LinearLayout root. The three-argument inflate requires
 * tvMsg and then tvRefresh to be present, and throws a NullPointerException naming the first one
 * missing. The one-argument form passes no parent and never attaches.
 */
package com.privinia.android.ai.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privinia.ai.android.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BaseLoadDefaultBinding implements ViewBinding {
    public final LinearLayout rootView;

    public BaseLoadDefaultBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static BaseLoadDefaultBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseLoadDefaultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.base_load_default, viewGroup, false);
        // z true with a null viewGroup throws here, before any view check runs.
        if (z) {
            viewGroup.addView(inflate);
        }
        // The children are only checked, not stored, so callers must look them up again from the
        // root.
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvMsg)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvMsg)));
        } else if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvRefresh)) != null) {
            return new BaseLoadDefaultBinding((LinearLayout) inflate);
        } else {
            // If z was true, the layout remains added to viewGroup after this throws.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tvRefresh)));
        }
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
