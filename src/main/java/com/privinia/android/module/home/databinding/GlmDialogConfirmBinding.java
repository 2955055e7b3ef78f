/*
 * Inflates glm_dialog_confirm and returns a holder that keeps only its ConstraintLayout root. The
 * three-argument inflate still requires six children, checked in order: clDialog, scrollDesc,
 * tvDesc, tvLeft, tvRight and tvTitle. The first one missing ends the chain with a
 * NullPointerException naming it. Callers reach those children through getRoot rather than through
 * fields.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class GlmDialogConfirmBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public GlmDialogConfirmBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static GlmDialogConfirmBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * With z true, viewGroup must be non-null because addView is called on it before any lookup.
     */
    public static GlmDialogConfirmBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.glm_dialog_confirm, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i names the child being checked; a layout missing tvRight leaves i at R.id.tvRight for
        // the message.
        int i = R.id.clDialog;
        if ((ConstraintLayout) ApiConfig.findChildViewById(R.id.clDialog, inflate) != null) {
            // The root is cast as soon as clDialog is found, so a wrong root type throws
            // ClassCastException before the remaining five checks run.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i = R.id.scrollDesc;
            if ((ScrollView) ApiConfig.findChildViewById(R.id.scrollDesc, inflate) != null) {
                i = R.id.tvDesc;
                if ((TextView) ApiConfig.findChildViewById(R.id.tvDesc, inflate) != null) {
                    i = R.id.tvLeft;
                    if ((TextView) ApiConfig.findChildViewById(R.id.tvLeft, inflate) != null) {
                        i = R.id.tvRight;
                        if ((TextView) ApiConfig.findChildViewById(R.id.tvRight, inflate) != null) {
                            i = R.id.tvTitle;
                            if ((TextView) ApiConfig.findChildViewById(R.id.tvTitle, inflate) != null) {
                                // All six lookups succeeded; only the root goes into the holder.
                                return new GlmDialogConfirmBinding(constraintLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
