/*
 * Inflates the feedback layout and checks that five child views exist, in a fixed order. It keeps
 * four of them: the content field, the layoutAdd view wrapped in ItemFeedBackAddBinding, the llImg
 * row and the submit text. The short inflate passes no parent and does not attach. The first
 * lookup that returns null ends the chain with a NullPointerException naming that view, so every
 * binding that inflate returns holds non-null views.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privinia.ai.android.R;
import com.privinia.ai.android.base.view.BaseTitleView;

import unnamed.ApiConfig;
import unnamed.RootViewProvider;

public final class ActivityFeedbackBinding implements RootViewProvider {
    public final EditText etContent;
    /**
     * Wraps the view under R.id.layoutAdd, which must be a FrameLayout or the cast in inflate
     * throws ClassCastException.
     */
    public final ItemFeedBackAddBinding layoutAdd;
    public final LinearLayout llImg;
    public final LinearLayout rootView;
    public final TextView tvSubmit;

    public ActivityFeedbackBinding(LinearLayout linearLayout, EditText etContent2, ItemFeedBackAddBinding layoutAdd2, LinearLayout llImg2, TextView tvSubmit2) {
        this.rootView = linearLayout;
        this.etContent = etContent2;
        this.layoutAdd = layoutAdd2;
        this.llImg = llImg2;
        this.tvSubmit = tvSubmit2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build layout params for the root; attaching is
        // done by hand below, and a null parent with attachToParent true throws in addView.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the id of the lookup in progress, so the exception names the first
        // missing view: if etContent is found but layoutAdd is not, the message carries the
        // resource name of layoutAdd.
        int id = R.id.etContent;
        EditText editText = (EditText) ApiConfig.findChildViewById(R.id.etContent, root);
        if (editText != null) {
            id = R.id.layoutAdd;
            View findChildViewById = ApiConfig.findChildViewById(R.id.layoutAdd, root);
            if (findChildViewById != null) {
                ItemFeedBackAddBinding bind = new ItemFeedBackAddBinding((FrameLayout) findChildViewById);
                id = R.id.llImg;
                LinearLayout linearLayout = (LinearLayout) ApiConfig.findChildViewById(R.id.llImg, root);
                if (linearLayout != null) {
                    id = R.id.titleView;
                    // titleView must be present, but no field keeps it.
                    if (((BaseTitleView) ApiConfig.findChildViewById(R.id.titleView, root)) != null) {
                        id = R.id.tvSubmit;
                        TextView textView = (TextView) ApiConfig.findChildViewById(R.id.tvSubmit, root);
                        if (textView != null) {
                            return new ActivityFeedbackBinding((LinearLayout) root, editText, bind, linearLayout, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
