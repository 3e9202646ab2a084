/*
 * Fills the three injected fields of CarouselFragment from providers. injectMembers calls get() on
 * each provider once and assigns each result straight to the matching package-visible field
 * through the static inject methods, which can also set a single field on their own. create builds
 * an injector from the three providers.
 */
package com.zennoren.app.ui.main.article;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarouselFragment_MembersInjector implements MembersInjector<CarouselFragment> {
  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<SectionMetaDataCache> colorLookupServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public CarouselFragment_MembersInjector(Provider<ContentManager> contentManagerProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.colorLookupServiceProvider = colorLookupServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<CarouselFragment> create(
      Provider<ContentManager> contentManagerProvider,
      Provider<SectionMetaDataCache> colorLookupServiceProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new CarouselFragment_MembersInjector(contentManagerProvider, colorLookupServiceProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(CarouselFragment instance) {
    // Each call takes a value from its provider, so whether fragments share one instance depends
    // on how that provider is scoped.
    injectContentManager(instance, contentManagerProvider.get());
    injectColorLookupService(instance, colorLookupServiceProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * Direct assignment works because the field is package-private and this class is in the same
   * package.
   */
  public static void injectContentManager(CarouselFragment instance,
      ContentManager contentManager) {
    instance.contentManager = contentManager;
  }

  public static void injectColorLookupService(CarouselFragment instance,
      SectionMetaDataCache colorLookupService) {
    instance.colorLookupService = colorLookupService;
  }

  public static void injectEventTracker(CarouselFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
