/*
 * Dagger members injector that fills GE2020Fragment's injected fields from six providers.
 * injectMembers first sets the five fields inherited from FeedBaseFragment through that class's
 * injector helpers, then the fragment's own presenter and content manager.
 * chContentManagerProvider is asked twice, once for the base-class content manager and once for
 * chContentManager, so whether both fields hold the same instance depends on how that binding is
 * scoped.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GE2020Fragment_MembersInjector implements MembersInjector<GE2020Fragment> {
  private final Provider<ContentManager> chContentManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<SectionMetaDataCache> colorLookupServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<GE2020Presenter> geChannelPresenterProvider;

  public GE2020Fragment_MembersInjector(Provider<ContentManager> chContentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<GE2020Presenter> geChannelPresenterProvider) {
    this.chContentManagerProvider = chContentManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.colorLookupServiceProvider = colorLookupServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.geChannelPresenterProvider = geChannelPresenterProvider;
  }

  /**
   * Equivalent to calling the constructor with the same providers.
   */
  public static MembersInjector<GE2020Fragment> create(
      Provider<ContentManager> chContentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<GE2020Presenter> geChannelPresenterProvider) {
    return new GE2020Fragment_MembersInjector(chContentManagerProvider, settingsManagerProvider, persistentDataServiceProvider, colorLookupServiceProvider, eventTrackerProvider, geChannelPresenterProvider);
  }

  /**
   * Each get() runs at injection time, so unscoped bindings give every injected fragment fresh
   * instances.
   */
  @Override
  public void injectMembers(GE2020Fragment instance) {
    FeedBaseFragment_MembersInjector.injectContentManager(instance, chContentManagerProvider.get());
    FeedBaseFragment_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    FeedBaseFragment_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    FeedBaseFragment_MembersInjector.injectColorLookupService(instance, colorLookupServiceProvider.get());
    FeedBaseFragment_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    injectGeChannelPresenter(instance, geChannelPresenterProvider.get());
    injectChContentManager(instance, chContentManagerProvider.get());
  }

  /**
   * These static setters write fields with package access, which is why the injector sits in the
   * fragment's package.
   */
  public static void injectGeChannelPresenter(GE2020Fragment instance,
      GE2020Presenter geChannelPresenter) {
    instance.geChannelPresenter = geChannelPresenter;
  }

  public static void injectChContentManager(GE2020Fragment instance,
      ContentManager chContentManager) {
    instance.chContentManager = chContentManager;
  }
}
