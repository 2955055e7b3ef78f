package unnamed

import androidx.viewpager.widget.ViewPager
import com.privinia.android.module.home.databinding.LayoutChatWelcomeCardBinding
import com.privinia.android.module.home.model.CardQuestion

/** The welcome card banner's page listener. */
class BannerPageListener(val slices: List<CardQuestion.TopSlice>, val binding: LayoutChatWelcomeCardBinding) :
    ViewPager.SimpleOnPageChangeListener()
