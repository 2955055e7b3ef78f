/*
 * Shows a four-page guide banner that scrolls by itself, and GuideAdapter binds each page to a
 * drawable. initViews hands the banner bannerAdapter, which is filled from guideImages when the
 * activity is constructed. It then sets a 3000 ms scroll interval, starts auto-scroll and sets the
 * indicator count to the image count. Page changes and the two button clicks go to listener
 * objects that are given this activity.
 */
package com.privinia.android.module.home.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.privinia.ai.android.R
import com.privinia.ai.android.base.mvvm.v.BaseActivity
import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.home.databinding.ActivityGuideBinding
import com.privinia.android.module.home.databinding.ItemGuideBinding
import unnamed.BannerPageListener
import unnamed.BindingHolder
import unnamed.CacheUtil
import unnamed.ItemData
import unnamed.ClickActionListener
import unnamed.ViewClickListener

@Route(path = "/home/guide")
class GuideActivity : BaseActivity<ActivityGuideBinding>() {
    companion object {
        const val INITIAL_INDEX = 0;
    }

    /**
     * List order is page order, and the indicator count also reads this list, so adding an image
     * adds both a page and a dot.
     */
    val guideImages = listOf(
        R.drawable.ic_guide_1,
        R.drawable.ic_guide_2,
        R.drawable.ic_guide_3,
        R.drawable.ic_guide_4

                                    )
    val bannerAdapter = ItemData<Int>(GuideAdapter()).apply { addAll(guideImages) }


    override fun ActivityGuideBinding.initViews() {
        // Runs on every initViews call, calling CacheUtil.save with false and the SHOW_GUIDE key.
        CacheUtil.save(false, "SHOW_GUIDE")
        autoBanner.apply {
            setAdapter(this@GuideActivity.bannerAdapter)
            setCurrentItem(1)  // 设置currentItem为1
            intervalMillis = 3000  // 设置滚动间隔
            scheduleAutoScroll()
            binding.indicator.setCount(guideImages.size)
            addOnPageChangeListener(BannerPageListener(this@GuideActivity))
        }

        binding.ivBack.setOnClickListener(ClickActionListener(this@GuideActivity, 1))
        binding.ivBtn.setOnClickListener(ViewClickListener(this@GuideActivity, 3))
    }

    override fun initData() {

    }

    inner class GuideAdapter : VBBinder<Int, ItemGuideBinding>() {
        override fun bindView(holder: BindingHolder<Int, ItemGuideBinding>, item: Int, position: Int) {
            // Items are drawable resource ids.
            val imgResId = item
            holder.binding.ivContent.setImageResource(imgResId)
        }
    }
}
