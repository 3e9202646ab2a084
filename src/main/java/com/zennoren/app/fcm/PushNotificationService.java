package com.zennoren.app.fcm;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The device's push registration and the tags (news categories) it receives pushes for. The push
 * service itself is a stand-in here, so the registration and the tags are kept on the device.
 */
public class PushNotificationService {
    private static final String PREFS = "push_notification_service";
    private static final String KEY_REGISTERED = "registered";
    private static final String KEY_TAGS = "tags";

    private final SharedPreferences preferences;

    public PushNotificationService(Application application) {
        preferences = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void register() {
        preferences.edit().putBoolean(KEY_REGISTERED, true).apply();
    }

    public void unregister() {
        preferences.edit().putBoolean(KEY_REGISTERED, false).apply();
    }

    public boolean isRegistered() {
        return preferences.getBoolean(KEY_REGISTERED, false);
    }

    public void addTag(String tag) {
        Set<String> tags = new HashSet<>(getTags());
        tags.add(tag);
        preferences.edit().putStringSet(KEY_TAGS, tags).apply();
    }

    public void removeTag(String tag) {
        Set<String> tags = new HashSet<>(getTags());
        tags.remove(tag);
        preferences.edit().putStringSet(KEY_TAGS, tags).apply();
    }

    public Set<String> getTags() {
        return preferences.getStringSet(KEY_TAGS, new HashSet<>());
    }
}
