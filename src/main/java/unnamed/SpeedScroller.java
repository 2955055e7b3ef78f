/*
 * LinearSmoothScroller with a fixed time per pixel that scales with screen density.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class SpeedScroller extends androidx.recyclerview.widget.LinearSmoothScroller {


	@Override
	public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
		// At 400 dpi this is 0.25 ms per pixel, four times slower than the default of 25f per
		// inch.
		return 100f/displayMetrics.densityDpi;
	}

	protected SpeedScroller(Context context) {
		super(context);
	}

}
