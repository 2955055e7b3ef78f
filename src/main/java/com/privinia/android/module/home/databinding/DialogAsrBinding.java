/*
 * Inflates the speech-input dialog layout and collects typed references to its input field, volume
 * container, images, close and send icons, tip text, AudioWaveView and a nested tools layout. The
 * three-argument inflate looks up nine children in a fixed order and wraps the layout_tool view in
 * its own LayoutAsrToolsBinding. It constructs the binding only when every lookup succeeds;
 * otherwise it throws naming the first id not found. The one-argument inflate passes no parent and
 * never attaches, and getRoot returns the ConstraintLayout root.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;
import com.privinia.android.module.home.ui.view.AudioWaveView;

import unnamed.ViewBinding;
import unnamed.ViewUtils;

public final class DialogAsrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flVolume;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSend;

  /**
   * A nested binding for the tools layout rather than a plain view, built from the layout_tool
   * child during inflate.
   */
  @NonNull
  public final LayoutAsrToolsBinding layoutTools;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final AudioWaveView waveView;

  public DialogAsrBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull FrameLayout flVolume, @NonNull ImageView img, @NonNull ImageView ivClose,
      @NonNull ImageView ivSend, @NonNull LayoutAsrToolsBinding layoutTools,
      @NonNull RelativeLayout rlImg, @NonNull TextView tvTip, @NonNull AudioWaveView waveView) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flVolume = flVolume;
    this.img = img;
    this.ivClose = ivClose;
    this.ivSend = ivSend;
    this.layoutTools = layoutTools;
    this.rlImg = rlImg;
    this.tvTip = tvTip;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAsrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the flag check below decides whether the
    // view is added to it.
    View root = inflater.inflate(R.layout.dialog_asr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child must exist; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = (EditText) ViewUtils.findChildViewById(id, root);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.flVolume;
      FrameLayout flVolume = (FrameLayout) ViewUtils.findChildViewById(id, root);
      if (flVolume == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewUtils.findChildViewById(id, root);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewUtils.findChildViewById(id, root);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = (ImageView) ViewUtils.findChildViewById(id, root);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layout_tool;
      // Kept as a plain View because its only use is to be handed to LayoutAsrToolsBinding.bind.
      View layoutTool = ViewUtils.findChildViewById(id, root);
      if (layoutTool == null) {
        break missingId;
      }
      // bind runs only after the null check, so it always receives a found view; the field name
      // layoutTools differs from the id layout_tool.
      LayoutAsrToolsBinding layoutTools = LayoutAsrToolsBinding.bind(layoutTool);

      // Lookup order decides which id is reported: with layout_tool present and rlImg absent, the
      // exception names rlImg.
      id = R.id.rlImg;
      RelativeLayout rlImg = (RelativeLayout) ViewUtils.findChildViewById(id, root);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.waveView;
      AudioWaveView waveView = (AudioWaveView) ViewUtils.findChildViewById(id, root);
      if (waveView == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters; the root cast throws
      // ClassCastException if the top element is another type.
      return new DialogAsrBinding((ConstraintLayout) root, etInput, flVolume, img, ivClose,
          ivSend, layoutTools, rlImg, tvTip, waveView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
