/*
 * Keeps HTTP cookies in an in-memory java.net store and mirrors them into a private
 * SharedPreferences string set so they outlive the process. The constructor reloads each saved
 * entry, a URI and a cookie header joined by a newline, into memory. Every add, remove and
 * removeAll then rewrites the whole set from memory. Expiry times are held in a separate map as
 * absolute instants, so save can write an Expires date that keeps the same deadline after a
 * reload. All public methods synchronize on the store.
 */
package com.zennoren.app.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The HTTP cookies, kept across launches: every change is written to the app's preferences and
 * read back when the store is made.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS = "cookie_store";
    private static final String KEY_COOKIES = "cookies";
    private static final String SEPARATOR = "\n";

    private final CookieStore memory = new CookieManager().getCookieStore();
    private final SharedPreferences preferences;
    /**
     * Absolute expiry in epoch milliseconds per cookie, keyed by HttpCookie equality (name,
     * domain, path). A cookie whose max age is negative has no entry here, so save writes no
     * Expires for it and it reloads without an expiry.
     */
    private final Map<HttpCookie, Long> expiries = new HashMap<>();

    public PersistentCookieStore(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A missing key yields an empty set. The split is on the first newline only, and an entry
        // with no newline is skipped.
        for (String entry : preferences.getStringSet(KEY_COOKIES, new HashSet<>())) {
            String[] parts = entry.split(SEPARATOR, 2);
            if (parts.length == 2) {
                try {
                    // Parsing an Expires header sets the max age to the time remaining, so track
                    // here records the same absolute deadline again.
                    for (HttpCookie cookie : HttpCookie.parse(parts[1])) {
                        memory.add(URI.create(parts[0]), cookie);
                        track(cookie);
                    }
                } catch (IllegalArgumentException ignored) {
                    // an entry that no longer parses is dropped
                }
            }
        }
    }

    @Override
    public synchronized void add(URI uri, HttpCookie cookie) {
        // memory.add replaces an equal cookie, and track follows so the expiry map matches it.
        // save runs on each change, so the stored set follows every mutation.
        memory.add(uri, cookie);
        track(cookie);
        save();
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {
        return memory.get(uri);
    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        return memory.getCookies();
    }

    @Override
    public synchronized List<URI> getURIs() {
        return memory.getURIs();
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        // Saved whether or not anything was removed.
        boolean removed = memory.remove(uri, cookie);
        save();
        return removed;
    }

    @Override
    public synchronized boolean removeAll() {
        boolean removed = memory.removeAll();
        save();
        return removed;
    }

    /**
     * Rebuilds the full set each time rather than editing it, so the stored set is a snapshot of
     * memory. A cookie held under two URIs gives two entries.
     */
    private void save() {
        Set<String> entries = new HashSet<>();
        for (URI uri : memory.getURIs()) {
            for (HttpCookie cookie : memory.get(uri)) {
                Long expiry = expiries.get(cookie);
                // The resulting entry is the URI, a newline, then for example "id=abc; Path=/;
                // Domain=host; Secure", with an Expires date inserted when one is tracked.
                // Attributes not listed here are not written.
                entries.add(uri + SEPARATOR + cookie.getName() + "=" + cookie.getValue()
                        + (cookie.getPath() != null ? "; Path=" + cookie.getPath() : "")
                        + (cookie.getDomain() != null ? "; Domain=" + cookie.getDomain() : "")
                        + (expiry != null ? "; Expires=" + formatExpiry(expiry) : "")
                        + (cookie.getSecure() ? "; Secure" : ""));
            }
        }
        // A fresh HashSet is passed every time, never the set that getStringSet returned. apply
        // writes to disk asynchronously.
        preferences.edit().putStringSet(KEY_COOKIES, entries).apply();
    }

    /** An Expires date, not Max-Age, which HttpCookie.parse would read as an RFC 2965 cookie. */
    private static String formatExpiry(long expiry) {
        // Locale.US keeps the day and month names in English, and the zone is fixed to GMT to
        // match the literal suffix.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(expiry));
    }

    private void track(HttpCookie cookie) {
        // Worked case: a max age of 3600 seconds read at time t stores t + 3,600,000 ms. The long
        // multiplication cannot overflow for realistic ages. A max age of -1 removes any earlier
        // entry.
        if (cookie.getMaxAge() >= 0) {
            expiries.put(cookie, System.currentTimeMillis() + cookie.getMaxAge() * 1000);
        } else {
            expiries.remove(cookie);
        }
    }
}
