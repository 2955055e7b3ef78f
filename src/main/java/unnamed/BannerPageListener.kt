package unnamed

import androidx.viewpager.widget.ViewPager
import com.privinia.android.module.home.ui.activity.GuideActivity

/** The guide banner's page listener: the indicator follows the page on show. */
class BannerPageListener(private val guide: GuideActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val banner = guide.binding.autoBanner
        val count = guide.guideImages.size
        // In loop mode page 0 is a copy of the last image and the images start at 1.
        val offset = if (banner.infiniteAdapter?.loopMode == 2) 1 else 0
        guide.binding.indicator.selected = (position - offset + count) % count
    }
}
