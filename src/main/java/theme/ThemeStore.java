package theme;

import android.content.Context;

import component.ComponentFactory;

/** The application's theme store, one per application through the registry. */
public final class ThemeStore {
    public static final ComponentFactory<ThemeStore> FACTORY = new ComponentFactory<ThemeStore>() {
        @Override
        public ThemeStore create(Context context) {
            return new ThemeStore();
        }
    };
}
