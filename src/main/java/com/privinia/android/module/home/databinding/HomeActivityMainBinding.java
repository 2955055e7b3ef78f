/*
 * Inflates home_activity_main and returns a holder for its views; the layout's root is a
 * ZdmDrawerLayout. The holder carries the chat input view, a ConstraintLayout, a FrameLayout,
 * three image views, a nested LayoutDrawerBinding, a shadow view and a ViewStub. The
 * three-argument inflate checks nine children in a fixed order and throws with the first missing
 * one's resource name. It wraps the layoutDrawer child through LayoutDrawerBinding.bind before the
 * last two checks. The same root object fills both rootView and drawerLayout, and the one-argument
 * inflate forwards with no parent.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;
import com.privinia.android.module.home.module.drawer.ZdmDrawerLayout;
import com.privinia.android.module.home.ui.view.ChatInputView;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class HomeActivityMainBinding implements ViewBinding {
    public final ChatInputView chatInputView;
    public final ConstraintLayout clRoot;
    /**
     * Refers to the same object as rootView, because inflate passes the cast root into both
     * constructor slots.
     */
    public final ZdmDrawerLayout drawerLayout;
    public final FrameLayout flWeb;
    public final ImageView ivHead;
    public final ImageView ivHistory;
    public final ImageView ivNewChat;
    /**
     * Holder for the layoutDrawer child, built by LayoutDrawerBinding.bind, so that child's own
     * views are reached through it rather than through this class.
     */
    public final LayoutDrawerBinding layoutDrawer;
    public final View shadowView;
    /**
     * A ViewStub; the views it stands for are not created until the stub is inflated or made
     * visible, which this class does not do.
     */
    public final ViewStub vsCardTip;
    public final ZdmDrawerLayout rootView;

    /**
     * Parameter order differs from the field order: the first ZdmDrawerLayout becomes rootView and
     * the fourth becomes drawerLayout.
     */
    public HomeActivityMainBinding(ZdmDrawerLayout zdmDrawerLayout, ChatInputView chatInputView, ConstraintLayout constraintLayout, ZdmDrawerLayout zdmDrawerLayout2, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LayoutDrawerBinding layoutDrawerBinding, View view, ViewStub viewStub) {
        this.rootView = zdmDrawerLayout;
        this.chatInputView = chatInputView;
        this.clRoot = constraintLayout;
        this.drawerLayout = zdmDrawerLayout2;
        this.flWeb = frameLayout;
        this.ivHead = imageView;
        this.ivHistory = imageView2;
        this.ivNewChat = imageView3;
        this.layoutDrawer = layoutDrawerBinding;
        this.shadowView = view;
        this.vsCardTip = viewStub;
    }

    public static HomeActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static HomeActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.home_activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i names the lookup in progress; for example, if shadowView is missing, i is
        // R.id.shadowView when the nested ifs fall through, even though bind has already run.
        int i = R.id.chatInputView;
        ChatInputView chatInputView = (ChatInputView) ApiConfig.findChildViewById(R.id.chatInputView, inflate);
        if (chatInputView != null) {
            i = R.id.clRoot;
            ConstraintLayout constraintLayout = (ConstraintLayout) ApiConfig.findChildViewById(R.id.clRoot, inflate);
            if (constraintLayout != null) {
                // The root is cast once clRoot is found, so a root that is not a ZdmDrawerLayout
                // throws ClassCastException before flWeb is checked.
                ZdmDrawerLayout zdmDrawerLayout = (ZdmDrawerLayout) inflate;
                i = R.id.flWeb;
                FrameLayout frameLayout = (FrameLayout) ApiConfig.findChildViewById(R.id.flWeb, inflate);
                if (frameLayout != null) {
                    i = R.id.ivHead;
                    ImageView imageView = (ImageView) ApiConfig.findChildViewById(R.id.ivHead, inflate);
                    if (imageView != null) {
                        i = R.id.ivHistory;
                        ImageView imageView2 = (ImageView) ApiConfig.findChildViewById(R.id.ivHistory, inflate);
                        if (imageView2 != null) {
                            i = R.id.ivNewChat;
                            ImageView imageView3 = (ImageView) ApiConfig.findChildViewById(R.id.ivNewChat, inflate);
                            if (imageView3 != null) {
                                i = R.id.layoutDrawer;
                                View findChildViewById = ApiConfig.findChildViewById(R.id.layoutDrawer, inflate);
                                if (findChildViewById != null) {
                                    // bind runs before shadowView and vsCardTip are checked, so
                                    // its work is already done even when a later lookup then
                                    // throws.
                                    LayoutDrawerBinding bind = LayoutDrawerBinding.bind(findChildViewById);
                                    i = R.id.shadowView;
                                    View findChildViewById2 = ApiConfig.findChildViewById(R.id.shadowView, inflate);
                                    if (findChildViewById2 != null) {
                                        i = R.id.vsCardTip;
                                        ViewStub viewStub = (ViewStub) ApiConfig.findChildViewById(R.id.vsCardTip, inflate);
                                        if (viewStub != null) {
                                            // zdmDrawerLayout is passed twice, filling both
                                            // rootView and drawerLayout.
                                            return new HomeActivityMainBinding(zdmDrawerLayout, chatInputView, constraintLayout, zdmDrawerLayout, frameLayout, imageView, imageView2, imageView3, bind, findChildViewById2, viewStub);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup, so every field is non-null whenever inflate returns.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
