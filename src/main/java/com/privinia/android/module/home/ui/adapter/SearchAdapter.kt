/*
 * Binds a numbered search result: a site icon, a title, the site name, a description and the
 * publish time.
 */
package com.privinia.android.module.home.ui.adapter

import com.bytedance.common.wschannel.utils.a
import com.privinia.ai.android.R
import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.home.databinding.ItemSearchBinding
import com.privinia.android.module.home.model.SearchData
import unnamed.BindingHolder
import unnamed.ImageOptions

class SearchAdapter : VBBinder<SearchData, ItemSearchBinding>() {
    override fun bindView(holder: BindingHolder<SearchData, ItemSearchBinding>, data: SearchData, position: Int) {
        val item = data
        val b = holder.binding
        // With no icon url, a bundled default drawable is used instead. It keeps the same corner
        // radius of 3 but has no placeholder or error image.
        if (item.website_icon.isNullOrEmpty()) {
            val iconLoader = ImageOptions.Builder(b.ivMall)
            iconLoader.source = R.drawable.ic_search_default
            iconLoader.radius = 3
            iconLoader.into(b.ivMall)
        } else {
            val iconLoader = ImageOptions.Builder(b.ivMall)
            iconLoader.source = item.website_icon
            iconLoader.radius = 3
            iconLoader.placeholder = R.drawable.loading_image_default
            iconLoader.error = R.drawable.loading_image_error
            iconLoader.into(b.ivMall)
        }
        // Numbering starts at one from the adapter position. For example, position 0 with an empty
        // title shows "1." followed by the content.
        b.tvTitle.text =
            "${position + 1}." + (if (item.title.isNullOrEmpty()) item.content else item.title)
        // A missing site name shows a fixed fallback label instead.
        b.tvMall.text = if (item.website_cname.isNullOrEmpty()) "其他网站" else item.website_cname
        a.s(b.tvDesc, item.content)
        a.s(b.tvTime, item.publish_time)
    }

}
