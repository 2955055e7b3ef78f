package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Shows the items of a RecyclerView.Adapter as ViewPager pages. In infinite mode (loopMode 2) the
 * pages are: a copy of the last item, the items themselves (from 1), then a copy of the first item,
 * so the banner can wrap around either end.
 */
public final class InfinitePagerAdapter<T extends RecyclerView.ViewHolder> extends PagerAdapter {
    private final RecyclerView.Adapter<T> adapter;
    private final float pageScale;
    public int loopMode;

    public InfinitePagerAdapter(RecyclerView.Adapter<T> adapter, float pageScale, boolean loop) {
        this.adapter = adapter;
        this.pageScale = pageScale;
        this.loopMode = loop ? 2 : 0;
    }

    @Override
    public int getCount() {
        int n = adapter.getItemCount();
        return loopMode == 2 && n > 0 ? n + 2 : n;
    }

    @Override
    public float getPageWidth(int position) {
        return pageScale;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int n = adapter.getItemCount();
        int item = loopMode == 2 ? (position - 1 + n) % n : position;
        T holder = adapter.createViewHolder(container, adapter.getItemViewType(item));
        adapter.bindViewHolder(holder, item);
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(((RecyclerView.ViewHolder) object).itemView);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((RecyclerView.ViewHolder) object).itemView == view;
    }
}
