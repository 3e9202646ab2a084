/*
 * Fills the pager activity's injected fields. injectMembers takes one instance from each of three
 * providers. It sets the event tracker and the persistent data service through the base activity's
 * injector, then sets the presenter field directly. onCreate triggers this before it first uses
 * the presenter, so all three fields must be set in this one call.
 */
package com.zennoren.app.ui.main.article.gallery;

import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryPagerActivity_MembersInjector implements MembersInjector<GalleryPagerActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<GalleryPagerPresenter> galleryPagerPresenterProvider;

  public GalleryPagerActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<GalleryPagerPresenter> galleryPagerPresenterProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.galleryPagerPresenterProvider = galleryPagerPresenterProvider;
  }

  public static MembersInjector<GalleryPagerActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<GalleryPagerPresenter> galleryPagerPresenterProvider) {
    return new GalleryPagerActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider, galleryPagerPresenterProvider);
  }

  @Override
  public void injectMembers(GalleryPagerActivity instance) {
    // The base-class fields are set through the base injector's static helpers, so this class
    // writes only its own presenter field.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    injectGalleryPagerPresenter(instance, galleryPagerPresenterProvider.get());
  }

  /**
   * Static so that code holding a presenter can set it without building an injector instance.
   */
  public static void injectGalleryPagerPresenter(GalleryPagerActivity instance,
      GalleryPagerPresenter galleryPagerPresenter) {
    instance.galleryPagerPresenter = galleryPagerPresenter;
  }
}
