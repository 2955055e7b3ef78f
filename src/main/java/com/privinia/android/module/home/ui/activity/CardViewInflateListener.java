/*
 * When the welcome-card stub inflates, the card's view is bound and its two carousels are filled
 * from the CardQuestion. The bottom slice feeds a looping barrage whose clicked text is sent as a
 * chat question. The top slice feeds an auto-scrolling banner, its page indicator and a page
 * listener. The binding is stored on the activity last, so BridgeActionTask's "created_new_chat"
 * branch sees null until this has run.
 */
package com.privinia.android.module.home.ui.activity;

import android.view.View;
import android.view.ViewStub;

import com.privinia.android.module.home.databinding.LayoutChatWelcomeCardBinding;
import com.privinia.android.module.home.model.CardQuestion;
import com.privinia.android.module.home.ui.view.BarrageView;
import com.privinia.core.banner.AutoScrollBanner;

import java.util.List;

import unnamed.BannerPageListener;
import unnamed.ItemData;
import unnamed.SimpleClickListener;

public final class CardViewInflateListener implements ViewStub.OnInflateListener {
    public final MainActivity activity;
    public final CardQuestion cardQuestion;

    public CardViewInflateListener(MainActivity mainActivity, CardQuestion cardQuestion) {
        this.activity = mainActivity;
        this.cardQuestion = cardQuestion;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        MainActivity mainActivity = this.activity;
        CardQuestion cardQuestion = this.cardQuestion;
        LayoutChatWelcomeCardBinding bind = LayoutChatWelcomeCardBinding.bind(view);
        bind.rootView.setOnClickListener(new SimpleClickListener(0));
        List<String> bottomSlice = cardQuestion.getBottomSlice();
        // A null bottom slice leaves the barrage unfilled and not looping.
        if (bottomSlice != null) {
            BarrageView barrageView = bind.rvTip;
            barrageView.setData(bottomSlice);
            barrageView.startLoop();
            barrageView.setBarrageClickCallback(text -> {
                mainActivity.sendQuestion(text);
                return kotlin.Unit.INSTANCE;
            });
        }
        List<CardQuestion.TopSlice> topSlice = cardQuestion.getTopSlice();
        // A null top slice leaves the banner without an adapter. Otherwise the indicator count
        // matches the slice size, for example three dots for three items.
        if (topSlice != null) {
            ItemData itemData = mainActivity.getTopSliceAdapter();
            itemData.setItems(topSlice);
            AutoScrollBanner autoScrollBanner = bind.autoBanner;
            autoScrollBanner.setAdapter(itemData);
            autoScrollBanner.setCurrentItem(1);
            bind.bannerIndicator.setCount(topSlice.size());
            // The banner advances every three seconds once auto-scroll is scheduled.
            autoScrollBanner.intervalMillis = 3000;
            autoScrollBanner.scheduleAutoScroll();
            autoScrollBanner.addOnPageChangeListener(new BannerPageListener(topSlice, bind));
        }
        mainActivity.setWelcomeCardBinding(bind);
    }
}
