package unnamed;

import android.animation.ValueAnimator;

import com.privinia.client.android.library.LoadingView;

/**
 * Drives LoadingView's loading frames from its 0..1 animator. In the first half of a cycle the
 * left circle crosses to the right in front; in the second half it crosses back behind. progress
 * is the eased crossing, fraction rises to 1 mid-crossing and falls back to 0.
 */
public final class LoadingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final LoadingView view;

    public LoadingUpdateListener(LoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        view.leftOnTop = value < 0.5f;
        float half = view.leftOnTop ? value * 2 : value * 2 - 1;
        float eased = LoadingView.ACCELERATE_DECELERATE_INTERPOLATOR.getInterpolation(half);
        view.progress = view.leftOnTop ? eased : 1 - eased;
        view.fraction = (float) Math.sin(Math.PI * half);
        view.invalidate();
    }
}
