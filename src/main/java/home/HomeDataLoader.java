package home;

import android.content.Context;

import java.util.Set;

import backend.BackendServer;
import component.ComponentProvider;

/**
 * Loads the home screen's data from the server: the members invited and not yet answered.
 */
public final class HomeDataLoader {
    private final Context context;

    public HomeDataLoader(Context context) {
        this.context = context;
    }

    public Set<String> load() {
        return ComponentProvider.get(context, BackendServer.KEY).invitations.getInvited();
    }
}
