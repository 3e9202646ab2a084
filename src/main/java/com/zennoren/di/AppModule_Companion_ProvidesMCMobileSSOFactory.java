/*
 * Supplies the MCMobileSSO object from AppModule.Companion.providesMCMobileSSO through one factory
 * shared by all callers of create().
 */
package com.zennoren.di;

import com.valnedor.mobilesso.MCMobileSSO;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_Companion_ProvidesMCMobileSSOFactory implements Provider<MCMobileSSO> {
  /**
   * Public, so separate instances can be made, but create() always returns the single holder
   * instance.
   */
  public AppModule_Companion_ProvidesMCMobileSSOFactory() {
  }

  @Override
  public MCMobileSSO get() {
    return providesMCMobileSSO();
  }

  public static AppModule_Companion_ProvidesMCMobileSSOFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MCMobileSSO providesMCMobileSSO() {
    // MCMobileSSO comes from the module on each call and is checked for null.
    return Preconditions.checkNotNull(AppModule.Companion.providesMCMobileSSO());
  }

  /**
   * INSTANCE is created once, lazily, the first time this class is touched, which the JVM makes
   * thread-safe.
   */
  public static final class InstanceHolder {
    static final AppModule_Companion_ProvidesMCMobileSSOFactory INSTANCE = new AppModule_Companion_ProvidesMCMobileSSOFactory();

    private InstanceHolder() {
    }
  }
}
