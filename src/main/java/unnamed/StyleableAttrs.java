package unnamed;

import com.privinia.ai.android.R;

/** Styleable arrays of the common views: cornerImageView index 0 is the corner size. */
public final class StyleableAttrs {
    public static final int[] cornerImageView = R.styleable.CornerImageView;
}
