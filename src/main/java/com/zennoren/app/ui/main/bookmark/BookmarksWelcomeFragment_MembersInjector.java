/*
 * Injects the welcome fragment's two dependencies, the proposed-topics presenter and then the SSO
 * API, by resolving each provider once per injectMembers call and writing the value straight into
 * the fragment's package-visible fields.
 */
package com.zennoren.app.ui.main.bookmark;

import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookmarksWelcomeFragment_MembersInjector implements MembersInjector<BookmarksWelcomeFragment> {
  private final Provider<ProposedTopicsPresenter> proposedTopicsPresenterProvider;

  private final Provider<SsoApi> ssoApiProvider;

  /**
   * Stores the providers without resolving them; values are fetched only in injectMembers.
   */
  public BookmarksWelcomeFragment_MembersInjector(
      Provider<ProposedTopicsPresenter> proposedTopicsPresenterProvider,
      Provider<SsoApi> ssoApiProvider) {
    this.proposedTopicsPresenterProvider = proposedTopicsPresenterProvider;
    this.ssoApiProvider = ssoApiProvider;
  }

  public static MembersInjector<BookmarksWelcomeFragment> create(
      Provider<ProposedTopicsPresenter> proposedTopicsPresenterProvider,
      Provider<SsoApi> ssoApiProvider) {
    return new BookmarksWelcomeFragment_MembersInjector(proposedTopicsPresenterProvider, ssoApiProvider);
  }

  @Override
  public void injectMembers(BookmarksWelcomeFragment instance) {
    // Order matters only in that both fields must be set before the fragment's onCreateView and
    // onResume read them.
    injectProposedTopicsPresenter(instance, proposedTopicsPresenterProvider.get());
    injectSsoApi(instance, ssoApiProvider.get());
  }

  /**
   * Direct field assignment with no null check, so a null presenter would remain null on the
   * fragment.
   */
  public static void injectProposedTopicsPresenter(BookmarksWelcomeFragment instance,
      ProposedTopicsPresenter proposedTopicsPresenter) {
    instance.proposedTopicsPresenter = proposedTopicsPresenter;
  }

  public static void injectSsoApi(BookmarksWelcomeFragment instance, SsoApi ssoApi) {
    instance.ssoApi = ssoApi;
  }
}
