package app.di.component;

/**
 * Builds a new component each time get() is called.
 */
public interface ComponentFactory {
    Object get();
}
