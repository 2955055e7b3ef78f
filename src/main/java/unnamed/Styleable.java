package unnamed;

import com.privinia.ai.android.R;

/**
 * Styleable arrays of the library views. LOADING_VIEW: 0 circle radius, 1 circle spacing,
 * 2 autoStart. ZZ_REFRESH_LAYOUT: 0 header colour, 1 min item count, 2 preload index,
 * 3 RecyclerView id.
 */
public final class Styleable {
    public static final int[] LOADING_VIEW = R.styleable.LoadingView;
    public static final int[] ZZ_REFRESH_LAYOUT = R.styleable.ZZRefreshLayout;
}
