package com.zennoren.app.util.persistent;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Implements PersistentDataService over the one SharedPreferences given to the constructor. Every
 * method is synchronized on this instance, so calls made through it never interleave. Each write
 * opens its own editor and calls apply. That updates the in-memory preferences at once and writes
 * to disk in the background, so a restore right after store sees the new value.
 */
public class SimplePersistentDataService implements PersistentDataService {

    private final SharedPreferences sharedPreferences;

    public SimplePersistentDataService(final SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public synchronized boolean contains(final String key) {
        return sharedPreferences.contains(key);
    }

    @Override
    public synchronized void store(final String key, final String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    @Override
    public synchronized void store(final String key, final boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public synchronized void store(final String key, final int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    @Override
    public synchronized void store(final String key, final long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    @Override
    public synchronized void store(final String key, final Set<String> value) {
        sharedPreferences.edit().putStringSet(key, value).apply();
    }

    @Override
    public synchronized String restore(final String key, final String defaultValue) {
        // SharedPreferences throws ClassCastException when the key holds a value of a different
        // type, for example a key stored with store(key, int) and read here as a String.
        return sharedPreferences.getString(key, defaultValue);
    }

    @Override
    public synchronized boolean restore(final String key, final boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    @Override
    public synchronized int restore(final String key, final int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    @Override
    public synchronized long restore(final String key, final long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    @Override
    public synchronized Set<String> restore(final String key, final Set<String> defaultValue) {
        // The returned set may be the stored instance itself, so callers should copy it before
        // changing it.
        return sharedPreferences.getStringSet(key, defaultValue);
    }

    @Override
    public synchronized void remove(final String key) {
        // Removing a key that is absent leaves the preferences unchanged.
        sharedPreferences.edit().remove(key).apply();
    }
}
