package app.generated;

/**
 * An object that holds a generated component; getGeneratedComponent() returns it.
 */
public interface GeneratedComponentManager {
    Object getGeneratedComponent();
}
