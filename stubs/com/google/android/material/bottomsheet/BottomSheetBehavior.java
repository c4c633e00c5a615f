// Stand-in for Material's BottomSheetBehavior (not served here): its state, drag helper and settling tracker.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import app.weather.DispatchRunnable;

public class BottomSheetBehavior {
    public static final int STATE_SETTLING = 2;
    public static final int STATE_COLLAPSED = 4;

    public int state = STATE_COLLAPSED;
    /**
     * Nothing here assigns it, so it stays null; Material creates it when the sheet is laid out.
     */
    public ViewDragHelper viewDragHelper;

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Keeps a settling sheet moving, one step a frame, until it reaches its target state. */
    public static final class StateSettlingTracker {
        public final BottomSheetBehavior behavior;
        public final View view; // the sheet
        public boolean isContinueSettlingRunnablePosted;
        public int targetState;

        public StateSettlingTracker(BottomSheetBehavior behavior, View view) {
            this.behavior = behavior;
            this.view = view;
        }

        public void continueSettlingToState(int targetState) {
            this.targetState = targetState;
            if (!isContinueSettlingRunnablePosted) {
                isContinueSettlingRunnablePosted = true;
                view.postOnAnimation(new DispatchRunnable(this, 3));
            }
        }
    }
}
