/*
 * Sets the reader activity's injected fields from four providers: the event tracker and persistent
 * data service through BaseActivity's injector, then the pager presenter and in-app rating config
 * directly. Each injectMembers call asks every provider for a value with get(), so whether an
 * instance is shared with other screens depends on how each provider was bound.
 */
package com.zennoren.app.ui.main.article;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.ui.main.index.InAppRatingConfig;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticlePagerActivity_MembersInjector implements MembersInjector<ArticlePagerActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<ArticlePagerPresenter> pagerPresenterProvider;

  private final Provider<InAppRatingConfig> inAppRatingConfigProvider;

  public ArticlePagerActivity_MembersInjector(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<ArticlePagerPresenter> pagerPresenterProvider,
      Provider<InAppRatingConfig> inAppRatingConfigProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.pagerPresenterProvider = pagerPresenterProvider;
    this.inAppRatingConfigProvider = inAppRatingConfigProvider;
  }

  public static MembersInjector<ArticlePagerActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<ArticlePagerPresenter> pagerPresenterProvider,
      Provider<InAppRatingConfig> inAppRatingConfigProvider) {
    return new ArticlePagerActivity_MembersInjector(
        eventTrackerProvider, persistentDataServiceProvider, pagerPresenterProvider, inAppRatingConfigProvider);
  }

  @Override
  public void injectMembers(ArticlePagerActivity instance) {
    // Base-class fields are filled first, in the same pass, so all four are set once injectMembers
    // returns.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    injectPagerPresenter(instance, pagerPresenterProvider.get());
    injectInAppRatingConfig(instance, inAppRatingConfigProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works because this class sits in the
   * activity's package; it can also be called alone to set just this one field.
   */
  public static void injectPagerPresenter(ArticlePagerActivity instance, ArticlePagerPresenter pagerPresenter) {
    instance.pagerPresenter = pagerPresenter;
  }

  public static void injectInAppRatingConfig(ArticlePagerActivity instance, InAppRatingConfig inAppRatingConfig) {
    instance.inAppRatingConfig = inAppRatingConfig;
  }
}
