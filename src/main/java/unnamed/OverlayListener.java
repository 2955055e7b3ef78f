package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

import com.privinia.ai.android.R;

/**
 * Keeps overlayView in sceneRoot's overlay while the transition runs and detaches it when the
 * transition pauses or ends.
 */
public final class OverlayListener extends TransitionListenerAdapter {
    public final Transition transition;
    public final View savedView;
    public final View overlayView;
    public final ViewGroup sceneRoot;

    public OverlayListener(Transition viewTransition, ViewGroup sceneRoot, View overlayView,
            View savedView) {
        this.transition = viewTransition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.savedView = savedView;
    }

    @Override
    public final void onTransitionPause(Transition transition) {
        // While paused, the view is taken out of the overlay so it is not drawn.
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        // The view goes back into the overlay only if it has no parent. If it has been attached
        // elsewhere in the meantime, the transitions running in the scene root are ended instead.
        if (this.overlayView.getParent() == null) {
            this.sceneRoot.getOverlay().add(this.overlayView);
        } else {
            TransitionManager.endTransitions(this.sceneRoot);
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Clearing the tag and removing this listener means the view is no longer marked as saved
        // and this listener runs only once.
        this.savedView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        transition.removeListener(this);
    }
}
