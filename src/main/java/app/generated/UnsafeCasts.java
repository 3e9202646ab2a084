package app.generated;

/**
 * Unchecked cast for generated code, where the component type is known but not expressible.
 */
public final class UnsafeCasts {
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object obj) {
        return (T) obj;
    }

    private UnsafeCasts() {
    }
}
