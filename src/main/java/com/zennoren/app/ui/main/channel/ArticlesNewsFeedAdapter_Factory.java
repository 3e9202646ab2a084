/*
 * Dagger factory for an adapter with no dependencies: one shared factory hands out a new adapter
 * on every get call.
 */
package com.zennoren.app.ui.main.channel;

import dagger.internal.Factory;

public final class ArticlesNewsFeedAdapter_Factory implements Factory<ArticlesNewsFeedAdapter> {
  private static final ArticlesNewsFeedAdapter_Factory INSTANCE = new ArticlesNewsFeedAdapter_Factory();

  @Override
  public ArticlesNewsFeedAdapter get() {
    return new ArticlesNewsFeedAdapter();
  }

  public static ArticlesNewsFeedAdapter_Factory create() {
    return INSTANCE;
  }
}
