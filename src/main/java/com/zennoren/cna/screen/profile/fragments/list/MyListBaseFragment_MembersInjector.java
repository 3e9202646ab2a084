package com.zennoren.cna.screen.profile.fragments.list;

import com.zennoren.cna.interfaces.AppRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the router field of an existing MyListBaseFragment. injectMembers fetches one
 * AppRouter from the stored provider per call and assigns it through the static setter.
 */
public final class MyListBaseFragment_MembersInjector implements MembersInjector<MyListBaseFragment> {
  private final Provider<AppRouter> appRouterProvider;

  public MyListBaseFragment_MembersInjector(Provider<AppRouter> appRouterProvider) {
    this.appRouterProvider = appRouterProvider;
  }

  public static MembersInjector<MyListBaseFragment> create(Provider<AppRouter> appRouterProvider) {
    return new MyListBaseFragment_MembersInjector(appRouterProvider);
  }

  @Override
  public void injectMembers(MyListBaseFragment instance) {
    // A null instance throws NullPointerException here, after the provider has been asked.
    injectAppRouter(instance, appRouterProvider.get());
  }

  public static void injectAppRouter(MyListBaseFragment instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }
}
