/*
 * Dagger factory for GoogleAdWordsService; having no dependencies, it shares one factory instance,
 * yet each get() builds a new service.
 */
package com.zennoren.app.data.advid;

import dagger.internal.Factory;

public final class GoogleAdWordsService_Factory implements Factory<GoogleAdWordsService> {
  private static final GoogleAdWordsService_Factory INSTANCE = new GoogleAdWordsService_Factory();

  @Override
  public GoogleAdWordsService get() {
    return new GoogleAdWordsService();
  }

  public static GoogleAdWordsService_Factory create() {
    return INSTANCE;
  }
}
