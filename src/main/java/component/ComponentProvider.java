package component;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The program's one registry: one instance per key per application, made on first use.
 */
public final class ComponentProvider {
    /**
     * The weak keys let an application context's entry, and its components, be dropped once
     * nothing else holds that context.
     */
    private static final Map<Context, Map<ComponentKey<?>, Object>> REGISTRY = new WeakHashMap<>();

    private ComponentProvider() {}

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, ComponentKey<T> key) {
        // Uses the context itself when it has no application context.
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Map<ComponentKey<?>, Object> components;
        synchronized (REGISTRY) {
            components = REGISTRY.computeIfAbsent(application, ignored -> new HashMap<>());
            if (components.containsKey(key)) {
                return (T) components.get(key);
            }
        }
        // create runs outside the lock, so two threads can both create an instance. putIfAbsent
        // keeps the first one stored and returns it to both callers. If create throws, nothing is
        // stored.
        T created = key.create(application);
        synchronized (REGISTRY) {
            Object existing = components.putIfAbsent(key, created);
            return existing != null ? (T) existing : created;
        }
    }
}
