package component;

/**
 * The registry's key under the name the main screen uses.
 */
public abstract class ComponentFactory<T> extends ComponentKey<T> {
}
