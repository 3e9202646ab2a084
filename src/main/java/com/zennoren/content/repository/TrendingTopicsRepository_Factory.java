/*
 * Assembles a TrendingTopicsRepository from four dependencies: a trending-topics service, a
 * TopicDao, a RoomTransactionExecutor and SharedPreferences. create() captures a provider for
 * each, and get() resolves all four and hands them to newInstance(), which forwards them to the
 * repository constructor in the same order. Nothing is cached between calls.
 */
package com.zennoren.content.repository;

import android.content.SharedPreferences;

import com.zennoren.content.db.RoomTransactionExecutor;
import com.zennoren.content.db.dao.TopicDao;
import com.zennoren.content.network.TrendingTopicsService;

import javax.inject.Provider;

public final class TrendingTopicsRepository_Factory implements Provider<TrendingTopicsRepository> {
  private final Provider<TrendingTopicsService> trendingTopicsApiServiceProvider;

  private final Provider<TopicDao> topicDaoProvider;

  private final Provider<RoomTransactionExecutor> dbExecutorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private TrendingTopicsRepository_Factory(
      Provider<TrendingTopicsService> trendingTopicsApiServiceProvider,
      Provider<TopicDao> topicDaoProvider, Provider<RoomTransactionExecutor> dbExecutorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.trendingTopicsApiServiceProvider = trendingTopicsApiServiceProvider;
    this.topicDaoProvider = topicDaoProvider;
    this.dbExecutorProvider = dbExecutorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TrendingTopicsRepository get() {
    // Each call asks all four providers anew and builds a fresh repository, so two calls give two
    // repositories that share only what the providers themselves return twice.
    return newInstance(trendingTopicsApiServiceProvider.get(), topicDaoProvider.get(), dbExecutorProvider.get(), sharedPreferencesProvider.get());
  }

  public static TrendingTopicsRepository_Factory create(
      Provider<TrendingTopicsService> trendingTopicsApiServiceProvider,
      Provider<TopicDao> topicDaoProvider, Provider<RoomTransactionExecutor> dbExecutorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TrendingTopicsRepository_Factory(trendingTopicsApiServiceProvider, topicDaoProvider, dbExecutorProvider, sharedPreferencesProvider);
  }

  /**
   * Takes resolved instances rather than providers, so a repository can be built directly without
   * a factory; the argument order follows the repository constructor.
   */
  public static TrendingTopicsRepository newInstance(TrendingTopicsService trendingTopicsApiService,
      TopicDao topicDao, RoomTransactionExecutor dbExecutor,
      SharedPreferences sharedPreferences) {
    return new TrendingTopicsRepository(trendingTopicsApiService, topicDao, dbExecutor, sharedPreferences);
  }
}
