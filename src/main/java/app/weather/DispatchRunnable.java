package app.weather;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.H_2;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.FastScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.renmerel.weatherapp.MainActivity;
import com.google.android.gms.common.api.internal.E_2;
import com.google.android.gms.common.api.internal.T_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.remote.AbstractStream;
import com.google.firebase.firestore.remote.Stream;

import j.t0_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.locks.Lock;

import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.SetBuilder;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import l3.p0_2;

import n3.I0_2;
import n3.L0;
import n3.L_2;
import n3.S0;
import n3.T0_2;
import n3.b1_2;
import n3.o1_2;
import n3.q1_2;
import n3.v0_2;

/**
 * Runs one of many small tasks, chosen by action. The target must have the type that the chosen
 * case casts to, or run() throws ClassCastException. Actions 0 to 28 each have a case, and any
 * other value falls to the default, which expects an I0_2.
 */
public final class DispatchRunnable implements Runnable {

    public final Object target; // object the selected task works on
    public final int action; // selects which task run() performs

    public DispatchRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Gathers column 0 of every log row flagged invalidated = 1 as ints. When at least one id is
     * found it calls c() on tracker.g, which must then be set. With no ids it returns an empty
     * result and never reads tracker.g. Case 15 calls it between database.c() and database.t().
     */
    public Set<Integer> collectInvalidatedTableIds() {
        i0.f tracker = (i0.f) this.target;
        SetBuilder<Integer> tableIds = new SetBuilder<>();
        Cursor query = tracker.a.n(new U3.u_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (query.moveToNext()) {
                tableIds.add(query.getInt(0));
            }
        } catch (Throwable th) {
            // Rethrows the failure, and the finally closes the cursor before the exception leaves
            // the method.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(query, th);
            }
        }
        // The success path closes the cursor here.
        CloseableKt.closeFinally(query, null);
        Set<Integer> invalidatedIds = SetsKt.build(tableIds);
        if (!invalidatedIds.isEmpty()) {
            // Ids were found but tracker.g is null, which is treated as an error.
            if (tracker.g == null) {
                throw new IllegalStateException("Required value was null.");
            } else {
                n0.h_2 cleanupStatement = tracker.g;
                if (cleanupStatement != null) {
                    cleanupStatement.c();
                } else {
                    throw new IllegalArgumentException("Required value was null.");
                }
            }
        }
        return invalidatedIds;
    }

    @Override
    public final void run() {

        switch (this.action) {
            case 0: {
                // current time shifted so that formatting it in the default zone shows UTC
                long rawTime = System.currentTimeMillis() - java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis());

                MainActivity ma = (MainActivity) this.target;
                // pendingCount is taken as seconds. With a value of 3600, a UTC time of 12:00 shows
                // as 13:00.
                long replicaTime = rawTime + (ma.pendingCount * 1000L);
                String castTime = new SimpleDateFormat
                       ("HH:mm", Locale.getDefault()).format(new Date(replicaTime));
                ma.timeText.setText(castTime);
                // Posts itself again, so the clock keeps updating each second until this runnable
                // is removed from uiHandler.
                ma.uiHandler.postDelayed(this, 1000L);
                break;
            }

            case 1: {
                AbstractStream stream = (AbstractStream) this.target;
                if (stream.isOpen()) {
                    stream.close(Stream.State.Initial, p0_2.e);
                    return;
                }
                break;
            }

            case 2: {
                R.g helper = (R.g) this.target;
                // Does nothing once x is false, so clearing x ends the repost loop below.
                if (helper.x) {
                    // On the first pass after v is set, it resets the timing fields and sets f,
                    // which the delta check at 149 needs.
                    if (helper.v) {
                        helper.v = false;
                        R.a_2 scroller = helper.a;
                        scroller.e = AnimationUtils.currentAnimationTimeMillis();
                        scroller.g_2 = -1;
                        scroller.f = scroller.e;
                        scroller.h = 0.5f;
                    }
                    R.a_2 timing = helper.a;
                    // Stops when g_2 is set and more than i ms have passed since g_2, or when e()
                    // reports false.
                    if ((timing.g_2 > 0 && AnimationUtils.currentAnimationTimeMillis() > timing.g_2 + timing.i) || !helper.e()) {
                        helper.x = false;
                        return;
                    }
                    // Sends a one-off ACTION_CANCEL to helper.c. The event is recycled
                    // right after use.
                    if (helper.w) {
                        helper.w = false;
                        long now = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        helper.c.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    R.a_2 scroll = helper.a;
                    if (scroll.f == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float interpolation = scroll.a(currentAnimationTimeMillis);
                    long delta = currentAnimationTimeMillis - scroll.f;
                    scroll.f = currentAnimationTimeMillis;
                    // The factor 4t - 4t² is 0 at t = 0 and t = 1 and peaks at 1 when t = 0.5. For
                    // t = 0.25 the factor is 0.75, so with delta 16 ms and d 2 the list scrolls by
                    // (int)24 = 24.
                    helper.z.scrollListBy((int) (((interpolation * 4.0f) + ((-4.0f * interpolation) * interpolation)) * delta * scroll.d));
                    // Repeats on the next animation frame for as long as x stays true.
                    helper.c.postOnAnimation(this);
                    return;
                }
                return;
            }

            case 3: {
                U1.c settler = (U1.c) this.target;
                settler.b = false;
                V.e_2 dragHelper = ((BottomSheetBehavior) settler.e).M_3;
                // While f() on the drag helper is true it goes round again through settler.b.
                // Otherwise, and only when L_3 is 2, it ends with C(c).
                if (dragHelper != null && dragHelper.f()) {
                    settler.b(settler.c);
                    return;
                } else if (((BottomSheetBehavior) settler.e).L_3 == 2) {
                    ((BottomSheetBehavior) settler.e).C(settler.c);
                    return;
                } else {
                    return;
                }
            }

            case 4:
                ((V.e_2) this.target).n(0);
                return;

            case 5: {
                androidx.fragment.app.e_2 transition = (androidx.fragment.app.e_2) this.target;
                transition.b.endViewTransition(transition.c);
                transition.d.d();
                return;
            }

            case 6: {
                androidx.fragment.app.m_2 fragment = (androidx.fragment.app.m_2) this.target;
                fragment.f0.onDismiss(fragment.n0);
                return;
            }

            case 7:
                ((H_2) this.target).y(true);
                return;

            case 8: {
                androidx.lifecycle.z_2 liveData = (androidx.lifecycle.z_2) this.target;
                Object pendingValue;
                // Reads the pending value and resets f to the k_3 marker under the same lock, so a
                // concurrent writer cannot slip in between. j() then runs outside the lock.
                synchronized (liveData.a) {
                    pendingValue = liveData.f;
                    liveData.f = androidx.lifecycle.z_2.k_3;
                }
                liveData.j(pendingValue);
                return;
            }

            case 9:
                ((E_2) this.target).i();
                return;

            case 10: {
                com.google.android.gms.common.api.g client = ((E_2) ((B2.g) this.target).b).b;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }

            case 11:
                ((T_2) this.target).g.b(new r1.a_2(4));
                return;

            case 12: {
                FastScroller fastScroller = (FastScroller) this.target;
                int state = fastScroller.mAnimationState;
                ValueAnimator animator = fastScroller.mShowHideAnimator;
                // While fading in the running animation is cancelled first, when shown it is
                // restarted from where it stands, and any other state is left alone.
                if (state != FastScroller.ANIMATION_STATE_FADING_IN) {
                    if (state != FastScroller.ANIMATION_STATE_IN) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                fastScroller.mAnimationState = FastScroller.ANIMATION_STATE_FADING_OUT;
                // Fades from the current animated value down to 0 over 500 ms, starting at the
                // value on screen at this moment.
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0f);
                animator.setDuration(500);
                animator.start();
                return;
            }

            case 13: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                RecyclerView.ItemAnimator itemAnimator = recyclerView.mItemAnimator;
                if (itemAnimator != null) {
                    DefaultItemAnimator animator = (DefaultItemAnimator) itemAnimator;
                    boolean removalsPending = !animator.mPendingRemovals.isEmpty();
                    boolean movesPending = !animator.mPendingMoves.isEmpty();
                    boolean changesPending = !animator.mPendingChanges.isEmpty();
                    boolean additionsPending = !animator.mPendingAdditions.isEmpty();
                    if (removalsPending || movesPending || additionsPending || changesPending) {
                        // removals start first; moves and changes wait for them, additions wait for all
                        Iterator it = animator.mPendingRemovals.iterator();
                        while (it.hasNext()) {
                            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) it.next();
                            View view = holder.itemView;
                            ViewPropertyAnimator animate = view.animate();
                            animator.mRemoveAnimations.add(holder);
                            animate.setDuration(animator.getRemoveDuration()).alpha(0.0f).setListener(new DefaultItemAnimator.RemoveAnimationListener(animator, holder, animate, view)).start();
                        }
                        // The removal list is cleared only after every removal animation has been
                        // started.
                        animator.mPendingRemovals.clear();
                        if (movesPending) {
                            ArrayList arrayList = new ArrayList();
                            arrayList.addAll(animator.mPendingMoves);
                            animator.mMovesList.add(arrayList);
                            animator.mPendingMoves.clear();

                            DefaultItemAnimator.BatchRunner moveRunner = new DefaultItemAnimator.BatchRunner(animator, arrayList, DefaultItemAnimator.BatchRunner.MOVES);
                            // Moves wait one removal duration when removals run. Otherwise
                            // they start at once. Element 0 exists because movesPending was true.
                            if (removalsPending) {
                                View view2 = ((DefaultItemAnimator.MoveInfo) arrayList.get(0)).holder.itemView;
                                view2.postOnAnimationDelayed(moveRunner, animator.getRemoveDuration());
                            }else {
                                moveRunner.run();
                            }
                        }
                        if (changesPending) {
                            ArrayList arrayList2 = new ArrayList();
                            arrayList2.addAll(animator.mPendingChanges);
                            animator.mChangesList.add(arrayList2);
                            animator.mPendingChanges.clear();
                            DefaultItemAnimator.BatchRunner changeRunner = new DefaultItemAnimator.BatchRunner(animator, arrayList2, DefaultItemAnimator.BatchRunner.CHANGES);
                            // Changes follow the same rule: they are delayed by the removal
                            // duration only when removals are running.
                            if (removalsPending) {
                                View view3 = ((DefaultItemAnimator.ChangeInfo) arrayList2.get(0)).oldHolder.itemView;
                                view3.postOnAnimationDelayed(changeRunner, animator.getRemoveDuration());
                            } else {
                                                changeRunner.run();
                            }
                        }
                        if (additionsPending) {

                            ArrayList arrayList3 = new ArrayList();
                            arrayList3.addAll(animator.mPendingAdditions);
                            animator.mAdditionsList.add(arrayList3);
                            animator.mPendingAdditions.clear();
                            DefaultItemAnimator.BatchRunner additionRunner = new DefaultItemAnimator.BatchRunner(animator, arrayList3, DefaultItemAnimator.BatchRunner.ADDITIONS);
                            // Additions start at once only when nothing else is pending.
                            if (!removalsPending && !movesPending && !changesPending) {
                                additionRunner.run();
                            } else {
                                // The delay is the longer of moves and changes, plus removals.
                                // With move and change durations of 250 and a removal duration of
                                // 120 it comes to 370 ms.
                                long max = Math.max(movesPending ? animator.getMoveDuration() : 0L, changesPending ? animator.getChangeDuration() : 0L) + (removalsPending ? animator.getRemoveDuration() : 0L);
                                View view4 = ((RecyclerView.ViewHolder) arrayList3.get(0)).itemView;
                                view4.postOnAnimationDelayed(additionRunner, max);
                            }

                        }
                    }
                }
                // mPostedAnimatorRunner is cleared whether or not any animation was pending.
                recyclerView.mPostedAnimatorRunner = false;
                return;
            }

            case 14:
                ((StaggeredGridLayoutManager) this.target).checkForGaps();
                return;

            case 15: {
                i0.f tracker = (i0.f) this.target;
                // The read lock covers the checks and the query, and the finally releases it on
                // every exit path.
                Lock readLock = tracker.a.h.readLock();
                Intrinsics.checkNotNullExpressionValue(readLock, "readWriteLock.readLock()");
                readLock.lock();
                Set set;
                try {
                    if (tracker.a()) {
                        // Only the run that flips the flag from true to false goes on. Concurrent
                        // or repeated runs return without querying.
                        if (tracker.e.compareAndSet(true, false)) {
                            if (!tracker.a.h().G().V()) {
                                n0.b_2 database = tracker.a.h().G();
                                database.c();
                                // database.t() sits in finally so it runs even when the query
                                // throws. a0() runs only after a successful query.
                                try {
                                    Set<Integer> invalidatedIds = collectInvalidatedTableIds();
                                    database.a0();
                                    set = invalidatedIds;
                                } finally {
                                    database.t();
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } catch (IllegalStateException e35) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e35);
                    set = EmptySet.INSTANCE;
                } catch (SQLiteException e252) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e252);
                    set = EmptySet.INSTANCE;
                } finally {
                    readLock.unlock();
                }
                if (!set.isEmpty()) {
                    // Each observer is handed the id set while tracker.i is locked.
                    synchronized (tracker.i) {
                        Iterator iterator = tracker.i.iterator();
                        while (iterator.hasNext()) {
                            ((i0.e_2) ((Map.Entry) iterator.next()).getValue()).a(set);
                        }
                    }
                    return;
                }
                return;
            }

            case 16: {
                t0_2 listView = (t0_2) this.target;
                listView.u = null;
                listView.drawableStateChanged();
                return;
            }

            case 17: {
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.target;
                // Shows the soft keyboard only when f asks for it, then clears f so it fires once.
                if (autoComplete.f) {
                    ((InputMethodManager) autoComplete.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(autoComplete, 0);
                    autoComplete.f = false;
                    return;
                }
                return;
            }

            case 18: {
                ActionMenuView actionMenuView = ((Toolbar) this.target).a;
                if (actionMenuView != null) {
                    j.l_2 menuPresenter = actionMenuView.C;
                    if (menuPresenter != null) {
                        menuPresenter.o();
                        return;
                    }
                    return;
                }
                return;
            }

            case 19: {
                View endIconView = ((TextInputLayout) this.target).c_2.p;
                // The click is followed by jumpDrawablesToCurrentState so state drawables change
                // without animating.
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            }

            // Any Throwable from the body is handed to a() of o3.j_2, so the task must also be
            // that type.
            case 20: {
                n3.b_2 task = (n3.b_2) this.target;
                try {
                    v3.b_2.c();
                    v3.a_2 perfMark;
                    try {
                        perfMark = v3.b_2.a;
                        perfMark.getClass();
                        task.a.a();
                    } catch (Throwable th3) {
                        try {
                            v3.b_2.a.getClass();
                        } catch (Throwable th4) {
                            // A failure in the second getClass call is attached to the original
                            // error instead of replacing it.
                            th3.addSuppressed(th4);
                        }
                        throw th3;
                    }
                    perfMark.getClass();
                    return;
                } catch (Throwable th5) {
                    ((o3.j_2) task).a(th5);
                    return;
                }
            }

            case 21:
                ((L_2) this.target).d.m();
                return;

            case 22: {
                n3.S_2 wrapper = (n3.S_2) this.target;
                wrapper.a.d();
                return;
            }

            case 23: {
                n3.f callback = (n3.f) this.target;
                v0_2 subchannel = (v0_2) callback.c;
                b1_2 transport = subchannel.s;
                // The transport is read before r and s are cleared, so the subchannel no longer
                // refers to it when d() runs.
                subchannel.r = null;
                subchannel.s = null;
                transport.d(p0_2.n.g("InternalSubchannel closed transport due to address change"));
                return;
            }

            case 24:
                ((T0_2) ((a.a_2) this.target).a).B();
                return;

            case 25: {
                T0_2 channel = ((L0) this.target).b;
                channel.m.d();
                // v.n() is called only while w is set. m.d() always runs.
                if (channel.w) {
                    channel.v.n();
                }
                return;
            }

            case 26: {
                S0 holder = (S0) this.target;

                v0_2 subchannel = holder.i;
                p0_2 shutdownStatus = T0_2.h0;
                n3.p0_2 shutdownTask = new n3.p0_2(subchannel, shutdownStatus, 0);
                // Shutdown is queued on the subchannel's executor l instead of running on this
                // thread.
                subchannel.l.execute(shutdownTask);
                return;
            }

            case 27: {
                final q1_2 scheduler = (q1_2) this.target;

                // k is cleared before the check, so it is null even when e() is skipped.
                scheduler.k = null;
                if (scheduler.h.b()) {
                    scheduler.e();
                }
                return;
            }

            case 28: {
                o1_2 cancelTask = (o1_2) this.target;
                l3.e_2 call = (l3.e_2) cancelTask.c;
                call.o();
                return;
            }

            default: {
                I0_2 stream = (I0_2) this.target;
                // Streams with z set are skipped.
                if (stream.z) {
                    return;
                }
                stream.u.d();
            }
        }
    }

}
