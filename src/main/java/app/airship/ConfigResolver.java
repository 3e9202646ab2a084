/*
 * Forwards a key and fallback value to AhCallback.lookup, returning its result.
 */
package app.airship;

public final class ConfigResolver {

    public static String resolve(String key, String defaultValue) {
        return AhCallback.lookup(key, defaultValue);
    }
}
