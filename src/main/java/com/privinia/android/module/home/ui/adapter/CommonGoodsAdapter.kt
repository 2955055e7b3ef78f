/*
 * Binds a goods card from CommonGoodsData: text fields, a promotion tag, an optional mall icon and
 * the main picture. Tapping the whole card calls onItemClick, and tapping the buy button calls
 * onMallClick, each with the bound item. Each optional view is set in both branches, so a recycled
 * row does not keep the state of the item it showed before.
 */
package com.privinia.android.module.home.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import com.bytedance.common.wschannel.utils.a
import com.privinia.ai.android.R
import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.home.databinding.ItemCommonGoodsBinding
import com.privinia.android.module.home.model.CommonGoodsData
import unnamed.BindingHolder
import unnamed.ImageOptions
import unnamed.ViewUtils

class CommonGoodsAdapter : VBBinder<CommonGoodsData, ItemCommonGoodsBinding>() {
    var onItemClick: ((CommonGoodsData) -> Unit)? = null
    var onMallClick: ((CommonGoodsData) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun bindView(holder: BindingHolder<CommonGoodsData, ItemCommonGoodsBinding>, data: CommonGoodsData, position: Int) {
        val item = data
        val b = holder.binding
        // Listeners are set again on every bind so they capture the current item, not one from an
        // earlier bind of this holder.
        b.root.setOnClickListener {
            onItemClick?.invoke(item)
        }
        b.tvBuy.setOnClickListener {
            onMallClick?.invoke(item)
        }
        a.s(b.tvMall, item.shop_name)
        a.s(b.tvPrice, item.price)
        a.s(b.tvTitle, item.title)
        a.s(b.tvPriceTag, item.price_tag_str)
        a.s(b.tvPicTag, item.shop_type)

        // A null or empty promotion makes the tag INVISIBLE, so it still takes up its space in the
        // layout.
        if (item.promotion.isNullOrEmpty()) {
            b.tvTag.visibility = View.INVISIBLE
        } else {
            b.tvTag.text = item.promotion
            ViewUtils.show(b.tvTag)
        }
        if (item.mall_icon.isNullOrEmpty()) {
            ViewUtils.hide(b.ivMall)
        } else {
            ViewUtils.show(b.ivMall)
            val mallLoader = ImageOptions.Builder(b.ivMall)
            mallLoader.source = item.mall_icon
            mallLoader.placeholder = R.drawable.loading_image_default
            mallLoader.error = R.drawable.loading_image_error
            mallLoader.into(b.ivMall)
        }
        // The main picture loads on every bind, using the same placeholder and error drawables as
        // the mall icon.
        val picLoader = ImageOptions.Builder(b.ivPic)
        picLoader.source = item.focus_pic_url
        picLoader.placeholder = R.drawable.loading_image_default
        picLoader.error = R.drawable.loading_image_error
        picLoader.into(b.ivPic)
    }
}
