/*
 * Dagger factory that supplies the DispatcherProvider by calling provideDispatchersProvider on the
 * module instance it holds. Nothing is cached here, so each get call asks the module again.
 */
package com.zennoren.cna.screen.home.domain.di;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatcherProviderModule_ProvideDispatchersProviderFactory implements Factory<DispatcherProvider> {
  private final DispatcherProviderModule module;

  public DispatcherProviderModule_ProvideDispatchersProviderFactory(DispatcherProviderModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return provideDispatchersProvider(module);
  }

  public static DispatcherProviderModule_ProvideDispatchersProviderFactory create(
      DispatcherProviderModule module) {
    return new DispatcherProviderModule_ProvideDispatchersProviderFactory(module);
  }

  public static DispatcherProvider provideDispatchersProvider(DispatcherProviderModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing dispatcher
    // provider fails at injection time instead of at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatchersProvider());
  }
}
