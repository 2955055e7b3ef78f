/*
 * Binds the feed-back image item. inflate creates the layout, requires the close icon and then the
 * CornerImageView content, and returns a holder with just the ConstraintLayout root. Neither child
 * is kept, so the binding gives direct access only to the root. A missing child raises a
 * NullPointerException naming its ID.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;
import com.privinia.ai.android.common.view.CornerImageView;

import unnamed.ApiConfig;
import androidx.viewbinding.ViewBinding;

public final class ItemFeedBackImgBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ItemFeedBackImgBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemFeedBackImgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFeedBackImgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; a requested attach happens here and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_back_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ApiConfig.findChildViewById(id, root);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContent;
      // Checked only for presence and type; the cast fails if the view under ivContent is not a
      // CornerImageView.
      CornerImageView ivContent = (CornerImageView) ApiConfig.findChildViewById(id, root);
      if (ivContent == null) {
        break missingId;
      }

      return new ItemFeedBackImgBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
