package app.discover;

/**
 * Injection hook listed by the generated components; its screen has no injected members yet.
 */
public interface DiscoverLabelViewHolder {
}
