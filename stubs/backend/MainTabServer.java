package backend;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stand-in for the server side of the main screen's tab badges: the app config's wallet switch,
 * the account's region, the regions the wallet tab serves, whether the account is a wallet badge
 * target, the unread count of the account's square chats, the commerce TW tab's badge push and
 * whether a followed account's short is live.
 */
public final class MainTabServer {
    public volatile boolean walletEnabled;

    public volatile String region = "";

    public final Set<String> walletRegions = ConcurrentHashMap.newKeySet();

    public volatile boolean walletTarget;

    public volatile int squareUnreadCount;

    public final MutableStateFlow<Boolean> commerceTwTabBadge = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public volatile boolean liveShort;

}
