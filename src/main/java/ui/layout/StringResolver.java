/*
 * Maps a key to a string; implementations decide what an unknown key returns.
 */
package ui.layout;

public interface StringResolver {
    String get(String key);
}
