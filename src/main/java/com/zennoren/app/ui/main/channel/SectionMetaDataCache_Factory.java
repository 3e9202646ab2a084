/*
 * Stateless factory shared as one instance; each get() returns a new, empty SectionMetaDataCache.
 */
package com.zennoren.app.ui.main.channel;

import dagger.internal.Factory;

public final class SectionMetaDataCache_Factory implements Factory<SectionMetaDataCache> {
  private static final SectionMetaDataCache_Factory INSTANCE = new SectionMetaDataCache_Factory();

  @Override
  public SectionMetaDataCache get() {
    return new SectionMetaDataCache();
  }

  public static SectionMetaDataCache_Factory create() {
    return INSTANCE;
  }
}
