package jp.quatenex.line.androih.activity.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.notification.jobs.UniversalEventJobs;
import component.ComponentProvider;
import processor.OperationProcessor;

/**
 * The main screen: a row of tabs. Starting it sets the program's background parts going.
 */
public class MainActivity extends Activity {
    private static MainActivity started;

    private MainActivityTabManager tabManager;

    private ThemeNoticeChecker themeNoticeChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout tabs = new LinearLayout(this);
        setContentView(tabs);
        createTabs(tabs);
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = this;
        tabManager.start();
        UniversalEventJobs.runPendingEvents(this);
        ComponentProvider.get(this, OperationProcessor.KEY).start();
    }

    @Override
    protected void onStop() {
        started = null;
        tabManager.stop();
        super.onStop();
    }

    private void createTabs(LinearLayout tabs) {
        tabManager = new MainActivityTabManager(this, tabs);
        themeNoticeChecker = new ThemeNoticeChecker(getMainLooper());
    }

    public MainActivityTabManager getTabManager() {
        return tabManager;
    }

    /** The checker that a theme notice on this screen runs. */
    public ThemeNoticeChecker getThemeNoticeChecker() {
        return themeNoticeChecker;
    }

    /** Tells the started main screen that the live state changed: its timeline tab refreshes. */
    public static void notifyLiveStateChanged() {
        MainActivity main = started;
        if (main != null) {
            main.runOnUiThread(() -> main.tabManager.refreshBadge(new MainActivityTabManager.RefreshBadgeTask.TimelineTab()));
        }
    }
}
