/*
 * Inflates the privacy undo layout and requires four child views in order: ivZDM, titleView,
 * tvContent and tvUndo. It keeps only the two text views with the ConstraintLayout root. The first
 * null lookup ends inflate with a NullPointerException naming that view's resource, and nothing is
 * returned.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;
import com.privinia.ai.android.base.view.BaseTitleView;

import unnamed.ApiConfig;
import unnamed.RootViewProvider;

public final class ActivityPrivacyUndoBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final TextView tvContent;
    public final TextView tvUndo;

    public ActivityPrivacyUndoBinding(ConstraintLayout constraintLayout, TextView tvContent2, TextView tvUndo2) {
        this.rootView = constraintLayout;
        this.tvContent = tvContent2;
        this.tvUndo = tvUndo2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent with attachToParent false, so addView is never called.
     */
    public static ActivityPrivacyUndoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPrivacyUndoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_undo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The chain starts at ivZDM, so a layout missing both ivZDM and tvUndo reports ivZDM, the
        // first one tried.
        int id = R.id.ivZDM;
        if (((ImageView) ApiConfig.findChildViewById(R.id.ivZDM, root)) != null) {
            id = R.id.titleView;
            if (((BaseTitleView) ApiConfig.findChildViewById(R.id.titleView, root)) != null) {
                id = R.id.tvContent;
                TextView textView = (TextView) ApiConfig.findChildViewById(R.id.tvContent, root);
                if (textView != null) {
                    id = R.id.tvUndo;
                    TextView textView2 = (TextView) ApiConfig.findChildViewById(R.id.tvUndo, root);
                    if (textView2 != null) {
                        // Reached once all four lookups are non-null; ivZDM and titleView can then
                        // be reached only through the root.
                        return new ActivityPrivacyUndoBinding((ConstraintLayout) root, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
