// Stand-in for RecyclerView's DefaultItemAnimator (not served here): pending and running animations.
package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    public final ArrayList<MoveInfo> mPendingMoves = new ArrayList<>();
    public final ArrayList<ChangeInfo> mPendingChanges = new ArrayList<>();
    public final ArrayList<ArrayList> mAdditionsList = new ArrayList<>(); // addition batches waiting to start
    public final ArrayList<ArrayList> mMovesList = new ArrayList<>(); // move batches waiting to start
    public final ArrayList<ArrayList> mChangesList = new ArrayList<>(); // change batches waiting to start
    public final ArrayList<RecyclerView.ViewHolder> mRemoveAnimations = new ArrayList<>(); // running removals

    /** A holder whose view is offset from its new place. */
    public static final class MoveInfo {
        public final RecyclerView.ViewHolder holder;

        public MoveInfo(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }
    }

    /** The old and the new holder of one item. */
    public static final class ChangeInfo {
        public final RecyclerView.ViewHolder oldHolder;
        public final RecyclerView.ViewHolder newHolder;

        public ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
        }
    }

    /** Ends a removal: the view is shown again and the removal no longer runs. */
    public static final class RemoveAnimationListener extends AnimatorListenerAdapter {
        private final DefaultItemAnimator animator;
        private final RecyclerView.ViewHolder holder;
        private final ViewPropertyAnimator animation;
        private final View view;

        public RemoveAnimationListener(DefaultItemAnimator animator, RecyclerView.ViewHolder holder,
                ViewPropertyAnimator animation, View view) {
            this.animator = animator;
            this.holder = holder;
            this.animation = animation;
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator ignored) {
            // This removal end dispatches no remove-finished or all-finished callback, unlike
            // AndroidX's.
            animation.setListener(null);
            view.setAlpha(1f);
            animator.mRemoveAnimations.remove(holder);
        }
    }

    /** Starts one batch of pending animations: MOVES, CHANGES or ADDITIONS. */
    public static final class BatchRunner implements Runnable {
        public static final int MOVES = 0;
        public static final int CHANGES = 1;
        public static final int ADDITIONS = 2;

        private final DefaultItemAnimator animator;
        private final ArrayList batch;
        private final int kind;

        public BatchRunner(DefaultItemAnimator animator, ArrayList batch, int kind) {
            this.animator = animator;
            this.batch = batch;
            this.kind = kind;
        }

        @Override
        public void run() {
            for (Object item : batch) {
                // None of these animations gets a listener or a finish dispatch, unlike
                // AndroidX's, which reports each move, change and addition as it ends.
                if (kind == MOVES) {
                    ((MoveInfo) item).holder.itemView.animate().translationX(0f).translationY(0f)
                            .setDuration(animator.getMoveDuration()).start();
                } else if (kind == CHANGES) {
                    // The old view only fades here, while AndroidX's also translates it toward the
                    // new holder's place.
                    fade(((ChangeInfo) item).oldHolder, 0f, animator.getChangeDuration());
                    fade(((ChangeInfo) item).newHolder, 1f, animator.getChangeDuration());
                } else {
                    fade((RecyclerView.ViewHolder) item, 1f, animator.getAddDuration());
                }
            }
            (kind == MOVES ? animator.mMovesList : kind == CHANGES ? animator.mChangesList : animator.mAdditionsList)
                    .removeIf(waiting -> waiting == batch);
            batch.clear();
        }

        private static void fade(RecyclerView.ViewHolder holder, float alpha, long duration) {
            if (holder != null) holder.itemView.animate().alpha(alpha).setDuration(duration).start();
        }
    }
}
