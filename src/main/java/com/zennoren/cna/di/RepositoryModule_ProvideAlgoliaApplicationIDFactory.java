/*
 * Supplies the Algolia ApplicationID through Dagger's Factory interface by delegating to the
 * RepositoryModule singleton; it takes no inputs of its own.
 */
package com.zennoren.cna.di;

import com.algolia.search.model.ApplicationID;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideAlgoliaApplicationIDFactory implements Factory<ApplicationID> {
  @Override
  public ApplicationID get() {
    return provideAlgoliaApplicationID();
  }

  public static RepositoryModule_ProvideAlgoliaApplicationIDFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationID provideAlgoliaApplicationID() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so injected
    // code never receives a null ID.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAlgoliaApplicationID());
  }

  /**
   * INSTANCE is created once, when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideAlgoliaApplicationIDFactory INSTANCE = new RepositoryModule_ProvideAlgoliaApplicationIDFactory();
  }
}
