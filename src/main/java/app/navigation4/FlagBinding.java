package app.navigation4;

/**
 * The unused marker parameter of the two-argument constructors in {@link NavActions}; callers pass null.
 */
public final class FlagBinding {
    private FlagBinding() {
    }
}
