package app.generated;

/**
 * Marks a generated component; Hilt's EntryPoints.get casts such an object to the entry point asked for.
 */
public interface GeneratedComponent extends dagger.hilt.internal.GeneratedComponent {
}
