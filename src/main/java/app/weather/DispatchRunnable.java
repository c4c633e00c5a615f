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

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.DropDownListView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.AutoScrollHelper;
import androidx.core.widget.ListViewAutoScrollHelper;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.AnimationEnd;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.FastScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.renmerel.weatherapp.MainActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ClientConnection;
import com.google.android.gms.common.api.internal.SignInCoordinator;
import com.google.android.gms.common.api.internal.SignOutCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.remote.AbstractStream;
import com.google.firebase.firestore.remote.Stream;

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

import io.grpc.ClientCall;
import io.grpc.Status;
import io.grpc.internal.AddressChange;
import io.grpc.internal.CancelCall;
import io.grpc.internal.CancelIdleTimer;
import io.grpc.internal.ChannelShutdown;
import io.grpc.internal.ContextRunnable;
import io.grpc.internal.DrainingStream;
import io.grpc.internal.InternalSubchannel;
import io.grpc.internal.InternalSubchannelTask;
import io.grpc.internal.ManagedChannelImpl;
import io.grpc.internal.ManagedClientTransport;
import io.grpc.internal.Rescheduler;
import io.grpc.internal.RequestConnection;
import io.grpc.internal.SubchannelImpl;
import io.grpc.internal.SyncContextDrain;
import io.perfmark.Impl;
import io.perfmark.PerfMark;

/**
 * Runs one of many small tasks, chosen by action. The target must have the type that the chosen
 * case casts to, or run() throws ClassCastException. Actions 0 to 28 each have a case, and any
 * other value falls to the default, which expects a DrainingStream.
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
     * found it runs tracker.cleanupStatement, which must then be set. With no ids it returns an
     * empty result and never reads it. Case 15 calls it between beginTransaction() and
     * endTransaction().
     */
    public Set<Integer> collectInvalidatedTableIds() {
        InvalidationTracker tracker = (InvalidationTracker) this.target;
        SetBuilder<Integer> tableIds = new SetBuilder<>();
        Cursor query = tracker.database.query(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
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
            // Ids were found but tracker.cleanupStatement is null, which is treated as an error.
            if (tracker.cleanupStatement == null) {
                throw new IllegalStateException("Required value was null.");
            } else {
                FrameworkSQLiteStatement cleanupStatement = tracker.cleanupStatement;
                if (cleanupStatement != null) {
                    cleanupStatement.executeUpdateDelete();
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

                MainActivity activity = (MainActivity) this.target;
                // With an offset of 3600 seconds, a UTC time of 12:00 shows as 13:00.
                long localTime = rawTime + (activity.timezoneOffsetSeconds * 1000L);
                String clock = new SimpleDateFormat
                       ("HH:mm", Locale.getDefault()).format(new Date(localTime));
                activity.timeText.setText(clock);
                // Posts itself again, so the clock keeps updating each second until this runnable
                // is removed from uiHandler.
                activity.uiHandler.postDelayed(this, 1000L);
                break;
            }

            case 1: {
                AbstractStream stream = (AbstractStream) this.target;
                if (stream.isOpen()) {
                    stream.close(Stream.State.Initial, Status.OK);
                    return;
                }
                break;
            }

            case 2: {
                ListViewAutoScrollHelper helper = (ListViewAutoScrollHelper) this.target;
                // Does nothing once mAnimating is false, so clearing it ends the repost loop below.
                if (helper.mAnimating) {
                    // On the first pass after mNeedsReset is set, it resets the timing fields and
                    // sets mDeltaTime, which the delta check below needs.
                    if (helper.mNeedsReset) {
                        helper.mNeedsReset = false;
                        AutoScrollHelper.ClampedScroller scroller = helper.mScroller;
                        scroller.mStartTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.mStopTime = -1;
                        scroller.mDeltaTime = scroller.mStartTime;
                        scroller.mStopValue = 0.5f;
                    }
                    AutoScrollHelper.ClampedScroller timing = helper.mScroller;
                    // Stops when mStopTime is set and more than mEffectiveRampDown ms have passed
                    // since it, or when shouldAnimate() reports false.
                    if ((timing.mStopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > timing.mStopTime + timing.mEffectiveRampDown) || !helper.shouldAnimate()) {
                        helper.mAnimating = false;
                        return;
                    }
                    // Sends a one-off ACTION_CANCEL to the target. The event is recycled
                    // right after use.
                    if (helper.mNeedsCancel) {
                        helper.mNeedsCancel = false;
                        long now = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        helper.mTarget.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    AutoScrollHelper.ClampedScroller scroll = helper.mScroller;
                    if (scroll.mDeltaTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    float interpolation = scroll.getValueAt(currentAnimationTimeMillis);
                    long delta = currentAnimationTimeMillis - scroll.mDeltaTime;
                    scroll.mDeltaTime = currentAnimationTimeMillis;
                    // The factor 4t - 4t² is 0 at t = 0 and t = 1 and peaks at 1 when t = 0.5. For
                    // t = 0.25 the factor is 0.75, so with delta 16 ms and a velocity of 2 the list
                    // scrolls by (int)24 = 24.
                    helper.mTarget.scrollListBy((int) (((interpolation * 4.0f) + ((-4.0f * interpolation) * interpolation)) * delta * scroll.mTargetVelocityY));
                    // Repeats on the next animation frame for as long as mAnimating stays true.
                    helper.mTarget.postOnAnimation(this);
                    return;
                }
                return;
            }

            case 3: {
                BottomSheetBehavior.StateSettlingTracker settler = (BottomSheetBehavior.StateSettlingTracker) this.target;
                settler.isContinueSettlingRunnablePosted = false;
                ViewDragHelper dragHelper = settler.behavior.viewDragHelper;
                // While the drag helper keeps settling it goes round again through
                // continueSettlingToState. Otherwise, and only while settling, it ends in the
                // target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settler.continueSettlingToState(settler.targetState);
                    return;
                } else if (settler.behavior.state == BottomSheetBehavior.STATE_SETTLING) {
                    settler.behavior.setStateInternal(settler.targetState);
                    return;
                } else {
                    return;
                }
            }

            case 4:
                ((ViewDragHelper) this.target).setDragState(ViewDragHelper.STATE_IDLE);
                return;

            case 5: {
                AnimationEnd transition = (AnimationEnd) this.target;
                transition.container.endViewTransition(transition.viewToAnimate);
                transition.animationInfo.completeSpecialEffect();
                return;
            }

            case 6: {
                DialogFragment fragment = (DialogFragment) this.target;
                fragment.mOnDismissListener.onDismiss(fragment.mDialog);
                return;
            }

            case 7:
                ((FragmentManager) this.target).execPendingActions(true);
                return;

            case 8: {
                LiveData liveData = (LiveData) this.target;
                Object pendingValue;
                // Reads the pending value and resets it to the NOT_SET marker under the same lock,
                // so a concurrent writer cannot slip in between. setValue() then runs outside the
                // lock.
                synchronized (liveData.mDataLock) {
                    pendingValue = liveData.mPendingData;
                    liveData.mPendingData = LiveData.NOT_SET;
                }
                liveData.setValue(pendingValue);
                return;
            }

            case 9:
                ((ClientConnection) this.target).onConnected();
                return;

            case 10: {
                Api.Client client = ((SignOutCallback) this.target).connection.client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }

            case 11:
                ((SignInCoordinator) this.target).connection.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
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
                            ArrayList moves = new ArrayList();
                            moves.addAll(animator.mPendingMoves);
                            animator.mMovesList.add(moves);
                            animator.mPendingMoves.clear();

                            DefaultItemAnimator.BatchRunner moveRunner = new DefaultItemAnimator.BatchRunner(animator, moves, DefaultItemAnimator.BatchRunner.MOVES);
                            // Moves wait one removal duration when removals run. Otherwise
                            // they start at once. Element 0 exists because movesPending was true.
                            if (removalsPending) {
                                View movedView = ((DefaultItemAnimator.MoveInfo) moves.get(0)).holder.itemView;
                                movedView.postOnAnimationDelayed(moveRunner, animator.getRemoveDuration());
                            }else {
                                moveRunner.run();
                            }
                        }
                        if (changesPending) {
                            ArrayList changes = new ArrayList();
                            changes.addAll(animator.mPendingChanges);
                            animator.mChangesList.add(changes);
                            animator.mPendingChanges.clear();
                            DefaultItemAnimator.BatchRunner changeRunner = new DefaultItemAnimator.BatchRunner(animator, changes, DefaultItemAnimator.BatchRunner.CHANGES);
                            // Changes follow the same rule: they are delayed by the removal
                            // duration only when removals are running.
                            if (removalsPending) {
                                View changedView = ((DefaultItemAnimator.ChangeInfo) changes.get(0)).oldHolder.itemView;
                                changedView.postOnAnimationDelayed(changeRunner, animator.getRemoveDuration());
                            } else {
                                                changeRunner.run();
                            }
                        }
                        if (additionsPending) {

                            ArrayList additions = new ArrayList();
                            additions.addAll(animator.mPendingAdditions);
                            animator.mAdditionsList.add(additions);
                            animator.mPendingAdditions.clear();
                            DefaultItemAnimator.BatchRunner additionRunner = new DefaultItemAnimator.BatchRunner(animator, additions, DefaultItemAnimator.BatchRunner.ADDITIONS);
                            // Additions start at once only when nothing else is pending.
                            if (!removalsPending && !movesPending && !changesPending) {
                                additionRunner.run();
                            } else {
                                // The delay is the longer of moves and changes, plus removals.
                                // With move and change durations of 250 and a removal duration of
                                // 120 it comes to 370 ms.
                                long max = Math.max(movesPending ? animator.getMoveDuration() : 0L, changesPending ? animator.getChangeDuration() : 0L) + (removalsPending ? animator.getRemoveDuration() : 0L);
                                View addedView = ((RecyclerView.ViewHolder) additions.get(0)).itemView;
                                addedView.postOnAnimationDelayed(additionRunner, max);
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
                InvalidationTracker tracker = (InvalidationTracker) this.target;
                // The read lock covers the checks and the query, and the finally releases it on
                // every exit path.
                Lock readLock = tracker.database.readWriteLock.readLock();
                Intrinsics.checkNotNullExpressionValue(readLock, "readWriteLock.readLock()");
                readLock.lock();
                Set set;
                try {
                    if (tracker.ensureInitialization()) {
                        // Only the run that flips the flag from true to false goes on. Concurrent
                        // or repeated runs return without querying.
                        if (tracker.pendingRefresh.compareAndSet(true, false)) {
                            if (!tracker.database.getOpenHelper().getWritableDatabase().inTransaction()) {
                                FrameworkSQLiteDatabase database = tracker.database.getOpenHelper().getWritableDatabase();
                                database.beginTransaction();
                                // endTransaction() sits in finally so it runs even when the query
                                // throws. setTransactionSuccessful() runs only after a successful
                                // query.
                                try {
                                    Set<Integer> invalidatedIds = collectInvalidatedTableIds();
                                    database.setTransactionSuccessful();
                                    set = invalidatedIds;
                                } finally {
                                    database.endTransaction();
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
                    // Each observer is handed the id set while the observer map is locked.
                    synchronized (tracker.observerMap) {
                        Iterator iterator = tracker.observerMap.iterator();
                        while (iterator.hasNext()) {
                            ((InvalidationTracker.ObserverWrapper) ((Map.Entry) iterator.next()).getValue()).notifyByTableInvalidStatus(set);
                        }
                    }
                    return;
                }
                return;
            }

            case 16: {
                DropDownListView listView = (DropDownListView) this.target;
                listView.mResolveHoverRunnable = null;
                listView.drawableStateChanged();
                return;
            }

            case 17: {
                SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) this.target;
                // Shows the soft keyboard only when a request is pending, then clears it so it
                // fires once.
                if (autoComplete.mHasPendingShowSoftInputRequest) {
                    ((InputMethodManager) autoComplete.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(autoComplete, 0);
                    autoComplete.mHasPendingShowSoftInputRequest = false;
                    return;
                }
                return;
            }

            case 18: {
                ActionMenuView actionMenuView = ((Toolbar) this.target).mMenuView;
                if (actionMenuView != null) {
                    ActionMenuPresenter menuPresenter = actionMenuView.mPresenter;
                    if (menuPresenter != null) {
                        menuPresenter.showOverflowMenu();
                        return;
                    }
                    return;
                }
                return;
            }

            case 19: {
                View endIconView = ((TextInputLayout) this.target).endLayout.endIconView;
                // The click is followed by jumpDrawablesToCurrentState so state drawables change
                // without animating.
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            }

            // Any Throwable from the body is handed to the task's onFailure().
            case 20: {
                ContextRunnable task = (ContextRunnable) this.target;
                try {
                    PerfMark.startTask();
                    Impl perfMark;
                    try {
                        perfMark = PerfMark.impl;
                        perfMark.getClass();
                        task.body.runInContext();
                    } catch (Throwable th3) {
                        try {
                            PerfMark.impl.getClass();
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
                    task.onFailure(th5);
                    return;
                }
            }

            case 21:
                ((RequestConnection) this.target).subchannel.obtainActiveTransport();
                return;

            case 22: {
                SyncContextDrain wrapper = (SyncContextDrain) this.target;
                wrapper.syncContext.drain();
                return;
            }

            case 23: {
                AddressChange callback = (AddressChange) this.target;
                InternalSubchannel subchannel = callback.subchannel;
                ManagedClientTransport transport = subchannel.activeTransport;
                // The transport is read before both transports are cleared, so the subchannel no
                // longer refers to it when shutdown() runs.
                subchannel.pendingTransport = null;
                subchannel.activeTransport = null;
                transport.shutdown(Status.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            }

            case 24:
                ((ChannelShutdown) this.target).channel.shutdown();
                return;

            case 25: {
                ManagedChannelImpl channel = ((CancelIdleTimer) this.target).channel;
                channel.syncContext.drain();
                // The idle timer is cancelled only while it is armed. The drain always runs.
                if (channel.idleTimerArmed) {
                    channel.idleTimer.cancel();
                }
                return;
            }

            case 26: {
                SubchannelImpl holder = (SubchannelImpl) this.target;

                InternalSubchannel subchannel = holder.subchannel;
                Status shutdownStatus = ManagedChannelImpl.SUBCHANNEL_SHUTDOWN_STATUS;
                InternalSubchannelTask shutdownTask = new InternalSubchannelTask(subchannel, shutdownStatus, InternalSubchannelTask.SHUTDOWN);
                // Shutdown is queued on the subchannel's synchronization context instead of
                // running on this thread.
                subchannel.syncContext.execute(shutdownTask);
                return;
            }

            case 27: {
                final Rescheduler scheduler = (Rescheduler) this.target;

                // wakeUp is cleared before the check, so it is null even when the task is skipped.
                scheduler.wakeUp = null;
                if (scheduler.deadline.isExpired()) {
                    scheduler.runTask();
                }
                return;
            }

            case 28: {
                CancelCall cancelTask = (CancelCall) this.target;
                ClientCall call = cancelTask.call;
                call.cancel();
                return;
            }

            default: {
                DrainingStream stream = (DrainingStream) this.target;
                // Closed streams are skipped.
                if (stream.closed) {
                    return;
                }
                stream.syncContext.drain();
            }
        }
    }

}
