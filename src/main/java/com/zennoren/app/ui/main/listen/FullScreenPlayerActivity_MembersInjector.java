/*
 * Fills the dependency fields of a FullScreenPlayerActivity from five providers. The constructor,
 * or create, stores the providers. injectMembers then calls get on each provider in a fixed order.
 * The event tracker and persistent data service go to BaseActivity_MembersInjector's static
 * helpers, and the other three go to this class's static setters, which write straight into the
 * activity's fields. Each static setter can also be called alone to set a single field.
 */
package com.zennoren.app.ui.main.listen;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The providers are held for the injector's lifetime and are asked for a value on every
 * injectMembers call, so one injector can fill many activity instances.
 */
public final class FullScreenPlayerActivity_MembersInjector implements MembersInjector<FullScreenPlayerActivity> {
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<PersistentDataService> persistentDataServiceProvider;
    private final Provider<MusicProvider> musicProvider;
    private final Provider<SsoApi> ssoApiProvider;
    private final Provider<BookmarkService> bookmarkServiceProvider;

    public FullScreenPlayerActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider, Provider<PersistentDataService> persistentDataServiceProvider, Provider<MusicProvider> musicProvider, Provider<SsoApi> ssoApiProvider, Provider<BookmarkService> bookmarkServiceProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.persistentDataServiceProvider = persistentDataServiceProvider;
        this.musicProvider = musicProvider;
        this.ssoApiProvider = ssoApiProvider;
        this.bookmarkServiceProvider = bookmarkServiceProvider;
    }

    public static MembersInjector<FullScreenPlayerActivity> create(Provider<EventTracker> eventTrackerProvider, Provider<PersistentDataService> persistentDataServiceProvider, Provider<MusicProvider> musicProvider, Provider<SsoApi> ssoApiProvider, Provider<BookmarkService> bookmarkServiceProvider) {
        return new FullScreenPlayerActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider, musicProvider, ssoApiProvider, bookmarkServiceProvider);
    }

    /**
     * The base-class fields are set before the activity's own. All five fields are set once this
     * returns, but a provider whose get throws leaves every later field unset.
     */
    @Override
    public void injectMembers(FullScreenPlayerActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
        BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
        injectMusicProvider(instance, musicProvider.get());
        injectSsoApi(instance, ssoApiProvider.get());
        injectBookmarkService(instance, bookmarkServiceProvider.get());
    }

    /**
     * Assigns the field directly with no null check, so a null argument leaves the activity's
     * musicProvider null; the other two setters behave the same way.
     */
    public static void injectMusicProvider(FullScreenPlayerActivity instance, MusicProvider musicProvider) {
        instance.musicProvider = musicProvider;
    }

    public static void injectSsoApi(FullScreenPlayerActivity instance, SsoApi ssoApi) {
        instance.ssoApi = ssoApi;
    }

    public static void injectBookmarkService(FullScreenPlayerActivity instance, BookmarkService bookmarkService) {
        instance.bookmarkService = bookmarkService;
    }
}
