package app.generated;

/**
 * An object that holds a generated component; getGeneratedComponent() returns it. Hilt's
 * EntryPoints and EntryPointAccessors reach the component through generatedComponent().
 */
public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object getGeneratedComponent();

    @Override
    default Object generatedComponent() {
        return getGeneratedComponent();
    }
}
