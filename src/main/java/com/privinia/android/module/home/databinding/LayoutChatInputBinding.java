/*
 * Inflates the layout_chat_input layout and checks for eleven child views: the clInput container,
 * the etInput edit text, four ImageViews, the llAlbum and llCamera containers, the rlImg holder
 * and two text views. The binding it returns keeps only the root ConstraintLayout. A null lookup
 * for any of the eleven ids aborts inflation with a NullPointerException that names the id.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class LayoutChatInputBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LayoutChatInputBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutChatInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutChatInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and attached only on request. With attachToParent false, the
    // caller is responsible for adding the returned root to a parent.
    View root = inflater.inflate(R.layout.layout_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The checks run from clInput to tvTip in a fixed order. For a layout lacking both ivClose and
    // tvTip, the message names ivClose, because the chain stops at the first failure.
    int id;
    missingId: {
      id = R.id.clInput;
      ConstraintLayout clInput = (ConstraintLayout) ApiConfig.findChildViewById(id, root);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = (EditText) ApiConfig.findChildViewById(id, root);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ApiConfig.findChildViewById(id, root);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = (ImageView) ApiConfig.findChildViewById(id, root);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ApiConfig.findChildViewById(id, root);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSpeechOrSend;
      ImageView ivSpeechOrSend = (ImageView) ApiConfig.findChildViewById(id, root);
      if (ivSpeechOrSend == null) {
        break missingId;
      }

      id = R.id.llAlbum;
      LinearLayout llAlbum = (LinearLayout) ApiConfig.findChildViewById(id, root);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = (LinearLayout) ApiConfig.findChildViewById(id, root);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.rlImg;
      RelativeLayout rlImg = (RelativeLayout) ApiConfig.findChildViewById(id, root);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tvSpeech;
      TextView tvSpeech = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvSpeech == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) ApiConfig.findChildViewById(id, root);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutChatInputBinding((ConstraintLayout) root);
    }
    // getResourceName receives the id of the lookup that failed, since each break happens right
    // after that id is assigned.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
