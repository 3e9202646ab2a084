/*
 * Keeps push notification options in the settings manager's shared preferences: the
 * comma-separated category list, whether categories are shown, and one boolean per category. It is
 * a singleton built from the application context.
 */
package com.zennoren.app.ui.main.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennoren.app.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PushNotificationSettings extends SettingsManager {

    private static final String CATEGORIES = "SUBSCRIBE_CATEGORIES";
    private static final String SHOW_CATEGORIES = "SHOW_CATEGORIES";

    @Inject
    public PushNotificationSettings(@ApplicationContext Context context) {
        super(context);
    }

    @Override
    protected void init(SharedPreferences sharedPreferences) {

    }

    public String getCategories() {
        return getStringValue(CATEGORIES);
    }

    public void setCategories(String categories) {
        save(CATEGORIES, categories);
    }

    public void setCategoryVisible(boolean categoryVisible) {
        save(SHOW_CATEGORIES, categoryVisible);
    }

    public boolean isCategoryVisible() {
        return getBooleanValue(SHOW_CATEGORIES);
    }

    /**
     * Category names are used directly as keys, in the same preferences as the two fixed keys
     * above.
     */
    public void setTag(String category, boolean enabled) {
        save(category, enabled);
    }
    public boolean getTag(String category) {
        // A category with no stored value reads as enabled.
        return getBooleanValue(category, true);
    }
    public boolean contains(String key) {
        return getDefaultSharedPreferences().contains(key);
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        editor.remove(key);
        // apply writes in the background, but contains sees the removal at once because the
        // in-memory map changes first.
        editor.apply();
    }
}
