/*
 * Inflates the dialog_common_goods layout and returns a holder whose final fields point at its
 * close and sort icons, the sort row, two recycler lists and two text views. The three-argument
 * inflate looks up each required child in a fixed order. It stops at the first lookup that returns
 * null and throws with that view's resource name. Otherwise it builds the holder through the
 * constructor. The one-argument inflate forwards with no parent and no attaching, and getRoot
 * returns the inflated ConstraintLayout.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class DialogCommonGoodsBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; the constructor takes it first
     * and the other views in the same order as these fields.
     */
    public final ConstraintLayout rootView;
    public final ImageView ivClose;
    public final ImageView ivSort;
    public final LinearLayout llSort;
    public final RecyclerView rvGoods;
    public final RecyclerView rvKeywords;
    public final TextView tvAll;
    public final TextView tvSort;

    public DialogCommonGoodsBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.ivClose = imageView;
        this.ivSort = imageView2;
        this.llSort = linearLayout;
        this.rvGoods = recyclerView;
        this.rvKeywords = recyclerView2;
        this.tvAll = textView;
        this.tvSort = textView2;
    }

    /**
     * With a null parent and attach false, the root gets no layout params from a parent, and the
     * caller must add getRoot to a view hierarchy itself.
     */
    public static DialogCommonGoodsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * When z is true, viewGroup must be non-null because it receives addView. The layout is always
     * inflated with attach false so the add happens here, before the child lookups, while
     * viewGroup is still used to build layout params.
     */
    public static DialogCommonGoodsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_common_goods, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i always holds the id being checked, so a null lookup falls through with i naming that
        // view. For example, a missing rvKeywords leaves i at R.id.rvKeywords, and the message
        // ends with its resource name in package:id/entry form.
        int i = R.id.ivClose;
        ImageView imageView = (ImageView) ApiConfig.findChildViewById(R.id.ivClose, inflate);
        if (imageView != null) {
            i = R.id.ivSort;
            ImageView imageView2 = (ImageView) ApiConfig.findChildViewById(R.id.ivSort, inflate);
            if (imageView2 != null) {
                i = R.id.llSort;
                LinearLayout linearLayout = (LinearLayout) ApiConfig.findChildViewById(R.id.llSort, inflate);
                if (linearLayout != null) {
                    i = R.id.rvGoods;
                    RecyclerView recyclerView = (RecyclerView) ApiConfig.findChildViewById(R.id.rvGoods, inflate);
                    if (recyclerView != null) {
                        i = R.id.rvKeywords;
                        RecyclerView recyclerView2 = (RecyclerView) ApiConfig.findChildViewById(R.id.rvKeywords, inflate);
                        if (recyclerView2 != null) {
                            i = R.id.tvAll;
                            TextView textView = (TextView) ApiConfig.findChildViewById(R.id.tvAll, inflate);
                            if (textView != null) {
                                i = R.id.tvSort;
                                TextView textView2 = (TextView) ApiConfig.findChildViewById(R.id.tvSort, inflate);
                                if (textView2 != null) {
                                    i = R.id.tvTitle;
                                    // tvTitle must exist for inflate to succeed, but no field
                                    // keeps it, so callers have no direct reference to it through
                                    // this holder.
                                    if ((TextView) ApiConfig.findChildViewById(R.id.tvTitle, inflate) != null) {
                                        // The root cast throws ClassCastException if the layout's
                                        // top element is not a ConstraintLayout.
                                        return new DialogCommonGoodsBinding((ConstraintLayout) inflate, imageView, imageView2, linearLayout, recyclerView, recyclerView2, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; throwing here instead of returning a partly
        // filled holder means every stored field is non-null once inflate returns.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
