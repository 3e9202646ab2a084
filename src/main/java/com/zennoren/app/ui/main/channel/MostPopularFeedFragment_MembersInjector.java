/*
 * Fills the injected fields of the most-popular fragment from six providers. injectMembers first
 * sets the five fields inherited from the feed base fragment through that class's injector, then
 * the fragment's own three fields. The content manager and settings manager providers are each
 * read twice, once for the base field and once for the fragment field, so whether both fields hold
 * the same object depends on how those providers are scoped. No provider is read until
 * injectMembers runs.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MostPopularFeedFragment_MembersInjector implements MembersInjector<MostPopularFeedFragment> {

    /**
     * One provider serves two fields: the base class content manager and the fragment's
     * mostPopularContentManager.
     */
    private final Provider<ContentManager> contentManagerAndMostPopularContentManagerProvider;
    private final Provider<SettingsManager> settingsManagerProvider;
    private final Provider<PersistentDataService> persistentDataServiceProvider;
    /**
     * The SectionMetaDataCache from this provider ends up in the base class field set by
     * injectColorLookupService.
     */
    private final Provider<SectionMetaDataCache> colorLookupServiceProvider;
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<MostPopularPresenter> channelPresenterProvider;

    public MostPopularFeedFragment_MembersInjector(
            Provider<ContentManager> contentManagerAndMostPopularContentManagerProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<PersistentDataService> persistentDataServiceProvider,
            Provider<SectionMetaDataCache> colorLookupServiceProvider,
            Provider<EventTracker> eventTrackerProvider,
            Provider<MostPopularPresenter> channelPresenterProvider) {
        this.contentManagerAndMostPopularContentManagerProvider = contentManagerAndMostPopularContentManagerProvider;
        this.settingsManagerProvider = settingsManagerProvider;
        this.persistentDataServiceProvider = persistentDataServiceProvider;
        this.colorLookupServiceProvider = colorLookupServiceProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.channelPresenterProvider = channelPresenterProvider;
    }

    /**
     * Only forwards to the constructor, in the same argument order; callers must keep that order,
     * as every parameter after the first is a differently typed Provider, but swapping two of the
     * same type would compile.
     */
    public static MembersInjector<MostPopularFeedFragment> create(
            Provider<ContentManager> contentManagerAndMostPopularContentManagerProvider,
            Provider<SettingsManager> settingsManagerProvider,
            Provider<PersistentDataService> persistentDataServiceProvider,
            Provider<SectionMetaDataCache> colorLookupServiceProvider,
            Provider<EventTracker> eventTrackerProvider,
            Provider<MostPopularPresenter> channelPresenterProvider) {
        return new MostPopularFeedFragment_MembersInjector(contentManagerAndMostPopularContentManagerProvider, settingsManagerProvider, persistentDataServiceProvider, colorLookupServiceProvider, eventTrackerProvider, channelPresenterProvider);
    }

    /**
     * Base class fields are set before the fragment's own fields. The settings manager is set
     * twice: once through the base injector and once into the field the fragment declares itself,
     * which is the one the fragment's own code reads.
     */
    @Override
    public void injectMembers(MostPopularFeedFragment instance) {
        FeedBaseFragment_MembersInjector.injectContentManager(instance, contentManagerAndMostPopularContentManagerProvider.get());
        FeedBaseFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
        FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
        FeedBaseFragment_MembersInjector.injectColorLookupService(instance, colorLookupServiceProvider.get());
        FeedBaseFragment_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
        injectChannelPresenter(instance, channelPresenterProvider.get());
        injectMostPopularContentManager(instance, contentManagerAndMostPopularContentManagerProvider.get());
        injectSettingsManager(instance, settingsManagerProvider.get());
    }

    public static void injectChannelPresenter(MostPopularFeedFragment instance,
            MostPopularPresenter channelPresenter) {
        instance.channelPresenter = channelPresenter;
    }

    /**
     * Receives the value from the same provider that also fed the base class content manager.
     */
    public static void injectMostPopularContentManager(MostPopularFeedFragment instance,
            ContentManager mostPopularContentManager) {
        instance.mostPopularContentManager = mostPopularContentManager;
    }

    public static void injectSettingsManager(MostPopularFeedFragment instance,
            SettingsManager settingsManager) {
        instance.settingsManager = settingsManager;
    }
}
