package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.TException;

/**
 * Stand-in for the server side of universal and GCS events: the events waiting for this client
 * and what their jobs ask for (the reward check, GCS data, the seasonal effect, the VOOM follower
 * role and live accounts, the guide story, timeline items). The server's own services fill it.
 */
public final class EventServer {
    private final List<Enum<?>> pending = new ArrayList<>();
    private final Map<String, String> gcs = new HashMap<>();
    private final Set<String> changedGcs = new HashSet<>();
    public final Set<String> liveAccounts = new LinkedHashSet<>();
    public final List<String> timelineItems = new ArrayList<>();
    public String rewardItem;
    public String seasonalEffect;
    public String guideStory;
    public boolean follower;

    public synchronized void deliver(Enum<?> event) {
        pending.add(event);
    }

    public synchronized List<Enum<?>> takePendingEvents() {
        List<Enum<?>> events = new ArrayList<>(pending);
        pending.clear();
        return events;
    }

    public synchronized void putGcs(String key, String value) {
        gcs.put(key, value);
        changedGcs.add(key);
    }

    /** All GCS data, or only what changed since the client last fetched. */
    public synchronized Map<String, String> fetchGcs(boolean all) {
        Map<String, String> data = new HashMap<>(gcs);
        if (!all) {
            data.keySet().retainAll(changedGcs);
        }
        changedGcs.clear();
        return data;
    }

    /** The followed accounts that are live; only a follower may ask. */
    public synchronized Set<String> fetchLiveAccounts(String role) throws TException {
        if (!follower) {
            throw new TException("Not a " + role);
        }
        return new LinkedHashSet<>(liveAccounts);
    }

    public String fetchGuideStory() throws TException {
        if (guideStory == null) {
            throw new TException("No guide story");
        }
        return guideStory;
    }
}
