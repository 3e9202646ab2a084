/*
 * Key-value storage contract. Store overloads save a String, boolean, int, long or string set
 * under a key, and restore overloads read the value back or return the given default. contains
 * checks whether a key is present, and remove deletes it.
 */
package com.zennoren.app.util.persistent;

import java.util.Set;

public interface PersistentDataService {

    boolean contains(final String key);

    void store(final String key, final String value);

    void store(final String key, final boolean value);

    void store(final String key, final int value);

    void store(final String key, final long value);

    void store(final String key, final Set<String> value);

    String restore(final String key, final String defaultValue);

    boolean restore(final String key, final boolean defaultValue);

    int restore(final String key, final int defaultValue);

    long restore(final String key, final long defaultValue);

    Set<String> restore(final String key, final Set<String> defaultValue);

    void remove(final String key);
}
