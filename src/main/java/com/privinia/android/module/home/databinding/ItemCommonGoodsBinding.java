/*
 * Binds the item_common_goods layout. inflate loads it, checks ten child ids in a fixed order, and
 * keeps the root and the views declared as public final fields. The first id whose lookup returns
 * null stops the chain, and the method throws a NullPointerException carrying that id's resource
 * name, so a binding is built only when every checked view is present. Callers that need the row
 * attached to a parent pass attachToParent true together with a non-null parent.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;
import com.privinia.ai.android.common.view.CornerImageView;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class ItemCommonGoodsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivMall;

  public final CornerImageView ivPic;

  public final TextView tvBuy;

  public final TextView tvMall;

  public final TextView tvPicTag;

  public final TextView tvPrice;

  public final TextView tvPriceTag;

  public final TextView tvTag;

  public final TextView tvTitle;

  public ItemCommonGoodsBinding(ConstraintLayout rootView, ImageView ivMall,
      CornerImageView ivPic, TextView tvBuy, TextView tvMall,
      TextView tvPicTag, TextView tvPrice, TextView tvPriceTag,
      TextView tvTag, TextView tvTitle) {
    this.rootView = rootView;
    this.ivMall = ivMall;
    this.ivPic = ivPic;
    this.tvBuy = tvBuy;
    this.tvMall = tvMall;
    this.tvPicTag = tvPicTag;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemCommonGoodsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCommonGoodsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // The labeled block is a single exit for failures: every break skips the constructor call and
    // lands on the throw below. Example: if ivMall and ivPic are found but tvBuy is not, id was
    // last set to R.id.tvBuy, so the message names tvBuy and no later id is looked up.
    missingId: {
      id = R.id.ivMall;
      ImageView ivMall = (ImageView) ApiConfig.findChildViewById(id, root);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.ivPic;
      // The cast assumes the layout declares ivPic as a CornerImageView. Any other view type there
      // raises a ClassCastException rather than the missing-view error.
      CornerImageView ivPic = (CornerImageView) ApiConfig.findChildViewById(id, root);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvMall;
      TextView tvMall = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvMall == null) {
        break missingId;
      }

      id = R.id.tvPicTag;
      TextView tvPicTag = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvPicTag == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTag;
      TextView tvPriceTag = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemCommonGoodsBinding((ConstraintLayout) root, ivMall, ivPic, tvBuy, tvMall,
          tvPicTag, tvPrice, tvPriceTag, tvTag, tvTitle);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name for the
    // message. It is reached only after a break, so id is always one of the ids set inside the
    // block.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
