package component;

import android.content.Context;

import injection.Injection;

/**
 * Identifies one application-wide component and creates it. ComponentProvider keeps the created
 * instance, one per key per application.
 */
public abstract class ComponentKey<T> {
    public abstract T create(Context context) throws Injection.Errors.ResolveException, Injection.Errors.CreateException;

    /**
     * Builds a component from a module: the module's public method that takes a Context builds it.
     */
    public static Object instantiate(Context context, Object module) throws Injection.Errors.ResolveException, Injection.Errors.CreateException {
        for (java.lang.reflect.Method method : module.getClass().getMethods()) {
            Class<?>[] parameters = method.getParameterTypes();
            if (parameters.length == 1 && parameters[0] == Context.class && method.getReturnType() != void.class) {
                try {
                    return method.invoke(module, context);
                } catch (ReflectiveOperationException e) {
                    Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
                    throw new Injection.Errors.CreateException(module.getClass().getName() + " failed", cause);
                }
            }
        }
        throw new Injection.Errors.ResolveException(module.getClass().getName() + " provides nothing for a Context");
    }
}
