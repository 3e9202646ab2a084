/*
 * Fills the dispatchers field of a DetailsActivity with a DispatcherProvider taken from a
 * provider. injectMembers resolves the provider on each call and passes the result to the static
 * injectDispatchers, which other callers can also use to set the field with an instance they
 * choose.
 */
package com.zennoren.cna.screen.details;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsActivity_MembersInjector implements MembersInjector<DetailsActivity> {
  private final Provider<DispatcherProvider> dispatchersProvider;

  public DetailsActivity_MembersInjector(Provider<DispatcherProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  public static MembersInjector<DetailsActivity> create(
      Provider<DispatcherProvider> dispatchersProvider) {
    return new DetailsActivity_MembersInjector(dispatchersProvider);
  }

  @Override
  public void injectMembers(DetailsActivity instance) {
    injectDispatchers(instance, dispatchersProvider.get());
  }

  public static void injectDispatchers(DetailsActivity instance, DispatcherProvider dispatchers) {
    // Assigns straight to the field, so the field needs at least package access, and a repeated
    // call replaces the earlier value.
    instance.dispatchers = dispatchers;
  }
}
