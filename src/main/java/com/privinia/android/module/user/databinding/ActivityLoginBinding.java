/*
 * Inflates the login layout and binds eight required child views in a fixed order. It exposes the
 * AgreementView, the RecyclerView, four text views and the vs_center view wrapped through
 * LayoutLoginCenterBinding.bind. The vs_top ViewStub must be present but is not stored. Each
 * lookup updates id before it runs, so the first null result ends the chain in a
 * NullPointerException carrying that view's resource name. The root must be a ConstraintLayout.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privinia.ai.android.R;
import com.privinia.android.module.user.ui.view.AgreementView;

import unnamed.ApiConfig;
import unnamed.RootViewProvider;

public final class ActivityLoginBinding implements RootViewProvider {
    public final AgreementView agreement;
    public final RecyclerView rvLogin;
    public final ConstraintLayout rootView;
    public final TextView tvAccountLogin;
    public final TextView tvPhone;
    public final TextView tvPhoneTitle;
    public final TextView tvZDM;
    /**
     * Binding for the vs_center view, created in inflate before the vs_top check; if vs_top then
     * turns out to be missing, the exception is thrown and this binding is never returned.
     */
    public final LayoutLoginCenterBinding vsCenter;

    public ActivityLoginBinding(ConstraintLayout constraintLayout, AgreementView agreement2, RecyclerView rvLogin2, TextView tvAccountLogin2, TextView tvPhone2, TextView tvPhoneTitle2, TextView tvZDM2, LayoutLoginCenterBinding vsCenter2) {
        this.rootView = constraintLayout;
        this.agreement = agreement2;
        this.rvLogin = rvLogin2;
        this.tvAccountLogin = tvAccountLogin2;
        this.tvPhone = tvPhone2;
        this.tvPhoneTitle = tvPhoneTitle2;
        this.tvZDM = tvZDM2;
        this.vsCenter = vsCenter2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.agreement;
        AgreementView agreementView = (AgreementView) ApiConfig.findChildViewById(R.id.agreement, root);
        if (agreementView != null) {
            id = R.id.rvLogin;
            RecyclerView recyclerView = (RecyclerView) ApiConfig.findChildViewById(R.id.rvLogin, root);
            if (recyclerView != null) {
                id = R.id.tvAccountLogin;
                TextView textView = (TextView) ApiConfig.findChildViewById(R.id.tvAccountLogin, root);
                if (textView != null) {
                    id = R.id.tvPhone;
                    TextView textView2 = (TextView) ApiConfig.findChildViewById(R.id.tvPhone, root);
                    if (textView2 != null) {
                        id = R.id.tvPhoneTitle;
                        TextView textView3 = (TextView) ApiConfig.findChildViewById(R.id.tvPhoneTitle, root);
                        if (textView3 != null) {
                            id = R.id.tvZDM;
                            TextView textView4 = (TextView) ApiConfig.findChildViewById(R.id.tvZDM, root);
                            if (textView4 != null) {
                                id = R.id.vs_center;
                                // vs_center is fetched as a plain View and handed to
                                // LayoutLoginCenterBinding.bind; id is set first, so a null result
                                // here reports vs_center.
                                View findChildViewById = ApiConfig.findChildViewById(R.id.vs_center, root);
                                if (findChildViewById != null) {
                                    LayoutLoginCenterBinding bind = LayoutLoginCenterBinding.bind(findChildViewById);
                                    id = R.id.vs_top;
                                    // vs_top is the last required view; when it is absent, id is
                                    // R.id.vs_top and the message names it.
                                    if (((ViewStub) ApiConfig.findChildViewById(R.id.vs_top, root)) != null) {
                                        return new ActivityLoginBinding((ConstraintLayout) root, agreementView, recyclerView, textView, textView2, textView3, textView4, bind);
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
