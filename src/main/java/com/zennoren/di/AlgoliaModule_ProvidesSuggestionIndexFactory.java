/*
 * Supplies the suggestion index name from AlgoliaModule.INSTANCE through the single factory kept
 * in InstanceHolder. Each get() asks the module anew, and Preconditions.checkNotNull converts a
 * null name into an exception.
 */
package com.zennoren.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlgoliaModule_ProvidesSuggestionIndexFactory implements Provider<String> {
  @Override
  public String get() {
    return providesSuggestionIndex();
  }

  public static AlgoliaModule_ProvidesSuggestionIndexFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesSuggestionIndex() {
    return Preconditions.checkNotNull(AlgoliaModule.INSTANCE.providesSuggestionIndex());
  }

  public static final class InstanceHolder {
    static final AlgoliaModule_ProvidesSuggestionIndexFactory INSTANCE = new AlgoliaModule_ProvidesSuggestionIndexFactory();

    private InstanceHolder() {}
  }
}
