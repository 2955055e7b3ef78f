package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarAnimatorListener(BottomAppBar bottomAppBar) {
        this.bottomAppBar = bottomAppBar;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // This only forces a NullPointerException if the bar is null; nothing else happens at
        // start.
        bottomAppBar.getClass();
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        BottomAppBar bottomAppBar = this.bottomAppBar;
        // The bar drops its own reference to the finished animator; nothing public is left to
        // clear here.
        bottomAppBar.getClass();
    }
}
