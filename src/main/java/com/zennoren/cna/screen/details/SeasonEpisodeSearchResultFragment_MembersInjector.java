/*
 * Sets the appRouter field of a SeasonEpisodeSearchResultFragment from a provider. injectMembers
 * resolves the provider on each call and delegates to the static injectAppRouter, which other
 * callers can also use to assign a router directly.
 */
package com.zennoren.cna.screen.details;

import com.zennoren.cna.interfaces.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonEpisodeSearchResultFragment_MembersInjector implements MembersInjector<SeasonEpisodeSearchResultFragment> {
  private final Provider<AppRouter> appRouterProvider;

  public SeasonEpisodeSearchResultFragment_MembersInjector(Provider<AppRouter> appRouterProvider) {
    this.appRouterProvider = appRouterProvider;
  }

  public static MembersInjector<SeasonEpisodeSearchResultFragment> create(
      Provider<AppRouter> appRouterProvider) {
    return new SeasonEpisodeSearchResultFragment_MembersInjector(appRouterProvider);
  }

  @Override
  public void injectMembers(SeasonEpisodeSearchResultFragment instance) {
    injectAppRouter(instance, appRouterProvider.get());
  }

  public static void injectAppRouter(SeasonEpisodeSearchResultFragment instance,
      AppRouter appRouter) {
    // Assigns straight to the field, so it needs at least package access; a repeated call
    // overwrites the earlier router.
    instance.appRouter = appRouter;
  }
}
