/*
 * Dagger factory for TopStoriesPresenter. It holds one Provider for each constructor argument, and
 * each get() pulls a fresh value from every provider and builds a new presenter with them. The
 * static create method only wraps the constructor.
 */
package com.zennoren.app.ui.main.channel;

import android.content.Context;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopStoriesPresenter_Factory implements Factory<TopStoriesPresenter> {
    private final Provider<ContentManager> contentManagerProvider;

    private final Provider<BookmarkService> bookmarkServiceProvider;

    private final Provider<SsoApi> ssoApiProvider;

    private final Provider<SettingsManager> settingsManagerProvider;

    private final Provider<Context> contextProvider;

    private final Provider<PersistentDataService> persistentDataServiceProvider;

    public TopStoriesPresenter_Factory(
            Provider<ContentManager> contentManagerProvider,
            Provider<BookmarkService> bookmarkServiceProvider,
            Provider<SsoApi> ssoApiProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<Context> contextProvider,
            Provider<PersistentDataService> persistentDataServiceProvider) {
        this.contentManagerProvider = contentManagerProvider;
        this.bookmarkServiceProvider = bookmarkServiceProvider;
        this.ssoApiProvider = ssoApiProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.contextProvider = contextProvider;
        this.persistentDataServiceProvider = persistentDataServiceProvider;
    }

    /**
     * Each call asks all six providers again and returns a new TopStoriesPresenter. The arguments
     * follow the constructor's parameter order.
     */
    @Override
    public TopStoriesPresenter get() {
        return new TopStoriesPresenter(
                contentManagerProvider.get(),
                bookmarkServiceProvider.get(),
                ssoApiProvider.get(),
                settingsManagerProvider.get(),
                contextProvider.get(),
                persistentDataServiceProvider.get());
    }

    /**
     * Takes the same six providers as the constructor, in the same order, and returns a new
     * factory.
     */
    public static TopStoriesPresenter_Factory create(
            Provider<ContentManager> contentManagerProvider,
            Provider<BookmarkService> bookmarkServiceProvider,
            Provider<SsoApi> ssoApiProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<Context> contextProvider,
            Provider<PersistentDataService> persistentDataServiceProvider) {
        return new TopStoriesPresenter_Factory(
                contentManagerProvider,
                bookmarkServiceProvider,
                ssoApiProvider,
                settingsManagerProvider,
                contextProvider,
                persistentDataServiceProvider);
    }
}
