/*
 * Shows the child whose state set matches the drawable's current state. StateListState keeps one
 * int[] state set per child next to the container's children. onStateChange picks the first child
 * whose set matches the state, and falls back to the first child that matches the wildcard.
 * Drawables made from one constant state share the state-set arrays until mutate() gives one of
 * them private copies.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

/**
 * This class contains all of the logic for the state list drawable.
 */
public class StateListDrawable extends DrawableContainer {
    public StateListState mStateListState;
    public boolean mMutated;

    public StateListDrawable(StateListState state, Resources res) {
        super();
        // The given state is copied and bound to this drawable, and the child for the current
        // state is picked right away; setConstantState must come first because onStateChange reads
        // mStateListState.
        setConstantState(new StateListState(state, this, res));
        onStateChange(getState());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void applyTheme(Resources.Theme t) {
        super.applyTheme(t);
        // A theme can change the children, so the child for the current state is selected again.
        onStateChange(getState());
    }

    @Override
    public DrawableContainerState cloneConstantState() {
        return createConstantState();
    }

    @Override
    public void setConstantState(DrawableContainerState state) {
        mDrawableContainerState = state;
        int curIndex = mCurIndex;
        // The current index is kept across a state swap, and the current drawable is fetched again
        // from the new state; a negative index leaves mCurrDrawable as it was.
        if (curIndex >= 0) {
            Drawable drawable = state.getChild(curIndex);
            mCurrDrawable = drawable;
            if (drawable != null) {
                initializeDrawable(drawable);
            }
        }
        mLastDrawable = null;
        // A container state of another type is stored, but mStateListState keeps its old value.
        if (state instanceof StateListState) {
            mStateListState = (StateListState) state;
        }
    }

    public StateListState createConstantState() {
        return new StateListState(mStateListState, this, null);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public Drawable mutate() {
        // mMutated makes the deep copy happen only once per drawable.
        if (!mMutated) {
            super.mutate();
            mStateListState.mutate();
            mMutated = true;
        }
        return this;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean changed = super.onStateChange(stateSet);

        // The first matching child wins, so the order of children decides between overlapping
        // state sets.
        int idx = mStateListState.indexOfStateSet(stateSet);
        if (idx < 0) {
            idx = mStateListState.indexOfStateSet(StateSet.WILD_CARD);
        }

        // selectDrawable is evaluated first, so it runs even when the superclass already reported
        // a change.
        return selectDrawable(idx) || changed;
    }

    public StateListDrawable() {
    }

    public static class StateListState extends DrawableContainerState {
        public int[][] mStateSets;

        public StateListState(StateListState orig, StateListDrawable owner, Resources res) {
            super(orig, owner, res);

            if (orig != null) {
                // Perform a shallow copy and rely on mutate() to deep-copy.
                mStateSets = orig.mStateSets;
            } else {
                // A new state gets one empty row per slot in mDrawables, to be filled as children
                // are added.
                mStateSets = new int[mDrawables.length][];
            }
        }

        @Override
        public void mutate() {
            final int[][] stateSets = this.mStateSets;
            final int[][] stateSetsCopy = new int[stateSets.length][];
            // Each row is cloned, and null rows stay null, so later edits to this state cannot
            // reach states that shared the old arrays.
            for (int i = stateSets.length - 1; i >= 0; --i) {
                stateSetsCopy[i] = stateSets[i] != null ? stateSets[i].clone() : null;
            }
            mStateSets = stateSetsCopy;
        }

        public final int indexOfStateSet(int[] stateSet) {
            final int[][] stateSets = mStateSets;
            final int count = mNumChildren;
            // Only the first mNumChildren rows are searched, not the whole array; -1 means no
            // child matched.
            for (int i = 0; i < count; i++) {
                if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                    return i;
                }
            }
            return -1;
        }


        @Override
        public Drawable newDrawable() {
            return new StateListDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            // The new drawable copies this state through its constructor, so it shares the
            // state-set rows until it is mutated.
            return new StateListDrawable(this, res);
        }
    }
}
