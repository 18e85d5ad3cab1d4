/*
 * Fetches a component by its factory from ComponentProvider's per-application registry.
 */
package component;

import android.content.Context;

public final class Components {
    private Components() {}

    public static <T> T get(Context context, ComponentFactory<T> factory) {
        return ComponentProvider.get(context, factory);
    }
}
