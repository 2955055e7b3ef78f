/*
 * Inflates the image-browser layout and holds typed references to its root, a back icon and a
 * zoomable photo view. The three-argument inflate does the work. The one-argument form delegates
 * with no parent, so its result is never attached. getRoot hands back the root for display.
 */
package com.privinia.android.ai.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.privinia.ai.android.R;

import unnamed.ViewBinding;
import unnamed.ViewUtils;

public final class CommonActivityImgBrowserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final PhotoView photoView;

  public CommonActivityImgBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icBack, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityImgBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityImgBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params from
    // it, while attachment is left to the flag check below.
    View root = inflater.inflate(R.layout.common_activity_img_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child must exist; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.icBack;
      ImageView icBack = (ImageView) ViewUtils.findChildViewById(id, root);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = (PhotoView) ViewUtils.findChildViewById(id, root);
      if (photoView == null) {
        break missingId;
      }

      return new CommonActivityImgBrowserBinding((ConstraintLayout) root, icBack, photoView);
    }
    // Only reached through a break, so id holds the first missing child in lookup order; with
    // icBack found and photoView absent, the message ends with photoView's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
