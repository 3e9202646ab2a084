/*
 * Wires an EvneBexRepository out of a service provider and a TopicDao provider. create() stores
 * both providers, and get() resolves each one and passes the results to newInstance(), which calls
 * the repository constructor.
 */
package com.zennoren.content.repository;

import com.zennoren.content.db.dao.TopicDao;
import com.zennoren.content.network.EvneBexService;

import javax.inject.Provider;

/**
 * Builds a EvneBexRepository from a service and a DAO. It keeps no instance, so every get()
 * constructs a new repository.
 */
public final class EvneBexRepository_Factory implements Provider<EvneBexRepository> {
  private final Provider<EvneBexService> apiServiceProvider;

  private final Provider<TopicDao> topicDaoProvider;

  private EvneBexRepository_Factory(Provider<EvneBexService> apiServiceProvider,
      Provider<TopicDao> topicDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.topicDaoProvider = topicDaoProvider;
  }

  @Override
  public EvneBexRepository get() {
    // Both providers are resolved on every call, service first and then DAO, so whether
    // repositories share a service or DAO instance is decided by those providers, not here.
    return newInstance(apiServiceProvider.get(), topicDaoProvider.get());
  }

  public static EvneBexRepository_Factory create(
      Provider<EvneBexService> apiServiceProvider, Provider<TopicDao> topicDaoProvider) {
    return new EvneBexRepository_Factory(apiServiceProvider, topicDaoProvider);
  }

  public static EvneBexRepository newInstance(EvneBexService apiService,
      TopicDao topicDao) {
    return new EvneBexRepository(apiService, topicDao);
  }
}
