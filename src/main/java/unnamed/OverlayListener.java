package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.privinia.ai.android.R;

import java.util.ArrayList;

/**
 * Keeps overlayView in sceneRoot's overlay while the transition runs and detaches it when the
 * transition pauses or ends.
 */
public final class OverlayListener extends AbstractTransitionListener {
    public final ViewTransition transition;
    public final View savedView;
    public final View overlayView;
    public final ViewGroup sceneRoot;

    public OverlayListener(ViewTransition viewTransition, ViewGroup sceneRoot, View overlayView,
            View savedView) {
        this.transition = viewTransition;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.savedView = savedView;
    }

    @Override
    public final void onTransitionPause() {
        // While paused, the view is taken out of the overlay so it is not drawn.
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    @Override
    public final void onTransitionResume() {
        // The view goes back into the overlay only if it has no parent. If it has been attached
        // elsewhere in the meantime, the transition is cancelled instead.
        if (this.overlayView.getParent() == null) {
            this.sceneRoot.getOverlay().add(this.overlayView);
        } else {
            // Cancel the transition: stop its running animators, then notify its listeners.
            TransitionBase running = this.transition;
            ArrayList<Animator> animators = running.currentAnimators;
            int size = animators.size();
            // Walking from the end keeps the remaining indices valid even if a cancel removes its
            // animator from the list.
            while (--size >= 0) {
                animators.get(size).cancel();
            }
            ArrayList<TransitionBase.TransitionListener> listeners = running.listeners;
            if (listeners != null && listeners.size() > 0) {
                // Listeners are called from a copy, so a listener that removes itself during
                // onTransitionCancel does not disturb the loop.
                ArrayList<TransitionBase.TransitionListener> copy =
                        (ArrayList<TransitionBase.TransitionListener>) running.listeners.clone();
                int count = copy.size();
                for (int i = 0; i < count; i++) {
                    copy.get(i).onTransitionCancel();
                }
            }
        }
    }

    @Override
    public final void onTransitionEnd(TransitionBase transition) {
        // Clearing the tag and removing this listener means the view is no longer marked as saved
        // and this listener runs only once.
        this.savedView.setTag(R.id.save_overlay_view, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        transition.removeListener(this);
    }
}
