package app.injectors;

/**
 * Injection hook for broadcast receivers; none of them has injected members yet.
 */
public interface ReceiverInjector {
}
