/*
 * Fills the fragment's event tracker field. Each injectMembers call takes one instance from the
 * provider and writes it into the package-visible field, which is why that field can't be private.
 */
package com.zennoren.app.ui.main.article.gallery;

import com.zennoren.app.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<EventTracker> eventTrackerProvider;

  public GalleryFragment_MembersInjector(Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<GalleryFragment> create(
      Provider<EventTracker> eventTrackerProvider) {
    return new GalleryFragment_MembersInjector(eventTrackerProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  /**
   * Static so that code holding a tracker can set it without building an injector.
   */
  public static void injectEventTracker(GalleryFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
