/*
 * Dagger members injector that fills the fragment's injected fields from six providers.
 * injectMembers first sets the inherited fields through the base class injector, then this class's
 * own presenter, content manager and settings manager fields. The static inject methods write the
 * package-visible fields directly so other generated code can reuse them.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelFragment_MembersInjector implements MembersInjector<ChannelFragment> {
  private final Provider<ContentManager> chContentManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  /**
   * Feeds the base class's colorLookupService field, which the fragment's delegates use.
   */
  private final Provider<SectionMetaDataCache> colorLookupServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ChannelPresenter> channelPresenterProvider;

  public ChannelFragment_MembersInjector(Provider<ContentManager> chContentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ChannelPresenter> channelPresenterProvider) {
    this.chContentManagerProvider = chContentManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.colorLookupServiceProvider = colorLookupServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.channelPresenterProvider = channelPresenterProvider;
  }

  @Override
  public void injectMembers(ChannelFragment instance) {
    // Base class fields are set before the subclass's own, following Dagger's order of injecting
    // supertype members first.
    FeedBaseFragment_MembersInjector.injectContentManager(instance, chContentManagerProvider.get());
    FeedBaseFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    FeedBaseFragment_MembersInjector.injectColorLookupService(instance, colorLookupServiceProvider.get());
    FeedBaseFragment_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    injectChannelPresenter(instance, channelPresenterProvider.get());
    // The content manager and settings manager providers are each called twice, once for the base
    // field and once here, so the two fields hold the same object only if the provider returns the
    // same one each time.
    injectChContentManager(instance, chContentManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * Wraps the six providers without calling any of them; values are only fetched in injectMembers.
   */
  public static MembersInjector<ChannelFragment> create(
      Provider<ContentManager> chContentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ChannelPresenter> channelPresenterProvider) {
    return new ChannelFragment_MembersInjector(chContentManagerProvider, settingsManagerProvider, persistentDataServiceProvider, colorLookupServiceProvider, eventTrackerProvider, channelPresenterProvider);
  }

  public static void injectChannelPresenter(ChannelFragment instance,
      ChannelPresenter channelPresenter) {
    // Direct field write; the field must stay non-private for this to compile.
    instance.channelPresenter = channelPresenter;
  }

  public static void injectChContentManager(ChannelFragment instance,
      ContentManager chContentManager) {
    instance.chContentManager = chContentManager;
  }

  public static void injectSettingsManager(ChannelFragment instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
