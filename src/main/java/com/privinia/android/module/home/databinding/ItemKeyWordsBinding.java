/*
 * Inflates the item_key_words layout and binds its root ConstraintLayout and its single title
 * TextView. The only required child is tvTitle; when its lookup returns null, inflate throws a
 * NullPointerException carrying the id's resource name instead of building the binding.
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

public final class ItemKeyWordsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvTitle;

  public ItemKeyWordsBinding(ConstraintLayout rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached view: there is no parent, so the inflater takes no layout
   * params from one and nothing is attached.
   */
  public static ItemKeyWordsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemKeyWordsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_key_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemKeyWordsBinding((ConstraintLayout) root, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
