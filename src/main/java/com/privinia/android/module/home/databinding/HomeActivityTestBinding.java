/*
 * Inflates home_activity_test, rooted in a NestedScrollView, and returns a holder with six text
 * views: tv1 to tv5 and tvHome. The three-argument inflate requires eight children, checked in
 * order: etInput, tv1 to tv5, tvHome and tvSend. It throws with the first missing one's resource
 * name. etInput and tvSend must exist but are not kept, so the constructor receives only the root
 * and the six text views.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class HomeActivityTestBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;
    public final TextView tv5;
    public final TextView tvHome;

    /**
     * Arguments map by position: textView through textView5 fill tv1 to tv5, and textView6 fills
     * tvHome.
     */
    public HomeActivityTestBinding(NestedScrollView nestedScrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = nestedScrollView;
        this.tv1 = textView;
        this.tv2 = textView2;
        this.tv3 = textView3;
        this.tv4 = textView4;
        this.tv5 = textView5;
        this.tvHome = textView6;
    }

    public static HomeActivityTestBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * With z true, viewGroup must be non-null because addView runs on it before the eight lookups.
     */
    public static HomeActivityTestBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.home_activity_test, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i starts at etInput's id; for example, a layout missing tv3 passes the first three
        // checks and leaves i at R.id.tv3 for the exception message.
        int i = R.id.etInput;
        // etInput is checked only for presence; its EditText is not kept.
        if ((EditText) ApiConfig.findChildViewById(R.id.etInput, inflate) != null) {
            i = R.id.tv1;
            TextView textView = (TextView) ApiConfig.findChildViewById(R.id.tv1, inflate);
            if (textView != null) {
                i = R.id.tv2;
                TextView textView2 = (TextView) ApiConfig.findChildViewById(R.id.tv2, inflate);
                if (textView2 != null) {
                    i = R.id.tv3;
                    TextView textView3 = (TextView) ApiConfig.findChildViewById(R.id.tv3, inflate);
                    if (textView3 != null) {
                        i = R.id.tv4;
                        TextView textView4 = (TextView) ApiConfig.findChildViewById(R.id.tv4, inflate);
                        if (textView4 != null) {
                            i = R.id.tv5;
                            TextView textView5 = (TextView) ApiConfig.findChildViewById(R.id.tv5, inflate);
                            if (textView5 != null) {
                                i = R.id.tvHome;
                                TextView textView6 = (TextView) ApiConfig.findChildViewById(R.id.tvHome, inflate);
                                if (textView6 != null) {
                                    i = R.id.tvSend;
                                    // tvSend is the last required child and is dropped after the
                                    // check.
                                    if ((TextView) ApiConfig.findChildViewById(R.id.tvSend, inflate) != null) {
                                        // The root cast requires a NestedScrollView at the top of
                                        // the layout, or it throws ClassCastException.
                                        return new HomeActivityTestBinding((NestedScrollView) inflate, textView, textView2, textView3, textView4, textView5, textView6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // No partly built holder is returned; any missing child ends here.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
