/*
 * Inflates item_chat_card_tip and returns a holder with only its LinearLayout root, after
 * requiring an icon image view and a tvName text view.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class ItemChatCardTipBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ItemChatCardTipBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static ItemChatCardTipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * With z true, viewGroup must be non-null since addView is called on it before the checks.
     */
    public static ItemChatCardTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_chat_card_tip, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // The icon id comes from another package's R class, not the app's own, so the lookup
        // succeeds only if the layout uses that same id.
        int i = com.bun.miitmdid.R.id.icon;
        if ((ImageView) ApiConfig.findChildViewById(com.bun.miitmdid.R.id.icon, inflate) != null) {
            i = R.id.tvName;
            // tvName is checked second; if it is missing, i holds R.id.tvName for the exception.
            if ((TextView) ApiConfig.findChildViewById(R.id.tvName, inflate) != null) {
                // Neither child is stored, so callers reach them through getRoot.
                return new ItemChatCardTipBinding((LinearLayout) inflate);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
