/*
 * Inflates the item_guide layout and exposes its root ConstraintLayout and the ivContent image.
 * The two-argument form looks up ivContent after the optional attachment, and a null lookup makes
 * it throw a NullPointerException naming the id rather than return a binding.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class ItemGuideBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivContent;

  public ItemGuideBinding(ConstraintLayout rootView, ImageView ivContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = (ImageView) ApiConfig.findChildViewById(id, root);
      if (ivContent == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown even though ivContent was found.
      return new ItemGuideBinding((ConstraintLayout) root, ivContent);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
