/*
 * Binds the layout_asr_tools layout, whose root is a LinearLayout holding three required
 * LinearLayout children. The lookups live in bind, which inflate calls after the optional
 * attachment. bind can also be called directly on a view that has already been inflated.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class LayoutAsrToolsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout llCancel;

  public final LinearLayout llSpeech;

  public final LinearLayout llText;

  public final LinearLayout llRoot;

  public LayoutAsrToolsBinding(LinearLayout rootView, LinearLayout llCancel,
      LinearLayout llSpeech, LinearLayout llText, LinearLayout llRoot) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llSpeech = llSpeech;
    this.llText = llText;
    this.llRoot = llRoot;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutAsrToolsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutAsrToolsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_asr_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind needs a LinearLayout root that contains llCancel, llSpeech and llText. A missing child
   * throws a NullPointerException naming its id, and a root of another type fails the cast with a
   * ClassCastException.
   */
  public static LayoutAsrToolsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.llCancel;
      LinearLayout llCancel = (LinearLayout) ApiConfig.findChildViewById(id, rootView);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llSpeech;
      LinearLayout llSpeech = (LinearLayout) ApiConfig.findChildViewById(id, rootView);
      if (llSpeech == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = (LinearLayout) ApiConfig.findChildViewById(id, rootView);
      if (llText == null) {
        break missingId;
      }

      // llRoot is not looked up: it is the same object as rootView, cast again, so both fields
      // refer to the one root view.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new LayoutAsrToolsBinding((LinearLayout) rootView, llCancel, llSpeech, llText, llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
