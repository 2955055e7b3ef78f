/*
 * Binds the picture-captcha dialog. inflate creates the layout and requires a card, the captcha
 * input, the captcha image, an inner RelativeLayout, and the cancel and OK texts. It exposes the
 * input, the image and the two texts with the RelativeLayout root. The card and the inner layout
 * are verified but not kept. A missing view ends the checks, and a NullPointerException names its
 * ID.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import androidx.viewbinding.ViewBinding;

public final class DialogPcaptchaBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final EditText captchaInput;

  public final ImageView captchaImage;

  public final TextView cancelView;

  public final TextView okView;

  public DialogPcaptchaBinding(RelativeLayout rootView, EditText captchaInput,
      ImageView captchaImage, TextView cancelView, TextView okView) {
    this.rootView = rootView;
    this.captchaInput = captchaInput;
    this.captchaImage = captchaImage;
    this.cancelView = cancelView;
    this.okView = okView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogPcaptchaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPcaptchaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so a parent only supplies layout params unless attachToParent adds it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pcaptcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.cv_pic;
      // The card is checked only for presence, but its cast still throws if the view has another
      // class.
      CardView cvPic = (CardView) ApiConfig.findChildViewById(id, root);
      if (cvPic == null) {
        break missingId;
      }

      id = R.id.et_captcha;
      EditText captchaInput = (EditText) ApiConfig.findChildViewById(id, root);
      if (captchaInput == null) {
        break missingId;
      }

      id = R.id.iv_captcha;
      ImageView captchaImage = (ImageView) ApiConfig.findChildViewById(id, root);
      if (captchaImage == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      // rl_layout is a child looked up separately from the root, which is itself cast to
      // RelativeLayout at the return. Only the root is exposed.
      RelativeLayout rlLayout = (RelativeLayout) ApiConfig.findChildViewById(id, root);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelView = (TextView) ApiConfig.findChildViewById(id, root);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okView = (TextView) ApiConfig.findChildViewById(id, root);
      if (okView == null) {
        break missingId;
      }

      return new DialogPcaptchaBinding((RelativeLayout) root, captchaInput, captchaImage,
          cancelView, okView);
    }
    // For example, if et_captcha is absent, the message names it and iv_captcha through tv_ok are
    // never looked up.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
