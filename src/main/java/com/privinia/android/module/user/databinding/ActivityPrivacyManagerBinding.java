/*
 * Inflates the privacy management layout and checks thirteen child views in a fixed order. It
 * keeps two images, the two Switch controls and three text views alongside the ConstraintLayout
 * root. titleView, tvAuthorTitle, tvDownloadInfoTitle, tvImags, tvPermission and tvVoice are only
 * checked for presence. id is updated before each lookup, so the first null result ends inflate
 * with a NullPointerException naming that view, and a returned binding has every field non-null.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;
import com.privinia.ai.android.base.view.BaseTitleView;

import unnamed.ApiConfig;
import unnamed.RootViewProvider;

public final class ActivityPrivacyManagerBinding implements RootViewProvider {
    public final ImageView ivAuthorRight;
    public final ImageView ivRight;
    public final ConstraintLayout rootView;
    /**
     * switchImags and switchVoice are android.widget.Switch; the views under these ids must be
     * that class or a subclass, or the casts fail.
     */
    public final Switch switchImags;
    public final Switch switchVoice;
    public final TextView tvAuthor;
    public final TextView tvDownloadInfo;
    public final TextView tvPrivacy;

    /**
     * Stores the eight references as given; it runs no lookups, so any null passed in here stays
     * null.
     */
    public ActivityPrivacyManagerBinding(ConstraintLayout constraintLayout, ImageView ivAuthorRight2, ImageView ivRight2, Switch switchImags2, Switch switchVoice2, TextView tvAuthor2, TextView tvDownloadInfo2, TextView tvPrivacy2) {
        this.rootView = constraintLayout;
        this.ivAuthorRight = ivAuthorRight2;
        this.ivRight = ivRight2;
        this.switchImags = switchImags2;
        this.switchVoice = switchVoice2;
        this.tvAuthor = tvAuthor2;
        this.tvDownloadInfo = tvDownloadInfo2;
        this.tvPrivacy = tvPrivacy2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityPrivacyManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is left to the code below, which calls addView on parent before any lookup; a null
     * parent with attachToParent true throws there.
     */
    public static ActivityPrivacyManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacy_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // For example, if ivAuthorRight, ivRight and both switches are found but titleView is not,
        // id is R.id.titleView when the chain stops, and the message gives its resource name.
        int id = R.id.ivAuthorRight;
        ImageView imageView = (ImageView) ApiConfig.findChildViewById(R.id.ivAuthorRight, root);
        if (imageView != null) {
            id = R.id.ivRight;
            ImageView imageView2 = (ImageView) ApiConfig.findChildViewById(R.id.ivRight, root);
            if (imageView2 != null) {
                id = R.id.switchImags;
                Switch switchR = (Switch) ApiConfig.findChildViewById(R.id.switchImags, root);
                if (switchR != null) {
                    id = R.id.switchVoice;
                    Switch switchR2 = (Switch) ApiConfig.findChildViewById(R.id.switchVoice, root);
                    if (switchR2 != null) {
                        id = R.id.titleView;
                        // titleView must be a BaseTitleView or a subclass; it is checked but not
                        // stored.
                        if (((BaseTitleView) ApiConfig.findChildViewById(R.id.titleView, root)) != null) {
                            id = R.id.tvAuthor;
                            TextView textView = (TextView) ApiConfig.findChildViewById(R.id.tvAuthor, root);
                            if (textView != null) {
                                id = R.id.tvAuthorTitle;
                                if (((TextView) ApiConfig.findChildViewById(R.id.tvAuthorTitle, root)) != null) {
                                    id = R.id.tvDownloadInfo;
                                    TextView textView2 = (TextView) ApiConfig.findChildViewById(R.id.tvDownloadInfo, root);
                                    if (textView2 != null) {
                                        id = R.id.tvDownloadInfoTitle;
                                        if (((TextView) ApiConfig.findChildViewById(R.id.tvDownloadInfoTitle, root)) != null) {
                                            id = R.id.tvImags;
                                            if (((TextView) ApiConfig.findChildViewById(R.id.tvImags, root)) != null) {
                                                id = R.id.tvPermission;
                                                if (((TextView) ApiConfig.findChildViewById(R.id.tvPermission, root)) != null) {
                                                    id = R.id.tvPrivacy;
                                                    TextView textView3 = (TextView) ApiConfig.findChildViewById(R.id.tvPrivacy, root);
                                                    if (textView3 != null) {
                                                        id = R.id.tvVoice;
                                                        if (((TextView) ApiConfig.findChildViewById(R.id.tvVoice, root)) != null) {
                                                            // The argument order matches the constructor: two
                                                            // images, two switches, then tvAuthor,
                                                            // tvDownloadInfo and tvPrivacy.
                                                            return new ActivityPrivacyManagerBinding((ConstraintLayout) root, imageView, imageView2, switchR, switchR2, textView, textView2, textView3);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown only after a lookup returned null; id still holds the id of that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
