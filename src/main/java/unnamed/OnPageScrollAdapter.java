/*
 * ViewPager page change listener whose onPageScrolled is a final no-op, so subclasses implement
 * only the remaining callbacks.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * 简单的ViewPager页面监听器实现，需要实现自己的逻辑，可以只实现自己需要的方法。
 */
public abstract class OnPageScrollAdapter implements ViewPager.OnPageChangeListener {

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }
}
