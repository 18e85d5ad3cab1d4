/*
 * Keeps one boolean flag per name in the shared preferences file badge_store, so stores with
 * different names share the file without clashing.
 */
package badgestore;

import android.content.Context;
import android.content.SharedPreferences;

/** A persisted "this tab has a badge" flag, under its own name. */
public final class BadgeStore {
    private final SharedPreferences preferences;

    private final String name;

    public BadgeStore(Context context, String name) {
        this.preferences = context.getSharedPreferences("badge_store", Context.MODE_PRIVATE);
        this.name = name;
    }

    public boolean hasBadge() {
        // A name that was never written reads as false.
        return preferences.getBoolean(name, false);
    }

    public void setHasBadge(boolean hasBadge) {
        // apply updates the in-memory value at once and writes to disk later.
        preferences.edit().putBoolean(name, hasBadge).apply();
    }
}
