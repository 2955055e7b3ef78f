/*
 * Inflates dialog_glm_tip and returns a holder with an image view and three text views: left,
 * right and title. The three-argument inflate checks iv, tvLeft, tvRight and tvTitle in that order
 * and throws on the first one missing. Otherwise it passes all four to the constructor, while the
 * one-argument form forwards with no parent.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class DialogGlmTipBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView iv;
    public final TextView tvLeft;
    public final TextView tvRight;
    public final TextView tvTitle;

    public DialogGlmTipBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.iv = imageView;
        this.tvLeft = textView;
        this.tvRight = textView2;
        this.tvTitle = textView3;
    }

    public static DialogGlmTipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Passing z as true with a null viewGroup fails at addView; the parent is still handed to the
     * inflater so the root gets layout params from it.
     */
    public static DialogGlmTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_glm_tip, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i tracks the id under test; if tvRight is absent, i equals R.id.tvRight when control
        // reaches the throw, so the message names tvRight.
        int i = R.id.iv;
        ImageView imageView = (ImageView) ApiConfig.findChildViewById(R.id.iv, inflate);
        if (imageView != null) {
            i = R.id.tvLeft;
            TextView textView = (TextView) ApiConfig.findChildViewById(R.id.tvLeft, inflate);
            if (textView != null) {
                i = R.id.tvRight;
                TextView textView2 = (TextView) ApiConfig.findChildViewById(R.id.tvRight, inflate);
                if (textView2 != null) {
                    i = R.id.tvTitle;
                    TextView textView3 = (TextView) ApiConfig.findChildViewById(R.id.tvTitle, inflate);
                    if (textView3 != null) {
                        // Every child found here is kept, and the root must be a ConstraintLayout
                        // or the cast throws ClassCastException.
                        return new DialogGlmTipBinding((ConstraintLayout) inflate, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        // Only a null lookup reaches this line, so a returned holder never carries a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
