package app.injectors;

/**
 * Injection hook for views; none of them has injected members yet.
 */
public interface ViewInjector {
}
