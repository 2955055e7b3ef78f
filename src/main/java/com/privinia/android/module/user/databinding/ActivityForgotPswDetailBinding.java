/*
 * Inflates the password-reset detail layout and requires twenty child views to be present. It
 * keeps only the etCode field, the ivBack image and the NestedScrollView root. The checks run one
 * after another in a fixed order, and id tracks the current one. The first null lookup produces a
 * NullPointerException naming that view, and no binding is built. The other eighteen views, such
 * as the etPsw fields, the flEyes frames and the verify images, can be reached only through the
 * root.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.RootViewProvider;

public final class ActivityForgotPswDetailBinding implements RootViewProvider {
    public final EditText etCode;
    public final ImageView ivBack;
    /**
     * inflate casts the layout root to NestedScrollView, so a root element of another type throws
     * ClassCastException.
     */
    public final NestedScrollView rootView;

    public ActivityForgotPswDetailBinding(NestedScrollView nestedScrollView, EditText etCode2, ImageView ivBack2) {
        this.rootView = nestedScrollView;
        this.etCode = etCode2;
        this.ivBack = ivBack2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityForgotPswDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityForgotPswDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that attaching stays under this method's control; a
        // non-null parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_forgot_psw_detail, parent, false);
        // Attaching happens before the lookups, so a missing view raises the exception with root
        // already added to parent; parent must not be null on this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookup order decides which id the exception reports: with etCode and etPsw present
        // but etPswSecond absent, id equals R.id.etPswSecond when the chain stops, and its
        // resource name goes into the message.
        int id = R.id.etCode;
        EditText editText = (EditText) ApiConfig.findChildViewById(R.id.etCode, root);
        if (editText != null) {
            id = R.id.etPsw;
            // Each view that is only checked is discarded after its null test; each cast throws
            // ClassCastException if the view under that id is of a different type.
            if (((EditText) ApiConfig.findChildViewById(R.id.etPsw, root)) != null) {
                id = R.id.etPswSecond;
                if (((EditText) ApiConfig.findChildViewById(R.id.etPswSecond, root)) != null) {
                    id = R.id.flEyes;
                    if (((FrameLayout) ApiConfig.findChildViewById(R.id.flEyes, root)) != null) {
                        id = R.id.flEyesSecond;
                        if (((FrameLayout) ApiConfig.findChildViewById(R.id.flEyesSecond, root)) != null) {
                            id = R.id.ivBack;
                            ImageView imageView = (ImageView) ApiConfig.findChildViewById(R.id.ivBack, root);
                            if (imageView != null) {
                                id = R.id.ivVerifyPsw;
                                if (((ImageView) ApiConfig.findChildViewById(R.id.ivVerifyPsw, root)) != null) {
                                    id = R.id.ivVerifyPswError;
                                    if (((ImageView) ApiConfig.findChildViewById(R.id.ivVerifyPswError, root)) != null) {
                                        id = R.id.llCode;
                                        if (((LinearLayout) ApiConfig.findChildViewById(R.id.llCode, root)) != null) {
                                            id = R.id.llPsw;
                                            if (((LinearLayout) ApiConfig.findChildViewById(R.id.llPsw, root)) != null) {
                                                id = R.id.llPswSecond;
                                                if (((LinearLayout) ApiConfig.findChildViewById(R.id.llPswSecond, root)) != null) {
                                                    id = R.id.tvCode;
                                                    if (((TextView) ApiConfig.findChildViewById(R.id.tvCode, root)) != null) {
                                                        id = R.id.tvDesc;
                                                        if (((TextView) ApiConfig.findChildViewById(R.id.tvDesc, root)) != null) {
                                                            id = R.id.tvEyes;
                                                            // tvEyes and tvEyesSecond must be ImageView
                                                            // instances despite the tv prefix, as the casts
                                                            // require.
                                                            if (((ImageView) ApiConfig.findChildViewById(R.id.tvEyes, root)) != null) {
                                                                id = R.id.tvEyesSecond;
                                                                if (((ImageView) ApiConfig.findChildViewById(R.id.tvEyesSecond, root)) != null) {
                                                                    id = R.id.tvLogin;
                                                                    if (((TextView) ApiConfig.findChildViewById(R.id.tvLogin, root)) != null) {
                                                                        id = R.id.tvNewPsw;
                                                                        if (((TextView) ApiConfig.findChildViewById(R.id.tvNewPsw, root)) != null) {
                                                                            id = R.id.tvTitle;
                                                                            if (((TextView) ApiConfig.findChildViewById(R.id.tvTitle, root)) != null) {
                                                                                id = R.id.tvVerifyPsw;
                                                                                if (((TextView) ApiConfig.findChildViewById(R.id.tvVerifyPsw, root)) != null) {
                                                                                    id = R.id.tvVerifyPswError;
                                                                                    if (((TextView) ApiConfig.findChildViewById(R.id.tvVerifyPswError, root)) != null) {
                                                                                        // Reached only when all twenty lookups have returned
                                                                                        // non-null.
                                                                                        return new ActivityForgotPswDetailBinding((NestedScrollView) root, editText, imageView);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of id, which is what the message
        // shows.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
