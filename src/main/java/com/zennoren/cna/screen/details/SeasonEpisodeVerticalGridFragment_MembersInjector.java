/*
 * Sets the appRouter field of a SeasonEpisodeVerticalGridFragment from a provider. injectMembers
 * resolves the provider on each call and delegates to the static injectAppRouter, which other
 * callers can also use to assign a router directly.
 */
package com.zennoren.cna.screen.details;

import com.zennoren.cna.interfaces.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeasonEpisodeVerticalGridFragment_MembersInjector implements MembersInjector<SeasonEpisodeVerticalGridFragment> {
  private final Provider<AppRouter> appRouterProvider;

  public SeasonEpisodeVerticalGridFragment_MembersInjector(Provider<AppRouter> appRouterProvider) {
    this.appRouterProvider = appRouterProvider;
  }

  public static MembersInjector<SeasonEpisodeVerticalGridFragment> create(
      Provider<AppRouter> appRouterProvider) {
    return new SeasonEpisodeVerticalGridFragment_MembersInjector(appRouterProvider);
  }

  @Override
  public void injectMembers(SeasonEpisodeVerticalGridFragment instance) {
    injectAppRouter(instance, appRouterProvider.get());
  }

  public static void injectAppRouter(SeasonEpisodeVerticalGridFragment instance,
      AppRouter appRouter) {
    // Assigns straight to the field, so it needs at least package access; a repeated call
    // overwrites the earlier router.
    instance.appRouter = appRouter;
  }
}
