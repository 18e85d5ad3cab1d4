/*
 * Builds the main screen's row of five equal-width tabs, each a column with a label and a badge
 * view, and tracks which tab is on show. Each tab holds a supplier of a RefreshBadgeTask. start()
 * and select() make a fresh task and launch it in a supervisor scope on a main-thread dispatcher,
 * where it fetches its data on the IO dispatcher and writes text or null into a badge. The
 * timeline column carries two extra views for live state. stop() cancels the job that start()
 * creates, so start() must come first.
 */
package jp.quatenex.line.androih.activity.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.function.Supplier;

import backend.BackendServer;
import badge.BadgeContext;
import com.linecorp.wallet.WalletBadgeChecker;
import component.ComponentProvider;
import component.Components;
import jp.quatenex.line.androih.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import livestate.LiveStateStore;
import operation.OperationType;
import tab.TabSettings;
import voom.UserRole;

/**
 * The main screen's tab row (GNB): its tabs, the tab on show, and each tab's badge, which the
 * tab's RefreshBadgeTask decides.
 */
public final class MainActivityTabManager {
    /**
     * Each name is a key of tabs, the name a task finds its badge by, the name TabSettings is
     * asked about, and the tab's UTS name.
     */
    public static final String TAB_TIMELINE = "timeline";
    public static final String TAB_CALLS = "calls";
    public static final String TAB_SQUARE = "square";
    public static final String TAB_SHOPPING = "shopping";
    public static final String TAB_WALLET = "wallet";

    /** The largest count the square tab's badge shows. */
    static final int SQUARE_BADGE_MAX = 99;

    /** The talk operations whose arrival refreshes the tabs. */
    public static final Set<OperationType> operationTypes = Collections.unmodifiableSet(EnumSet.noneOf(OperationType.class));

    /**
     * Used to build views, resolve strings and look up components; tasks reach it through the
     * manager.
     */
    final Context context;

    /**
     * A supervisor scope on the main-thread dispatcher below: a failing badge coroutine does not
     * cancel the others or the shopping observer, and every launch resumes on the main thread.
     */
    final CoroutineScope scope;

    private final UtsNameHolder utsNameHolder;

    /**
     * Keyed by tab name. Insertion order is kept, so start() refreshes badges in row order:
     * timeline, calls, square, shopping, wallet.
     */
    private final Map<String, TabState> tabs = new LinkedHashMap<>();

    /** The timeline tab's live animation views. */
    final BadgeContext liveShortView;

    /**
     * The second live view, written by updateLiveSuperGnbAnimationView; it sits below
     * liveShortView in the timeline column.
     */
    final BadgeContext liveSuperView;

    /**
     * Starts as the timeline tab. Tasks compare it by identity with their own TabState to decide
     * whether their tab is open, and refreshTabs marks it in the row.
     */
    TabState selectedTab;

    /**
     * Set by start() and cancelled by stop().
     */
    private Job commerceTwTabBadgeJob;

    public MainActivityTabManager(Context context, LinearLayout tabRow) {
        this.context = context;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Runs a coroutine in place when it is already on the main thread, else posts it there.
        CoroutineDispatcher main = new CoroutineDispatcher() {
            @Override
            public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
                // False on the main thread, so a coroutine started or resumed there runs at once
                // instead of waiting for a later looper turn.
                return Looper.myLooper() != Looper.getMainLooper();
            }

            @Override
            public void dispatch(CoroutineContext coroutineContext, Runnable block) {
                mainHandler.post(block);
            }
        };
        // The job has no parent, and only stop() cancels anything, and only the observer job, so
        // the scope stays usable across stop() and start().
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(main));
        this.utsNameHolder = (UtsNameHolder) Components.get(context, UtsNameHolder.factory);
        // Timeline is added first so its returned column can take the two live views after its
        // label and badge.
        LinearLayout timeline = addTab(tabRow, TAB_TIMELINE, R.string.main_tab_timeline, RefreshBadgeTask.TimelineTab::new);
        this.liveShortView = addBadge(timeline);
        // The timeline column now holds label, tab badge, short view and super view, in that
        // order.
        this.liveSuperView = addBadge(timeline);
        addTab(tabRow, TAB_CALLS, R.string.main_tab_calls, RefreshBadgeTask.CallHistoryTab::new);
        addTab(tabRow, TAB_SQUARE, R.string.main_tab_square, RefreshBadgeTask.SquareTab::new);
        // The supplier reads the shopping flow's current value each time it makes a task, so each
        // refresh uses the latest value.
        addTab(tabRow, TAB_SHOPPING, R.string.main_tab_shopping,
                () -> new RefreshBadgeTask.CommerceTwTab(BackendServer.get().mainTabs.commerceTwTabBadge.getValue()));
        addTab(tabRow, TAB_WALLET, R.string.main_tab_wallet, RefreshBadgeTask.WalletOrMiniTabCommon::new);
        // Timeline is on show until select() changes it.
        this.selectedTab = tabs.get(TAB_TIMELINE);
    }

    /**
     * Adds a column with the label and a badge, makes a click select the tab, and registers the
     * tab by name. Returns the column so callers can add more views to it.
     */
    private LinearLayout addTab(LinearLayout tabRow, String name, int labelId, Supplier<RefreshBadgeTask> task) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(context);
        label.setText(labelId);
        column.addView(label);
        TabState tab = new TabState(name, column, addBadge(column), task);
        column.setOnClickListener(view -> select(tab));
        // Width 0 with weight 1 splits the row's width evenly among the columns.
        tabRow.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        tabs.put(name, tab);
        return column;
    }

    /**
     * Appends a text view to the column and wraps it in the BadgeContext that tasks write text, or
     * null, into.
     */
    private BadgeContext addBadge(LinearLayout column) {
        TextView view = new TextView(context);
        column.addView(view);
        return new BadgeContext(view);
    }

    /**
     * Null for an unknown name. Tasks compare the result with selectedTab by identity.
     */
    public TabState tab(String name) {
        return tabs.get(name);
    }

    /** The screen has started: every tab's badge is refreshed, and the commerce TW tab's is followed. */
    public void start() {
        utsNameHolder.applyUtsName(selectedTab);
        refreshTabs(this);
        // A fresh task per tab rereads TabSettings' disabled flag and, for shopping, the flow's
        // current value.
        for (TabState tab : tabs.values()) {
            refreshBadge(tab.task.get());
        }
        // For each value the shopping flow emits, onEach runs ObserveCommerceTwTabBadgeCoroutine
        // inside scope, so on the main thread; the Job is kept so stop() can cancel it.
        commerceTwTabBadgeJob = observeCommerceTwTabBadge();
    }

    public void stop() {
        // Cancels only the observer; badge coroutines already launched keep running in scope.
        commerceTwTabBadgeJob.cancel((CancellationException) null);
    }

    /** Shows the tab: its name becomes the UTS name, and its badge is refreshed. */
    public void select(TabState tab) {
        // Set before the task is made and run, so the task sees its own tab as open: the calls tab
        // resets the missed count and the wallet tab clears its badge.
        selectedTab = tab;
        utsNameHolder.applyUtsName(tab);
        refreshTabs(this);
        refreshBadge(tab.task.get());
    }

    /** Lets the task decide its tab's badge, on the main thread. */
    public void refreshBadge(RefreshBadgeTask task) {
        // The launched coroutine calls the task's step with itself as continuation. Started on the
        // main thread, it begins without a post, and any IO work resumes it back on the main
        // thread.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> task.runOnMainThread(this, continuation));
    }

    private Job observeCommerceTwTabBadge() {
        return FlowKt.launchIn(FlowKt.onEach(BackendServer.get().mainTabs.commerceTwTabBadge, new ObserveCommerceTwTabBadgeCoroutine(this, null)), scope);
    }

    /** Marks the tab on show in the row. */
    static void refreshTabs(MainActivityTabManager manager) {
        for (TabState tab : manager.tabs.values()) {
            // Identity comparison: exactly one column is marked when selectedTab is one of the
            // registered tabs.
            tab.view.setSelected(tab == manager.selectedTab);
        }
    }

    /** Shows text on the badge, or nothing when the task's badge is disabled. */
    void show(BadgeContext badge, RefreshBadgeTask task, String text) {
        // A disabled badge always gets null, whatever the task decided. For example, a square
        // count of 5 with the square badge disabled shows nothing.
        badge.show(task.badgeDisabled ? null : text);
    }

    void showBadge(RefreshBadgeTask task, String text) {
        // Finds the badge by the task's tab name. The timeline's live views bypass this and call
        // show() with their own BadgeContext.
        show(tabs.get(task.tabName).badge, task, text);
    }

    String text(boolean shown, int textId) {
        // Turns a yes/no decision into badge text: true gives the string resource, false gives
        // null, which leaves the badge empty.
        return shown ? context.getString(textId) : null;
    }

    /** One tab of the row. */
    public static final class TabState implements UtsNameProvider {
        public final String name;

        /**
         * The tab's column; refreshTabs sets its selected state.
         */
        public final View view;

        public final BadgeContext badge;

        /**
         * Makes a new task for every refresh, because a task fixes its disabled flag, and for
         * shopping its value, when it is constructed.
         */
        final Supplier<RefreshBadgeTask> task;

        TabState(String name, View view, BadgeContext badge, Supplier<RefreshBadgeTask> task) {
            this.name = name;
            this.view = view;
            this.badge = badge;
            this.task = task;
        }

        @Override
        public String getUtsName() {
            return name;
        }
    }

    /** Decides one tab's badge. */
    public abstract static class RefreshBadgeTask {
        /**
         * Names the tab whose badge the task writes and whose TabState it compares with
         * selectedTab.
         */
        public final String tabName;

        public final boolean badgeDisabled;

        RefreshBadgeTask(String tabName) {
            this.tabName = tabName;
            // Read once here, so a task keeps the value it had at construction even if the setting
            // changes while it runs.
            this.badgeDisabled = TabSettings.getInstance().isBadgeDisabled(tabName);
        }

        /**
         * Returns Unit when done, or the suspended marker when it will resume continuation later.
         */
        public abstract Object runOnMainThread(MainActivityTabManager tabManager, Continuation<? super Unit> continuation);

        /** The wallet tab, or the mini tab in its place: a dot when a wallet badge applies. */
        public static class WalletOrMiniTabCommon extends RefreshBadgeTask {
            public WalletOrMiniTabCommon() {
                super(TAB_WALLET);
            }

            @Override
            public Object runOnMainThread(MainActivityTabManager tabManager, Continuation<? super Unit> continuation) {
                // Delegates to the static body, which keeps its progress in a
                // RunOnMainThreadContinuation.
                return runOnMainThread$suspendImpl(this, tabManager, continuation);
            }

            public final Object hasAnyBadge(WalletBadgeChecker wallet, Continuation<? super Boolean> continuation) {
                // Asks the checker on the IO dispatcher; withContext brings the Boolean back to
                // the caller's main-thread dispatcher.
                return BuildersKt.withContext(Dispatchers.getIO(), new HasAnyBadgeCoroutine(this, wallet, null), continuation);
            }

            public final Object clearBadgeIfRequired(WalletBadgeChecker wallet, Continuation<? super Unit> continuation) {
                return BuildersKt.withContext(Dispatchers.getIO(), new ClearBadgeIfRequiredCoroutine(wallet, null), continuation);
            }

            /** Shows the wallet badge; on the open wallet tab a badge is seen, so it is cleared. */
            public static Object runOnMainThread$suspendImpl(WalletOrMiniTabCommon self, MainActivityTabManager tabManager, Continuation<? super Unit> continuation) {
                RunOnMainThreadContinuation cont;
                // A continuation of this type with its top bit set is the resume of a call in
                // progress: the bit is cleared and its saved step reused. Anything else is wrapped
                // in a new continuation at step 0.
                if (continuation instanceof RunOnMainThreadContinuation && (((RunOnMainThreadContinuation) continuation).labelFlags & Integer.MIN_VALUE) != 0) {
                    cont = (RunOnMainThreadContinuation) continuation;
                    cont.labelFlags -= Integer.MIN_VALUE;
                } else {
                    cont = new RunOnMainThreadContinuation(self, (ContinuationImpl) continuation);
                }
                Object result = cont.result;
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // labelFlags is the step. 0 is the first call, 1 resumes with the result of
                // hasAnyBadge, and 2 resumes after the badge was cleared.
                switch (cont.labelFlags) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        cont.tab = self;
                        cont.tabManager = tabManager;
                        // Everything needed later is saved in the continuation, since locals do
                        // not survive a suspension.
                        cont.wallet = Components.get(tabManager.context, WalletBadgeChecker.FACTORY);
                        cont.badgeContext = tabManager.tab(self.tabName).badge;
                        // The selection is captured before the IO call, so the check below uses
                        // the tab that was open when the task started.
                        cont.tabState = tabManager.selectedTab;
                        cont.labelFlags = 1;
                        result = self.hasAnyBadge(cont.wallet, cont);
                        if (result == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    case 2:
                        ResultKt.throwOnFailure(result);
                        cont.badgeContext.show(null);
                        return Unit.INSTANCE;
                    default:
                        // Any other step means the continuation was resumed out of order.
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                boolean hasBadge = (Boolean) result;
                // Example: badge true while the wallet tab is open, so the badge is cleared and
                // emptied. Badge true while calls is open shows the new-badge text. Badge false
                // always gets null.
                if (hasBadge && cont.tabState == cont.tabManager.tab(cont.tab.tabName)) {
                    // Step 2 makes a resume after the clearing go straight to emptying the badge.
                    cont.labelFlags = 2;
                    if (cont.tab.clearBadgeIfRequired(cont.wallet, cont) == suspended) {
                        return suspended;
                    }
                    cont.badgeContext.show(null);
                    return Unit.INSTANCE;
                }
                cont.badgeContext.show(cont.tabManager.text(hasBadge, R.string.main_tab_badge_new));
                return Unit.INSTANCE;
            }
        }

        /** The call-history tab: the missed-call count, reset when the tab is open. */
        public static final class CallHistoryTab extends RefreshBadgeTask {
            public CallHistoryTab() {
                super(TAB_CALLS);
            }

            public Object getMissedCallCount(Continuation<? super Integer> continuation) {
                return BuildersKt.withContext(Dispatchers.getIO(), new MissedCallCountCoroutine(this, null), continuation);
            }

            public Object resetMissedCallCount(Continuation<? super Unit> continuation) {
                return BuildersKt.withContext(Dispatchers.getIO(), new ResetMissedCallCountCoroutine(2, null), continuation);
            }

            @Override
            public Object runOnMainThread(MainActivityTabManager tabManager, Continuation<? super Unit> continuation) {
                // Receives the IO result if the call below suspends, so a resumed result and an
                // immediate one both end in showCount.
                ContinuationImpl cont = new ContinuationImpl((Continuation<Object>) (Continuation) continuation) {
                    @Override
                    protected Object invokeSuspend(Object result) {
                        ResultKt.throwOnFailure(result);
                        showCount(tabManager, result);
                        return Unit.INSTANCE;
                    }
                };
                // An open calls tab resets the count, which yields Unit and so shows nothing.
                // Otherwise the count is fetched.
                Object result = tabManager.selectedTab == tabManager.tab(tabName) ? resetMissedCallCount(cont) : getMissedCallCount(cont);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                showCount(tabManager, result);
                return Unit.INSTANCE;
            }

            /** A reset (Unit) or a count of 0 shows nothing. */
            private void showCount(MainActivityTabManager tabManager, Object count) {
                // Example: 3 shows "3"; 0, a negative count or Unit shows nothing.
                tabManager.showBadge(this, count instanceof Integer && (Integer) count > 0 ? count.toString() : null);
            }
        }

        /** The commerce TW tab: a dot while its badge is visible. */
        public static final class CommerceTwTab extends RefreshBadgeTask {
            /**
             * Fixed at construction; the tab's supplier takes the flow's value anew for each task.
             */
            public final boolean visible;

            public CommerceTwTab(boolean visible) {
                super(TAB_SHOPPING);
                this.visible = visible;
            }

            @Override
            public Object runOnMainThread(MainActivityTabManager tabManager, Continuation<? super Unit> continuation) {
                // No IO: visible alone decides between the new-badge text and null.
                tabManager.showBadge(this, tabManager.text(visible, R.string.main_tab_badge_new));
                return Unit.INSTANCE;
            }
        }

        /** The square tab: the unread count of the account's square chats. */
        public static final class SquareTab extends RefreshBadgeTask {
            public SquareTab() {
                super(TAB_SQUARE);
            }

            @Override
            public Object runOnMainThread(MainActivityTabManager tabManager, Continuation<? super Unit> continuation) {
                // Reads the count on the IO dispatcher and caps it at SQUARE_BADGE_MAX.
                return updateGnbBadge(tabManager, Dispatchers.getIO(), SQUARE_BADGE_MAX, continuation);
            }

            /** Asks the server for the count on dispatcher, and shows at most maxCount. */
            public final Object updateGnbBadge(MainActivityTabManager tabManager, CoroutineDispatcher dispatcher, int maxCount, Continuation<? super Unit> continuation) {
                UpdateGnbBadgeContinuation cont;
                // Same resume rule as in the wallet task: a flagged continuation of this type is
                // reused, any other one is wrapped.
                if (continuation instanceof UpdateGnbBadgeContinuation && (((UpdateGnbBadgeContinuation) continuation).labelFlags & Integer.MIN_VALUE) != 0) {
                    cont = (UpdateGnbBadgeContinuation) continuation;
                    cont.labelFlags -= Integer.MIN_VALUE;
                } else {
                    cont = new UpdateGnbBadgeContinuation(this, (ContinuationImpl) continuation);
                }
                Object result = cont.result;
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (cont.labelFlags) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        cont.tabManager = tabManager;
                        cont.labelFlags = 1;
                        // The min caps the count on dispatcher. For example, 250 unread with
                        // maxCount 99 yields 99, while 40 stays 40.
                        result = BuildersKt.withContext(dispatcher, (scope, c) -> Math.min(BackendServer.get().mainTabs.squareUnreadCount, maxCount), cont);
                        if (result == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        // On resume the saved manager is used instead of the parameter.
                        tabManager = cont.tabManager;
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                int count = (Integer) result;
                // A count of 0 shows nothing; 250 unread shows "99".
                tabManager.showBadge(this, count > 0 ? String.valueOf(count) : null);
                return Unit.INSTANCE;
            }
        }

        /** The timeline tab: its live animation views, while a followed account is live. */
        public static final class TimelineTab extends RefreshBadgeTask {
            public TimelineTab() {
                super(TAB_TIMELINE);
            }

            @Override
            public Object runOnMainThread(MainActivityTabManager tabManager, Continuation<? super Unit> continuation) {
                // The short view is updated in its own coroutine in the manager's scope. This
                // task's continuation waits only for the super view, and a failure in one update
                // does not stop the other.
                BuildersKt.launch(tabManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> updateLiveShortGnbAnimationView(tabManager, Dispatchers.getIO(), cont));
                return updateLiveSuperGnbAnimationView(tabManager, Dispatchers.getIO(), continuation);
            }

            public final Object updateLiveShortGnbAnimationView(MainActivityTabManager tabManager, CoroutineDispatcher dispatcher, Continuation<? super Unit> continuation) {
                UpdateLiveShortGnbContinuation cont;
                if (continuation instanceof UpdateLiveShortGnbContinuation && (((UpdateLiveShortGnbContinuation) continuation).labelFlags & Integer.MIN_VALUE) != 0) {
                    cont = (UpdateLiveShortGnbContinuation) continuation;
                    cont.labelFlags -= Integer.MIN_VALUE;
                } else {
                    cont = new UpdateLiveShortGnbContinuation(this, (ContinuationImpl) continuation);
                }
                Object result = cont.result;
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (cont.labelFlags) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        cont.tabManager = tabManager;
                        cont.labelFlags = 1;
                        // Reads the server's liveShort flag on dispatcher; the cast below expects
                        // a Boolean.
                        result = BuildersKt.withContext(dispatcher, (scope, c) -> BackendServer.get().mainTabs.liveShort, cont);
                        if (result == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        tabManager = cont.tabManager;
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                // True puts the live-short text on the first live view, false gives null. A
                // disabled timeline badge also gives null.
                tabManager.show(tabManager.liveShortView, this, tabManager.text((Boolean) result, R.string.main_tab_live_short));
                return Unit.INSTANCE;
            }

            public final Object updateLiveSuperGnbAnimationView(MainActivityTabManager tabManager, CoroutineDispatcher dispatcher, Continuation<? super Unit> continuation) {
                UpdateLiveSuperGnbContinuation cont;
                if (continuation instanceof UpdateLiveSuperGnbContinuation && (((UpdateLiveSuperGnbContinuation) continuation).labelFlags & Integer.MIN_VALUE) != 0) {
                    cont = (UpdateLiveSuperGnbContinuation) continuation;
                    cont.labelFlags -= Integer.MIN_VALUE;
                } else {
                    cont = new UpdateLiveSuperGnbContinuation(this, (ContinuationImpl) continuation);
                }
                Object result = cont.result;
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (cont.labelFlags) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        cont.tabManager = tabManager;
                        cont.labelFlags = 1;
                        // True when the live state store lists at least one live account in the
                        // FOLLOWER role; the lookup runs on dispatcher.
                        result = BuildersKt.withContext(dispatcher, (scope, c) -> !ComponentProvider.get(cont.tabManager.context, LiveStateStore.SERVICE_KEY).getLiveAccounts(UserRole.FOLLOWER).isEmpty(), cont);
                        if (result == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        // On resume the saved manager is used instead of the parameter.
                        tabManager = cont.tabManager;
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                // True puts the live-super text on the second live view, false or a disabled
                // timeline badge gives null.
                tabManager.show(tabManager.liveSuperView, this, tabManager.text((Boolean) result, R.string.main_tab_live_super));
                return Unit.INSTANCE;
            }
        }
    }
}
