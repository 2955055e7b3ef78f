package unnamed

import com.privinia.core.banner.AutoScrollBanner
import com.privinia.android.module.home.ui.view.BannerIndicator
import com.privinia.android.module.home.model.CardQuestion
import com.privinia.android.module.home.databinding.LayoutChatWelcomeCardBinding

import androidx.viewpager.widget.ViewPager
import com.privinia.android.module.home.ui.activity.GuideActivity

/** A banner's page listener (the guide's and the welcome card's): the indicator follows the page on show. */
class BannerPageListener private constructor(
    private val banner: AutoScrollBanner,
    private val indicator: BannerIndicator,
    private val count: () -> Int,
) : ViewPager.SimpleOnPageChangeListener() {
    constructor(guide: GuideActivity) : this(guide.binding.autoBanner, guide.binding.indicator, { guide.guideImages.size })

    constructor(slices: List<CardQuestion.TopSlice>, card: LayoutChatWelcomeCardBinding) :
        this(card.autoBanner, card.bannerIndicator, { slices.size })

    override fun onPageSelected(position: Int) {
        val count = count()
        // In loop mode page 0 is a copy of the last image and the images start at 1.
        val offset = if (banner.infiniteAdapter?.loopMode == 2) 1 else 0
        indicator.selected = (position - offset + count) % count
    }
}
