/*
 * A Drawable that passes drawing, alpha, color filter, state, theme and opacity to one selected
 * child, and passes its children's invalidate and schedule requests up as its own. The children
 * live in a DrawableContainerState, which getConstantState also returns. selectDrawable picks a
 * child by index and primes it through initializeDrawable. With no child selected, drawing and the
 * forwarded calls do nothing and opacity is TRANSPARENT.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable that shows one of its children, the one last selected, drawn in its own bounds.
 */
public class DrawableContainer extends Drawable implements Drawable.Callback {
    public DrawableContainerState mDrawableContainerState;
    /**
     * -1 means no child is shown; selectDrawable sets it back to -1 for any out-of-range index.
     */
    public int mCurIndex = -1;
    public Drawable mCurrDrawable;
    /**
     * Set by selectDrawable to the child that was shown before the change.
     */
    public Drawable mLastDrawable;

    public void setConstantState(DrawableContainerState state) {
        mDrawableContainerState = state;
    }

    /**
     * Returns the same state object, not a copy, so changes made through it reach this container.
     */
    public DrawableContainerState cloneConstantState() {
        return mDrawableContainerState;
    }

    @Override
    public ConstantState getConstantState() {
        return mDrawableContainerState;
    }

    /** Gives a child this container's callback, state, level and bounds. */
    public void initializeDrawable(Drawable d) {
        // With this container as the callback, the child's invalidate and schedule calls land in
        // the Drawable.Callback methods below.
        d.setCallback(this);
        d.setState(getState());
        d.setLevel(getLevel());
        d.setBounds(getBounds());
    }

    /** Shows child idx (none for an index out of range); returns whether the shown child changed. */
    public boolean selectDrawable(int idx) {
        // Selecting the current index again does nothing and returns false, so no redraw is
        // queued.
        if (idx == mCurIndex) {
            return false;
        }
        mLastDrawable = mCurrDrawable;
        // The bound is mNumChildren, not the array length: with the default array of 10 and
        // mNumChildren 3, index 5 clears the shown child.
        if (idx >= 0 && idx < mDrawableContainerState.mNumChildren) {
            mCurrDrawable = mDrawableContainerState.getChild(idx);
            mCurIndex = idx;
            initializeDrawable(mCurrDrawable);
        } else {
            mCurrDrawable = null;
            mCurIndex = -1;
        }
        // The container is redrawn in both branches, because the shown child changed even when it
        // became none.
        invalidateSelf();
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Only the shown child gets the new state; the result tells the framework whether its look
        // changed.
        return mCurrDrawable != null && mCurrDrawable.setState(state);
    }

    @Override
    public void applyTheme(Resources.Theme t) {
        if (mCurrDrawable != null && mCurrDrawable.canApplyTheme()) {
            mCurrDrawable.applyTheme(t);
        }
    }

    @Override
    public Drawable mutate() {
        // Mutation goes to the shared state, and the same container is returned.
        mDrawableContainerState.mutate();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCurrDrawable != null) {
            mCurrDrawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (mCurrDrawable != null) {
            mCurrDrawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (mCurrDrawable != null) {
            mCurrDrawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return mCurrDrawable == null ? PixelFormat.TRANSPARENT : mCurrDrawable.getOpacity();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }

    /** The children, shared by every container built from this state. */
    public abstract static class DrawableContainerState extends ConstantState {
        public final DrawableContainer mOwner;
        public Drawable[] mDrawables;
        public int mNumChildren;

        public DrawableContainerState(DrawableContainerState orig, DrawableContainer owner, Resources res) {
            mOwner = owner;
            // This is a copy of orig's array, so children added here never enter orig's array,
            // though the Drawable objects themselves are shared. Without orig, the array starts
            // with room for 10 and holds no children.
            mDrawables = orig != null ? orig.mDrawables.clone() : new Drawable[10];
            mNumChildren = orig != null ? orig.mNumChildren : 0;
        }

        public Drawable getChild(int index) {
            return mDrawables[index];
        }

        public void mutate() {
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
