package com.privinia.android.module.home.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.privinia.ai.android.R
import com.privinia.ai.android.base.mvvm.v.BaseActivity
import com.privinia.ai.android.base.mvvm.v.VBBinder
import com.privinia.android.module.home.databinding.ActivityGuideBinding
import com.privinia.android.module.home.databinding.ItemGuideBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.privinia.ai.android.base.ktx.navigateAndFinish
import com.privinia.android.module.home.core.HomeSettings
import com.privinia.android.module.user.UserManager
import unnamed.BannerPageListener
import unnamed.BindingHolder
import unnamed.CacheUtil
import unnamed.ItemData

@Route(path = "/home/guide")
class GuideActivity : BaseActivity<ActivityGuideBinding>() {
    companion object {
        const val INITIAL_INDEX = 0;
    }

    val guideImages = listOf(
        R.drawable.ic_guide_1,
        R.drawable.ic_guide_2,
        R.drawable.ic_guide_3,
        R.drawable.ic_guide_4

                                    )
    /**
     * Property initializers run in declaration order, so guideImages must stay declared above
     * this.
     */
    val bannerAdapter = ItemData<Int>(GuideAdapter()).apply { addAll(guideImages) }


    override fun ActivityGuideBinding.initViews() {
        // Stores false under "SHOW_GUIDE" as soon as views are built, before any page is viewed.
        CacheUtil.save(false, "SHOW_GUIDE")
        autoBanner.apply {
            setAdapter(this@GuideActivity.bannerAdapter)
            setCurrentItem(1)  // 设置currentItem为1
            intervalMillis = 3000  // 设置滚动间隔
            scheduleAutoScroll()
            // Indicator count comes from the same list as the adapter, so adding an image updates
            // both.
            binding.indicator.setCount(guideImages.size)
            addOnPageChangeListener(BannerPageListener(this@GuideActivity))
        }

        // The merged listeners' guide cases (ClickActionListener 1: finish; ViewClickListener 3:
        // route on as the splash does) until those listeners build with all their screens.
        binding.ivBack.setOnClickListener { finish() }
        binding.ivBtn.setOnClickListener {
            val path = if (!UserManager.hasSession()) "/user/login" else if (HomeSettings.isShowWelcome()) "/home/welcome" else "/home/main"
            ARouter.getInstance().build(path).navigateAndFinish(this@GuideActivity)
        }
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
