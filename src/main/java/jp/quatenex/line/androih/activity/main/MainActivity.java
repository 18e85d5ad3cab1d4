package jp.quatenex.line.androih.activity.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.notification.jobs.UniversalEventJobs;
import component.ComponentProvider;
import jp.quatenex.line.androih.R;
import livestate.LiveStateStore;
import voom.UserRole;

/**
 * The main screen: a row of tabs. Starting it sets the program's background parts going.
 */
public class MainActivity extends Activity {
    private static MainActivity started;
    private TextView liveBadge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout tabs = new LinearLayout(this);
        liveBadge = new TextView(this);
        liveBadge.setId(R.id.main_live_badge);
        liveBadge.setText(R.string.main_live_badge);
        tabs.addView(liveBadge);
        setContentView(tabs);
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = this;
        notifyLiveStateChanged();
        UniversalEventJobs.runPendingEvents(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = null;
    }

    /**
     * Tells the started main screen that the live state changed: its live badge shows while a
     * followed account is live.
     */
    public static void notifyLiveStateChanged() {
        MainActivity main = started;
        if (main != null) {
            main.runOnUiThread(() -> main.liveBadge.setVisibility(
                    ComponentProvider.get(main, LiveStateStore.SERVICE_KEY).getLiveAccounts(UserRole.FOLLOWER).isEmpty() ? View.GONE : View.VISIBLE));
        }
    }
}
