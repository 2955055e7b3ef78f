/*
 * Inflates the privacy-data download layout and verifies nine child views. It keeps only the
 * etEmail field, the tvDownload text and the ConstraintLayout root. Views are looked up in a fixed
 * order, and id is set before every lookup, so when one returns null the NullPointerException
 * names that view. The other seven views, including ivTip, llContent, llEmail and titleView, must
 * exist but can be reached only through the root.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;
import com.privinia.ai.android.base.view.BaseTitleView;

import unnamed.ApiConfig;
import unnamed.RootViewProvider;

public final class ActivityPrivacyDownloadBinding implements RootViewProvider {
    public final EditText etEmail;
    public final ConstraintLayout rootView;
    public final TextView tvDownload;

    public ActivityPrivacyDownloadBinding(ConstraintLayout constraintLayout, EditText etEmail2, TextView tvDownload2) {
        this.rootView = constraintLayout;
        this.etEmail = etEmail2;
        this.tvDownload = tvDownload2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityPrivacyDownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, and root is added to it before the
     * checks run; the parent also provides layout params for the inflated root.
     */
    public static ActivityPrivacyDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.etEmail;
        EditText editText = (EditText) ApiConfig.findChildViewById(R.id.etEmail, root);
        if (editText != null) {
            // ivTip is checked and then dropped; a view of the wrong type under this id throws
            // ClassCastException instead of the missing-view exception.
            id = R.id.ivTip;
            if (((ImageView) ApiConfig.findChildViewById(R.id.ivTip, root)) != null) {
                id = R.id.llContent;
                if (((LinearLayout) ApiConfig.findChildViewById(R.id.llContent, root)) != null) {
                    id = R.id.llEmail;
                    if (((LinearLayout) ApiConfig.findChildViewById(R.id.llEmail, root)) != null) {
                        id = R.id.titleView;
                        if (((BaseTitleView) ApiConfig.findChildViewById(R.id.titleView, root)) != null) {
                            id = R.id.tvDownload;
                            // tvDownload sits in the middle of the chain, so a missing
                            // tvDownloadContent, tvEmailTitle or tvTip still fails the whole
                            // inflate even though tvDownload was found.
                            TextView textView = (TextView) ApiConfig.findChildViewById(R.id.tvDownload, root);
                            if (textView != null) {
                                id = R.id.tvDownloadContent;
                                if (((TextView) ApiConfig.findChildViewById(R.id.tvDownloadContent, root)) != null) {
                                    id = R.id.tvEmailTitle;
                                    if (((TextView) ApiConfig.findChildViewById(R.id.tvEmailTitle, root)) != null) {
                                        id = R.id.tvTip;
                                        if (((TextView) ApiConfig.findChildViewById(R.id.tvTip, root)) != null) {
                                            return new ActivityPrivacyDownloadBinding((ConstraintLayout) root, editText, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
