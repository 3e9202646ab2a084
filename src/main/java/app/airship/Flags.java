/*
 * Holds a single shared Boolean constant, DISABLED, fixed at false.
 */
package app.airship;

public final class Flags {

    public static final Boolean DISABLED = Boolean.FALSE;
}
