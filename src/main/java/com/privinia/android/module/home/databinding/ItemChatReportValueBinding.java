/*
 * Inflates the item_chat_report_value layout and returns a binding that holds only its root
 * ConstraintLayout. Inflation still requires a tvValue child: if the lookup for it returns null,
 * the method throws a NullPointerException naming that id instead of returning a binding.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class ItemChatReportValueBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ItemChatReportValueBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemChatReportValueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChatReportValueBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and is added by hand only when attachToParent is true. The
    // one-argument overload passes a null parent and false.
    View root = inflater.inflate(R.layout.item_chat_report_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.tvValue;
      TextView tvValue = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemChatReportValueBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
