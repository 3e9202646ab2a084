/*
 * Fills ProposedTopicsFragment's three injected fields from their providers when injectMembers
 * runs. It covers only the fragment's own fields, with no base-class step like the activity
 * injectors. The static inject methods assign package-visible fields directly, and create only
 * stores the providers.
 */
package com.zennoren.app.ui.main.topic.proposed;

import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProposedTopicsFragment_MembersInjector implements MembersInjector<ProposedTopicsFragment> {
  private final Provider<ProposedTopicsPresenter> proposedTopicsPresenterProvider;

  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public ProposedTopicsFragment_MembersInjector(
      Provider<ProposedTopicsPresenter> proposedTopicsPresenterProvider,
      Provider<SsoApi> ssoApiProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.proposedTopicsPresenterProvider = proposedTopicsPresenterProvider;
    this.ssoApiProvider = ssoApiProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static MembersInjector<ProposedTopicsFragment> create(
      Provider<ProposedTopicsPresenter> proposedTopicsPresenterProvider,
      Provider<SsoApi> ssoApiProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new ProposedTopicsFragment_MembersInjector(proposedTopicsPresenterProvider, ssoApiProvider, eventTrackerProvider);
  }

  @Override
  public void injectMembers(ProposedTopicsFragment instance) {
    // The presenter must be set before onCreateView attaches it, which holds because the fragment
    // injects in onCreate.
    injectProposedTopicsPresenter(instance, proposedTopicsPresenterProvider.get());
    injectSsoApi(instance, ssoApiProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
  }

  public static void injectProposedTopicsPresenter(ProposedTopicsFragment instance, ProposedTopicsPresenter proposedTopicsPresenter) {
    instance.proposedTopicsPresenter = proposedTopicsPresenter;
  }

  /**
   * Static plain field writes, so one field can be injected on its own.
   */
  public static void injectSsoApi(ProposedTopicsFragment instance, SsoApi ssoApi) {
    instance.ssoApi = ssoApi;
  }

  public static void injectEventTracker(ProposedTopicsFragment instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }
}
