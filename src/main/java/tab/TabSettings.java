/*
 * Keeps a per-tab flag in the "tab_settings" preferences that says the tab's badge is off;
 * getInstance returns the one instance the registry builds from the application context.
 */
package tab;

import android.content.Context;
import android.content.SharedPreferences;

import component.ComponentKey;
import component.ComponentProvider;
import jp.quatenex.line.androih.MainApplication;

/** The main screen's tab settings: the tabs whose badge the user has turned off. */
public final class TabSettings {
    private static final ComponentKey<TabSettings> KEY = new ComponentKey<TabSettings>() {
        @Override
        public TabSettings create(Context context) {
            return new TabSettings(context.getSharedPreferences("tab_settings", Context.MODE_PRIVATE));
        }
    };

    private final SharedPreferences preferences;

    /**
     * The constructor is private, so only KEY builds instances.
     */
    private TabSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static TabSettings getInstance() {
        return ComponentProvider.get(MainApplication.getContext(), KEY);
    }

    /**
     * The key is "badge_disabled." plus the name, so tab "chat" reads "badge_disabled.chat"; a tab
     * that was never set reads false.
     */
    public boolean isBadgeDisabled(String tabName) {
        return preferences.getBoolean("badge_disabled." + tabName, false);
    }

    public void setBadgeDisabled(String tabName, boolean disabled) {
        preferences.edit().putBoolean("badge_disabled." + tabName, disabled).apply();
    }
}
