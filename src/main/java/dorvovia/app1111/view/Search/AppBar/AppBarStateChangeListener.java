/*
 * Maps app-bar offsets to three states. onOffsetChanged is final, so subclasses react only through
 * the two abstract callbacks.
 */
package dorvovia.app1111.view.Search.AppBar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns app-bar offsets into EXPANDED / COLLAPSED / IDLE states. Every offset goes to
 * onChangedSize; onStateChanged is called only when the state changes.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset strictly between the two ends reports no change, while a
     * first offset of 0 reports EXPANDED.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onChangedSize(verticalOffset);
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onChangedSize(int offset);
}
