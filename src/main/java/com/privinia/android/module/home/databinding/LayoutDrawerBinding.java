/*
 * Binds the views of R.layout.layout_drawer to typed final fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be called on a
 * root that is already inflated. bind looks up each required child by ID in a fixed order. On the
 * first one it cannot find, it throws a NullPointerException naming that ID's resource, and it
 * builds a binding only when every lookup succeeds.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privinia.ai.android.R;
import com.privinia.ai.android.common.view.CommonHeader;
import com.privinia.client.android.library.ZZRefreshLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Instances are immutable holders: every field is set once in the constructor and is declared
 * non-null.
 */
public final class LayoutDrawerBinding implements ViewBinding {
  /**
   * The view getRoot hands back for placing the layout into a hierarchy.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind passes the root view itself here, so after bind this is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llHead;

  /**
   * Filled from the view with ID llHistoryReTry; the field name differs in the case of the T.
   */
  @NonNull
  public final LinearLayout llHistoryRetry;

  @NonNull
  public final ZZRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvHistoryError;

  /**
   * Filled from the view with ID tvHistoryReTry.
   */
  @NonNull
  public final TextView tvHistoryRetry;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the given views without checking them; bind is the path that finds them and rejects
   * missing ones before calling this.
   */
  public LayoutDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View line, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llHistoryRetry, @NonNull ZZRefreshLayout refresh,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvHistoryError,
      @NonNull TextView tvHistoryRetry, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.line = line;
    this.llHead = llHead;
    this.llHistoryRetry = llHistoryRetry;
    this.refresh = refresh;
    this.rvHistory = rvHistory;
    this.tvHistoryError = tvHistoryError;
    this.tvHistoryRetry = tvHistoryRetry;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false lets the parent supply the root's layout params
    // without adding it yet; the add happens below only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so the required-view checks live in one place.
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Labeled block: any break skips the constructor call and drops to the error path after the
    // block.
    missingId: {
      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any ID is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // clWish, ivHead and ivWish must be present for binding to succeed, though the constructor
      // does not receive them.
      id = R.id.clWish;
      ConstraintLayout clWish = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWish == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivWish;
      ImageView ivWish = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWish == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast here, so the view with ID line may be any View type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayout llHead = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.llHistoryReTry;
      LinearLayout llHistoryReTry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHistoryReTry == null) {
        break missingId;
      }

      id = R.id.refresh;
      ZZRefreshLayout refresh = (ZZRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvHistoryError;
      TextView tvHistoryError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryError == null) {
        break missingId;
      }

      id = R.id.tvHistoryReTry;
      TextView tvHistoryReTry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryReTry == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tvWish and zdmheader are likewise required children that are not passed on to the binding.
      id = R.id.tvWish;
      TextView tvWish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWish == null) {
        break missingId;
      }

      id = R.id.zdmheader;
      CommonHeader zdmheader = (CommonHeader) ViewBindings.findChildViewById(rootView, id);
      if (zdmheader == null) {
        break missingId;
      }

      // Ten values reach the constructor, in its parameter order, with the root cast once more for
      // rootView.
      return new LayoutDrawerBinding((ConstraintLayout) rootView, contentLayout, line, llHead,
          llHistoryReTry, refresh, rvHistory, tvHistoryError, tvHistoryReTry, tvName);
    }
    // Reached only after a break. For example, if tvHistoryError is absent, every earlier lookup
    // succeeded, id holds R.id.tvHistoryError, and the message ends with that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
