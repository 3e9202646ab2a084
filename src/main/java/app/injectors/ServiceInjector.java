package app.injectors;

/**
 * Injection hook for services; none of them has injected members yet.
 */
public interface ServiceInjector {
}
