/*
 * Drives DispatchRunnable against library internals under Robolectric, one target type per kind
 * number: 2 steps a ListView auto-scroll, 12 hides a fast scroller, 13 starts a RecyclerView's
 * pending item animations, and 15 refreshes a Room invalidation tracker. Each test sets library
 * fields directly, runs the runnable once, then advances the paused main looper in 16 ms steps to
 * see what is reposted, runs or finishes.
 */
package app.weather;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.core.widget.ListViewAutoScrollHelper;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.FastScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    { // frames every 16 ms of looper time, so reposting runnables cannot spin
        // While paused, the choreographer ties frame callbacks to the looper time the test
        // advances itself.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }
    /**
     * Instance initializers run in textual order, so the choreographer is already configured when
     * the activity is built.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout root = new FrameLayout(activity);

    { activity.setContentView(root); }

    /**
     * Steps in 16 ms slices rather than one jump, so each frame's callbacks run and repost in
     * turn; ms rounds up to a multiple of 16, so 100 becomes 7 steps, or 112 ms.
     */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /**
     * Builds a holder whose view is attached to the activity's root; the anonymous subclass is
     * needed because RecyclerView.ViewHolder is abstract.
     */
    private RecyclerView.ViewHolder holder() {
        View view = new View(activity);
        root.addView(view);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Test
    public void autoScrollScrollsByRampAndRepostsUntilTheListCannotScroll() {
        int[] scrolled = {0, 0};
        boolean[] canScroll = {true};
        // These overrides record the total scroll and the call count, and let the test decide when
        // the list can no longer scroll.
        ListView list = new ListView(activity) {
            @Override public void scrollListBy(int y) { scrolled[0] += y; scrolled[1]++; }
            @Override public boolean canScrollList(int direction) { return canScroll[0]; }
        };
        root.addView(list);
        ListViewAutoScrollHelper helper = new ListViewAutoScrollHelper(list);
        long now = AnimationUtils.currentAnimationTimeMillis();
        // Simulates a scroll in progress: target velocity 2, ramp started 125 ms ago, and the last
        // step 16 ms ago.
        helper.mAnimating = true;
        helper.mScroller.mTargetVelocityY = 2;
        helper.mScroller.mStartTime = now - 125; // a quarter of the 500 ms ramp-up: interpolation 0.125
        helper.mScroller.mDeltaTime = now - 16;
        new DispatchRunnable(helper, 2).run();
        assertEquals(14, scrolled[0]); // (0.5 - 0.0625) * 16 ms * 2
        // The step stamps the current time, so the next frame measures its delta from now.
        assertEquals(now, helper.mScroller.mDeltaTime);
        idle(100);
        // More than two calls after 112 ms show the runnable reposting itself on later frames.
        assertTrue(scrolled[1] > 2);
        canScroll[0] = false;
        idle(50);
        // Once the list reports it cannot scroll, the helper stops animating.
        assertFalse(helper.mAnimating);
        int calls = scrolled[1];
        idle(100);
        // No calls arrive after that, so the runnable has stopped reposting.
        assertEquals(calls, scrolled[1]);
    }

    @Test
    public void fastScrollerFadesOutFromWhereItStands() {
        // Counts cancel callbacks per scroller, which separates a cancelled animation from one
        // that is restarted.
        int[] cancels = new int[3];
        FastScroller[] scrollers = new FastScroller[3];
        for (int s = 0; s < 3; s++) {
            FastScroller scroller = scrollers[s] = new FastScroller();
            int index = s;
            scroller.mShowHideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationCancel(android.animation.Animator a) { cancels[index]++; }
            });
            // State 0 has an idle animator; states 1 and 2 each run a one-second animation.
            scroller.mAnimationState = s;
            scroller.mShowHideAnimator.setDuration(1000);
            if (s > 0) scroller.mShowHideAnimator.start();
        }
        // After 112 ms of looper time scroller 1 is partway through, and its current value is kept
        // for comparison.
        idle(400);
        float shown = (Float) scrollers[1].mShowHideAnimator.getAnimatedValue();
        for (FastScroller scroller : scrollers) new DispatchRunnable(scroller, 12).run();
        // A scroller in state 0 is left untouched and its animator never starts.
        assertEquals(0, scrollers[0].mAnimationState);
        assertFalse(scrollers[0].mShowHideAnimator.isStarted());
        assertArrayEquals(new int[] {0, 1, 0}, cancels); // state 1 cancels, state 2 restarts
        for (int s = 1; s < 3; s++) {
            // Both active scrollers move to state 3 with a 500 ms animation.
            assertEquals(3, scrollers[s].mAnimationState);
            assertEquals(500, scrollers[s].mShowHideAnimator.getDuration());
        }
        // Scroller 1 continues from the value it had reached instead of jumping.
        assertEquals(shown, (Float) scrollers[1].mShowHideAnimator.getAnimatedValue(), 0.001f);
        idle(600);
        // After 608 ms more, the 500 ms animation has ended at 0.
        assertEquals(0f, (Float) scrollers[1].mShowHideAnimator.getAnimatedValue(), 0f);
    }

    @Test
    public void pendingItemAnimationsStartInOrder() {
        RecyclerView list = new RecyclerView(activity, null);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Sets the animator and the posted flag directly, as if the pending-animation run had
        // already been posted.
        list.mItemAnimator = animator;
        list.mPostedAnimatorRunner = true;
        RecyclerView.ViewHolder removed = holder();
        RecyclerView.ViewHolder moved = holder();
        // The move animation must bring this 40 px offset back to 0.
        moved.itemView.setTranslationX(40f);
        animator.mPendingRemovals.add(removed);
        animator.mPendingMoves.add(new DefaultItemAnimator.MoveInfo(moved));
        animator.mPendingAdditions.add(holder());
        new DispatchRunnable(list, 13).run();
        // The runnable clears the flag so a later change can post it again.
        assertFalse(list.mPostedAnimatorRunner);
        assertTrue(animator.mPendingRemovals.isEmpty() && animator.mPendingMoves.isEmpty() && animator.mPendingAdditions.isEmpty());
        // Removals start at once, without waiting for anything.
        assertTrue(animator.mRemoveAnimations.contains(removed));
        // The move batch stays queued until the removals finish.
        assertEquals(1, animator.mMovesList.size());
        idle(100);
        assertEquals(1, animator.mMovesList.size()); // moves wait for the 120 ms removal
        idle(100);
        // By 208 ms the 120 ms removal has finished, so the queued move batch has started.
        assertTrue(animator.mMovesList.isEmpty());
        assertTrue(animator.mRemoveAnimations.isEmpty());
        idle(100);
        assertEquals(1, animator.mAdditionsList.size()); // additions wait 250 + 120 ms
        idle(150);
        assertTrue(animator.mAdditionsList.isEmpty());
        // The move started at 120 ms and lasted 250 ms, so by 464 ms the 40 px offset is gone.
        assertEquals(0f, moved.itemView.getTranslationX(), 0f);

        animator.setMoveDuration(100); // no removals: moves and changes start at once, additions wait the longer
        animator.mPendingMoves.add(new DefaultItemAnimator.MoveInfo(holder()));
        animator.mPendingChanges.add(new DefaultItemAnimator.ChangeInfo(holder(), holder()));
        animator.mPendingAdditions.add(holder());
        new DispatchRunnable(list, 13).run();
        assertTrue(animator.mMovesList.isEmpty() && animator.mChangesList.isEmpty());
        idle(200);
        // At 208 ms the additions are still waiting behind the 250 ms change.
        assertEquals(1, animator.mAdditionsList.size());
        idle(100);
        // Additions start once the 250 ms change ends, and by 320 ms their batch is no longer
        // queued.
        assertTrue(animator.mAdditionsList.isEmpty());

        list.mItemAnimator = null;
        list.mPostedAnimatorRunner = true;
        new DispatchRunnable(list, 13).run();
        // With no item animator set, the runnable still clears the posted flag.
        assertFalse(list.mPostedAnimatorRunner);
    }

    @Test
    public void invalidationTrackerHandsObserversTheInvalidatedTables() {
        File file = new File(activity.getCacheDir(), "room.db");
        FrameworkSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelper(file);
        // A real SQLite file; the helper does not open the database until getWritableDatabase() is
        // called.
        InvalidationTracker tracker = new InvalidationTracker(new RoomDatabase(helper));
        List<Set<Integer>> seen = new ArrayList<>();
        // The observer copies each id set, so what it recorded cannot change afterwards.
        tracker.observerMap.put("observer", ids -> seen.add(new HashSet<>(ids)));
        DispatchRunnable refresh = new DispatchRunnable(tracker, 15);
        tracker.pendingRefresh.set(true);
        refresh.run(); // database not open yet: the refresh stays pending
        assertTrue(tracker.pendingRefresh.get());
        helper.getWritableDatabase();
        refresh.run();
        // With the database open but no table marked, the pending flag clears and no observer is
        // called.
        assertFalse(tracker.pendingRefresh.get());
        assertTrue(seen.isEmpty());
        // Marks tables 1 and 5 as invalidated; table 2's row has the flag set to 0.
        helper.getWritableDatabase().delegate.execSQL("INSERT INTO room_table_modification_log VALUES (1, 1), (2, 0), (5, 1)");
        refresh.run(); // no refresh pending
        assertTrue(seen.isEmpty());
        tracker.pendingRefresh.set(true);
        refresh.run();
        // Only ids flagged 1 reach the observer, delivered once as a single set.
        assertEquals(List.of(Set.of(1, 5)), seen);
        // The refresh ends its transaction and resets the flags, so the same rows are not reported
        // again.
        assertFalse(helper.getWritableDatabase().inTransaction());
        assertEquals(0, android.database.DatabaseUtils.longForQuery(helper.getWritableDatabase().delegate,
                "SELECT count(*) FROM room_table_modification_log WHERE invalidated = 1", null));
        helper.getWritableDatabase().delegate.close();
    }
}
