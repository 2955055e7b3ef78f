/*
 * Inflates the chat report dialog layout and exposes its FrameLayout root, an EditText, a close
 * icon, a RecyclerView, a NestedScrollView and a submit text. The three-argument inflate checks
 * eight ids in order. Among them, clContent, llContent and tvTitle must exist for inflation to
 * succeed but are not kept as fields. A binding is returned only when every lookup finds its view,
 * and the first failure throws with that id's resource name; the one-argument inflate passes a
 * null parent and never attaches.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.privinia.ai.android.R;

import unnamed.ViewBinding;
import unnamed.ViewUtils;

public final class DialogChatReportBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvSubmit;

  public DialogChatReportBinding(@NonNull FrameLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvContent,
      @NonNull NestedScrollView scrollContent, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.scrollContent = scrollContent;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params, while attachToParent alone controls adding the
    // view.
    View root = inflater.inflate(R.layout.dialog_chat_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child must exist; a missing one breaks out with its id.
    int id;
    missingId: {
      // clContent is checked first, so a layout without it fails before any exposed view is looked
      // up.
      id = R.id.clContent;
      ConstraintLayout clContent = (ConstraintLayout) ViewUtils.findChildViewById(id, root);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = (EditText) ViewUtils.findChildViewById(id, root);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewUtils.findChildViewById(id, root);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewUtils.findChildViewById(id, root);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = (RecyclerView) ViewUtils.findChildViewById(id, root);
      if (rvContent == null) {
        break missingId;
      }

      // scrollContent is typed as NestedScrollView, so a view with this id of another class fails
      // the cast with ClassCastException.
      id = R.id.scrollContent;
      NestedScrollView scrollContent = (NestedScrollView) ViewUtils.findChildViewById(id, root);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewUtils.findChildViewById(id, root);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, matching the rootView field type; a different top element
      // fails with ClassCastException.
      return new DialogChatReportBinding((FrameLayout) root, etInput, ivClose, rvContent,
          scrollContent, tvSubmit);
    }
    // For example, with every view found except tvTitle, id is R.id.tvTitle and the message ends
    // with its full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
