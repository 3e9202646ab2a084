package lanvobex;

/**
 * Injection hook listed by the generated components; its screen has no injected members yet.
 */
public interface LanvoBexInjector {
}
