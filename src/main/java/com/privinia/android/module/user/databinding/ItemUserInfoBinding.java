/*
 * Binds the user info list item. inflate creates the layout, requires tvDesc and then tvName, and
 * returns both with the LinearLayout root. A missing one raises a NullPointerException carrying
 * its resource name.
 */
package com.privinia.android.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privinia.ai.android.R;

import unnamed.ApiConfig;
import androidx.viewbinding.ViewBinding;

public final class ItemUserInfoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView descView;

  public final TextView nameView;

  public ItemUserInfoBinding(LinearLayout rootView, TextView descView, TextView nameView) {
    this.rootView = rootView;
    this.descView = descView;
    this.nameView = nameView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemUserInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; attachToParent true adds it to the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.tvDesc;
      // tvDesc is checked first, so if both texts are missing the message names tvDesc.
      TextView descView = (TextView) ApiConfig.findChildViewById(id, root);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameView = (TextView) ApiConfig.findChildViewById(id, root);
      if (nameView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new ItemUserInfoBinding((LinearLayout) root, descView, nameView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
