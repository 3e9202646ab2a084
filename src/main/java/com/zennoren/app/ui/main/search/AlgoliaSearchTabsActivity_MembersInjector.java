/*
 * Fills the injectable fields of a search tabs activity from five Dagger providers. The providers
 * are stored once, through the constructor or the static create factory. Each injectMembers call
 * asks every provider for a value, so scoping is left to the providers. The two base activity
 * fields are set first through the base injector's static helpers. The activity's own three fields
 * are then set through the static inject methods here, which other injectors can also call
 * directly.
 */
package com.zennoren.app.ui.main.search;

import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.ui.main.channel.AlgoliaSearchPresenter;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsPresenter;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlgoliaSearchTabsActivity_MembersInjector implements MembersInjector<AlgoliaSearchTabsActivity> {
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  private final Provider<AlgoliaSearchPresenter> algoliaSearchPresenterProvider;

  private final Provider<ProposedTopicsPresenter> proposedTopicsPresenterProvider;

  private final Provider<MusicProvider> musicProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public AlgoliaSearchTabsActivity_MembersInjector(Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<AlgoliaSearchPresenter> algoliaSearchPresenterProvider,
      Provider<ProposedTopicsPresenter> proposedTopicsPresenterProvider,
      Provider<MusicProvider> musicProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.algoliaSearchPresenterProvider = algoliaSearchPresenterProvider;
    this.proposedTopicsPresenterProvider = proposedTopicsPresenterProvider;
    this.musicProvider = musicProvider;
  }

  /**
   * Static factory that matches the constructor and returns the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<AlgoliaSearchTabsActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<AlgoliaSearchPresenter> algoliaSearchPresenterProvider,
      Provider<ProposedTopicsPresenter> proposedTopicsPresenterProvider,
      Provider<MusicProvider> musicProvider) {
    return new AlgoliaSearchTabsActivity_MembersInjector(eventTrackerProvider, persistentDataServiceProvider, algoliaSearchPresenterProvider, proposedTopicsPresenterProvider, musicProvider);
  }

  @Override
  public void injectMembers(AlgoliaSearchTabsActivity instance) {
    // Base class fields go through the base injector, so the event tracker and persistent data
    // service are set the same way for every activity subclass.
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    // get() runs on every injection, so two activities injected by this injector share an instance
    // only if the provider returns a shared one.
    injectAlgoliaSearchPresenter(instance, algoliaSearchPresenterProvider.get());
    injectProposedTopicsPresenter(instance, proposedTopicsPresenterProvider.get());
    injectMusicProvider(instance, musicProvider.get());
  }

  /**
   * Assigns the field directly, so the activity field must stay visible to this package for the
   * assignment to compile.
   */
  public static void injectAlgoliaSearchPresenter(AlgoliaSearchTabsActivity instance,
      AlgoliaSearchPresenter algoliaSearchPresenter) {
    instance.algoliaSearchPresenter = algoliaSearchPresenter;
  }

  public static void injectProposedTopicsPresenter(AlgoliaSearchTabsActivity instance,
      ProposedTopicsPresenter proposedTopicsPresenter) {
    instance.proposedTopicsPresenter = proposedTopicsPresenter;
  }

  public static void injectMusicProvider(AlgoliaSearchTabsActivity instance,
      MusicProvider musicProvider) {
    instance.musicProvider = musicProvider;
  }
}
