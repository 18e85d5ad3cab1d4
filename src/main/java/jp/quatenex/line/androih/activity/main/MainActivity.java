package jp.quatenex.line.androih.activity.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * The main screen: a row of tabs. Starting it sets the program's background parts going.
 */
public class MainActivity extends Activity {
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
        tabManager.start();
    }

    @Override
    protected void onStop() {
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
}
