/*
 * Adapts ContentModule's repository method to the Provider interface: create stores a service
 * provider and a dao provider, get() pulls one value from each, and the static helper forwards
 * them to ContentModule.INSTANCE and rejects a null result.
 */
package com.zennoren.content.di;

import com.zennoren.content.db.dao.TopicDao;
import com.zennoren.content.network.EvneBexService;
import com.zennoren.content.repository.EvneBexRepository;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a EvneBexRepository from ContentModule.providesLifeStyleEvneBexRepo, using
 * only a service and a dao. Nothing is cached here; each get() resolves both providers and calls
 * the module method anew.
 */
public final class ContentModule_ProvidesLifeStyleEvneBexRepoFactory implements Provider<EvneBexRepository> {
  private final Provider<EvneBexService> evneBexServiceProvider;

  private final Provider<TopicDao> topicDaoProvider;

  private ContentModule_ProvidesLifeStyleEvneBexRepoFactory(
      Provider<EvneBexService> evneBexServiceProvider,
      Provider<TopicDao> topicDaoProvider) {
    this.evneBexServiceProvider = evneBexServiceProvider;
    this.topicDaoProvider = topicDaoProvider;
  }

  @Override
  public EvneBexRepository get() {
    // Java evaluates the arguments left to right, so the service is resolved before the dao; if
    // the service provider throws, the dao provider is never called.
    return providesLifeStyleEvneBexRepo(evneBexServiceProvider.get(), topicDaoProvider.get());
  }

  public static ContentModule_ProvidesLifeStyleEvneBexRepoFactory create(
      Provider<EvneBexService> evneBexServiceProvider,
      Provider<TopicDao> topicDaoProvider) {
    return new ContentModule_ProvidesLifeStyleEvneBexRepoFactory(evneBexServiceProvider, topicDaoProvider);
  }

  public static EvneBexRepository providesLifeStyleEvneBexRepo(
      EvneBexService evneBexService, TopicDao topicDao) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLifeStyleEvneBexRepo(evneBexService, topicDao));
  }
}
