/*
 * Sets the dependency fields of a FullScreenRadioPlayerActivity from five providers. The providers
 * are stored once, through create or the constructor, and each injectMembers call takes one value
 * from each provider in turn. The event tracker and persistent data service are passed to
 * BaseActivity_MembersInjector's static helpers. The music provider, SSO API and bookmark service
 * go through this class's static setters, which write the activity's package-visible fields
 * directly.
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
 * Keeps the providers for the injector's lifetime; get is called on every injectMembers call, so
 * one injector can serve any number of activities.
 */
public final class FullScreenRadioPlayerActivity_MembersInjector implements MembersInjector<FullScreenRadioPlayerActivity> {
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<PersistentDataService> persistentDataServiceProvider;
    private final Provider<MusicProvider> musicProvider;
    private final Provider<SsoApi> ssoApiProvider;
    private final Provider<BookmarkService> bookmarkServiceProvider;

    public FullScreenRadioPlayerActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider, Provider<PersistentDataService> persistentDataServiceProvider, Provider<MusicProvider> musicProvider, Provider<SsoApi> ssoApiProvider, Provider<BookmarkService> bookmarkServiceProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.persistentDataServiceProvider = persistentDataServiceProvider;
        this.musicProvider = musicProvider;
        this.ssoApiProvider = ssoApiProvider;
        this.bookmarkServiceProvider = bookmarkServiceProvider;
    }

    public static MembersInjector<FullScreenRadioPlayerActivity> create(Provider<EventTracker> eventTrackerProvider, Provider<PersistentDataService> persistentDataServiceProvider, Provider<MusicProvider> musicProvider, Provider<SsoApi> ssoApiProvider, Provider<BookmarkService> bookmarkServiceProvider) {
        return new FullScreenRadioPlayerActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider, musicProvider, ssoApiProvider, bookmarkServiceProvider);
    }

    /**
     * Fills the base-class fields first, then the three subclass fields. If any provider's get
     * throws, the remaining fields stay unset.
     */
    @Override
    public void injectMembers(FullScreenRadioPlayerActivity instance) {
        BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
        BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
        injectMusicProvider(instance, musicProvider.get());
        injectSsoApi(instance, ssoApiProvider.get());
        injectBookmarkService(instance, bookmarkServiceProvider.get());
    }

    /**
     * A plain assignment with no checks; passing null leaves the field null. The two setters below
     * work the same way.
     */
    public static void injectMusicProvider(FullScreenRadioPlayerActivity instance, MusicProvider musicProvider) {
        instance.musicProvider = musicProvider;
    }

    public static void injectSsoApi(FullScreenRadioPlayerActivity instance, SsoApi ssoApi) {
        instance.ssoApi = ssoApi;
    }

    public static void injectBookmarkService(FullScreenRadioPlayerActivity instance, BookmarkService bookmarkService) {
        instance.bookmarkService = bookmarkService;
    }
}
