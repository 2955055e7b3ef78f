/*
 * Wraps the item_chat_report layout so callers reach its root ConstraintLayout, its Flow and its
 * title TextView through fields instead of repeated lookups. Callers use one of the inflate
 * methods, which inflate the layout, optionally attach it, look up each required child and build
 * the binding, or throw when a child is missing.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class ItemChatReportBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Flow flow;

  public final TextView tvTitle;

  public ItemChatReportBinding(ConstraintLayout rootView, Flow flow, TextView tvTitle) {
    this.rootView = rootView;
    this.flow = flow;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemChatReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChatReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false still lets the parent supply layout params, and attachment happens separately
    // below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_chat_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found.
    missingId: {
      id = R.id.flow;
      Flow flow = (Flow) ApiConfig.findChildViewById(id, root);
      if (flow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemChatReportBinding((ConstraintLayout) root, flow, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
