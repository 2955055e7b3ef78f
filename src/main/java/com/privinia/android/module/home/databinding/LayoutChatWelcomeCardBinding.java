/*
 * Binds the layout_chat_welcome_card layout: a ConstraintLayout root holding an AutoScrollBanner,
 * a BannerIndicator and a BarrageView, together with card image and text views. inflate loads the
 * layout detached, attaches it when asked, then delegates to bind. bind resolves seven child ids
 * and builds the binding from the root and three of those views. A null lookup stops bind with a
 * NullPointerException naming that id.
 */
package com.privinia.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privinia.ai.android.R;
import com.privinia.android.module.home.ui.view.BannerIndicator;
import com.privinia.android.module.home.ui.view.BarrageView;
import com.privinia.core.banner.AutoScrollBanner;

import unnamed.ApiConfig;
import unnamed.ViewBinding;

public final class LayoutChatWelcomeCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AutoScrollBanner autoBanner;

  public final BannerIndicator bannerIndicator;

  public final BarrageView rvTip;

  public LayoutChatWelcomeCardBinding(ConstraintLayout rootView,
      AutoScrollBanner autoBanner, BannerIndicator bannerIndicator,
      BarrageView rvTip) {
    this.rootView = rootView;
    this.autoBanner = autoBanner;
    this.bannerIndicator = bannerIndicator;
    this.rvTip = rvTip;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutChatWelcomeCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutChatWelcomeCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_welcome_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can be used on any view that already contains these ids. It performs no inflation and
   * casts the given view to ConstraintLayout when building the result.
   */
  public static LayoutChatWelcomeCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.autoBanner;
      AutoScrollBanner autoBanner = (AutoScrollBanner) ApiConfig.findChildViewById(id, rootView);
      if (autoBanner == null) {
        break missingId;
      }

      // Casting the lookup result ties each id to its view class. If bannerIndicator is declared
      // with another type, a ClassCastException is thrown here instead of the missing-view error.
      id = R.id.bannerIndicator;
      BannerIndicator bannerIndicator =
          (BannerIndicator) ApiConfig.findChildViewById(id, rootView);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.ivCardZDM;
      ImageView ivCardZDM = (ImageView) ApiConfig.findChildViewById(id, rootView);
      if (ivCardZDM == null) {
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout llCard = (LinearLayout) ApiConfig.findChildViewById(id, rootView);
      if (llCard == null) {
        break missingId;
      }

      // rvTip is bound as a BarrageView, so the layout must declare that class under this id.
      id = R.id.rvTip;
      BarrageView rvTip = (BarrageView) ApiConfig.findChildViewById(id, rootView);
      if (rvTip == null) {
        break missingId;
      }

      id = R.id.tvCardDesc;
      TextView tvCardDesc = (TextView) ApiConfig.findChildViewById(id, rootView);
      if (tvCardDesc == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = (TextView) ApiConfig.findChildViewById(id, rootView);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new LayoutChatWelcomeCardBinding((ConstraintLayout) rootView, autoBanner,
          bannerIndicator, rvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
