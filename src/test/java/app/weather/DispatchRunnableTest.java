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

import androidx.recyclerview.widget.RecyclerView;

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
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout root = new FrameLayout(activity);

    { activity.setContentView(root); }

    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private h0.T_2 holder() {
        View view = new View(activity);
        root.addView(view);
        return new h0.T_2(view) {};
    }

    @Test
    public void autoScrollScrollsByRampAndRepostsUntilTheListCannotScroll() {
        int[] scrolled = {0, 0};
        boolean[] canScroll = {true};
        ListView list = new ListView(activity) {
            @Override public void scrollListBy(int y) { scrolled[0] += y; scrolled[1]++; }
            @Override public boolean canScrollList(int direction) { return canScroll[0]; }
        };
        root.addView(list);
        R.g helper = new R.g(list);
        long now = AnimationUtils.currentAnimationTimeMillis();
        helper.x = true;
        helper.a.d = 2;
        helper.a.e = now - 125; // a quarter of the 500 ms ramp-up: interpolation 0.125
        helper.a.f = now - 16;
        new DispatchRunnable(helper, 2).run();
        assertEquals(14, scrolled[0]); // (0.5 - 0.0625) * 16 ms * 2
        assertEquals(now, helper.a.f);
        idle(100);
        assertTrue(scrolled[1] > 2);
        canScroll[0] = false;
        idle(50);
        assertFalse(helper.x);
        int calls = scrolled[1];
        idle(100);
        assertEquals(calls, scrolled[1]);
    }

    @Test
    public void fastScrollerFadesOutFromWhereItStands() {
        int[] cancels = new int[3];
        h0.k_2[] scrollers = new h0.k_2[3];
        for (int s = 0; s < 3; s++) {
            h0.k_2 scroller = scrollers[s] = new h0.k_2();
            int index = s;
            scroller.z.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationCancel(android.animation.Animator a) { cancels[index]++; }
            });
            scroller.A = s;
            scroller.z.setDuration(1000);
            if (s > 0) scroller.z.start();
        }
        idle(400);
        float shown = (Float) scrollers[1].z.getAnimatedValue();
        for (h0.k_2 scroller : scrollers) new DispatchRunnable(scroller, 12).run();
        assertEquals(0, scrollers[0].A);
        assertFalse(scrollers[0].z.isStarted());
        assertArrayEquals(new int[] {0, 1, 0}, cancels); // state 1 cancels, state 2 restarts
        for (int s = 1; s < 3; s++) {
            assertEquals(3, scrollers[s].A);
            assertEquals(500, scrollers[s].z.getDuration());
        }
        assertEquals(shown, (Float) scrollers[1].z.getAnimatedValue(), 0.001f);
        idle(600);
        assertEquals(0f, (Float) scrollers[1].z.getAnimatedValue(), 0f);
    }

    @Test
    public void pendingItemAnimationsStartInOrder() {
        RecyclerView list = new RecyclerView(activity, null);
        h0.h_2 animator = new h0.h_2();
        list.R_3 = animator;
        list.s0 = true;
        h0.T_2 removed = holder();
        h0.T_2 moved = holder();
        moved.a.setTranslationX(40f);
        animator.h.add(removed);
        animator.j.add(new h0.g(moved));
        animator.i.add(holder());
        new DispatchRunnable(list, 13).run();
        assertFalse(list.s0);
        assertTrue(animator.h.isEmpty() && animator.j.isEmpty() && animator.i.isEmpty());
        assertTrue(animator.q.contains(removed));
        assertEquals(1, animator.m.size());
        idle(100);
        assertEquals(1, animator.m.size()); // moves wait for the 120 ms removal
        idle(100);
        assertTrue(animator.m.isEmpty());
        assertTrue(animator.q.isEmpty());
        idle(100);
        assertEquals(1, animator.l.size()); // additions wait 250 + 120 ms
        idle(150);
        assertTrue(animator.l.isEmpty());
        assertEquals(0f, moved.a.getTranslationX(), 0f);

        animator.e = 100; // no removals: moves and changes start at once, additions wait max(e, f)
        animator.j.add(new h0.g(holder()));
        animator.k.add(new h0.f(holder(), holder()));
        animator.i.add(holder());
        new DispatchRunnable(list, 13).run();
        assertTrue(animator.m.isEmpty() && animator.n.isEmpty());
        idle(200);
        assertEquals(1, animator.l.size());
        idle(100);
        assertTrue(animator.l.isEmpty());

        list.R_3 = null;
        list.s0 = true;
        new DispatchRunnable(list, 13).run();
        assertFalse(list.s0);
    }

    @Test
    public void invalidationTrackerHandsObserversTheInvalidatedTables() {
        File file = new File(activity.getCacheDir(), "room.db");
        n0.c_2 helper = new n0.c_2(file);
        i0.f tracker = new i0.f(new i0.r_2(helper));
        List<Set<Integer>> seen = new ArrayList<>();
        tracker.i.put("observer", ids -> seen.add(new HashSet<>(ids)));
        DispatchRunnable refresh = new DispatchRunnable(tracker, 15);
        tracker.e.set(true);
        refresh.run(); // database not open yet: the refresh stays pending
        assertTrue(tracker.e.get());
        helper.G();
        refresh.run();
        assertFalse(tracker.e.get());
        assertTrue(seen.isEmpty());
        helper.G().a.execSQL("INSERT INTO room_table_modification_log VALUES (1, 1), (2, 0), (5, 1)");
        refresh.run(); // no refresh pending
        assertTrue(seen.isEmpty());
        tracker.e.set(true);
        refresh.run();
        assertEquals(List.of(Set.of(1, 5)), seen);
        assertFalse(helper.G().V());
        assertEquals(0, android.database.DatabaseUtils.longForQuery(helper.G().a,
                "SELECT count(*) FROM room_table_modification_log WHERE invalidated = 1", null));
        helper.G().a.close();
    }
}
