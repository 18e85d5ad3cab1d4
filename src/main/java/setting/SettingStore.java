package setting;

import android.content.Context;
import android.content.SharedPreferences;

import component.ComponentKey;
import component.ComponentProvider;
import jp.quatenex.line.androih.MainApplication;
import settingkey.SettingKey;

/**
 * The app's key-value settings, one store per application. Every value is kept as text, so a
 * number is written with putString and read back with getLong.
 */
public final class SettingStore {
    private static final ComponentKey<SettingStore> KEY = new ComponentKey<SettingStore>() {
        @Override
        public SettingStore create(Context context) {
            return new SettingStore(context);
        }
    };

    private final Context context;

    private SettingStore(Context context) {
        this.context = context;
    }

    public static SettingStore getInstance() {
        return ComponentProvider.get(MainApplication.getContext(), KEY);
    }

    /** The store's preferences, reached through the caller's context, or the application's for null. */
    private SharedPreferences preferences(Context caller) {
        return (caller != null ? caller : context).getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getString(Context caller, SettingKey key, String defaultValue) {
        return preferences(caller).getString(key.name(), defaultValue);
    }

    public void putString(Context caller, SettingKey key, String value) {
        preferences(caller).edit().putString(key.name(), value).apply();
    }

    /** The stored text as a number; a missing, empty or non-numeric value gives defaultValue. */
    public long getLong(SettingKey key, long defaultValue) {
        try {
            return Long.parseLong(getString(null, key, null));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
