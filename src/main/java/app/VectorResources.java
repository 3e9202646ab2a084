/*
 * Holds one integer constant that identifies a vector drawable resource.
 */
package app;

public final class VectorResources {
    public static final int abc_vector_test = 2131230895;
}
