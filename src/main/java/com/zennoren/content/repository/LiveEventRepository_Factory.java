package com.zennoren.content.repository;

import com.zennoren.app_config.AppConfig;
import com.zennoren.content.db.RoomTransactionExecutor;
import com.zennoren.content.db.dao.LiveEventDao;
import com.zennoren.content.db.dao.StoryDao;
import com.zennoren.content.network.LiveEventService;

import javax.inject.Provider;

/**
 * Creates a new LiveEventRepository on each get(). No instance is kept between calls.
 */
public final class LiveEventRepository_Factory implements Provider<LiveEventRepository> {
  private final Provider<LiveEventService> liveEventServiceProvider;

  private final Provider<StoryDao> storyDaoProvider;

  private final Provider<LiveEventDao> liveEventDaoProvider;

  private final Provider<RoomTransactionExecutor> executorProvider;

  private final Provider<AppConfig> appConfigProvider;

  private LiveEventRepository_Factory(Provider<LiveEventService> liveEventServiceProvider,
      Provider<StoryDao> storyDaoProvider, Provider<LiveEventDao> liveEventDaoProvider,
      Provider<RoomTransactionExecutor> executorProvider,
      Provider<AppConfig> appConfigProvider) {
    this.liveEventServiceProvider = liveEventServiceProvider;
    this.storyDaoProvider = storyDaoProvider;
    this.liveEventDaoProvider = liveEventDaoProvider;
    this.executorProvider = executorProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public LiveEventRepository get() {
    // All five providers are resolved on every call, left to right, before the repository
    // constructor runs.
    return newInstance(liveEventServiceProvider.get(), storyDaoProvider.get(), liveEventDaoProvider.get(), executorProvider.get(), appConfigProvider.get());
  }

  public static LiveEventRepository_Factory create(
      Provider<LiveEventService> liveEventServiceProvider, Provider<StoryDao> storyDaoProvider,
      Provider<LiveEventDao> liveEventDaoProvider, Provider<RoomTransactionExecutor> executorProvider,
      Provider<AppConfig> appConfigProvider) {
    return new LiveEventRepository_Factory(liveEventServiceProvider, storyDaoProvider, liveEventDaoProvider, executorProvider, appConfigProvider);
  }

  public static LiveEventRepository newInstance(LiveEventService liveEventService, StoryDao storyDao,
      LiveEventDao liveEventDao, RoomTransactionExecutor executor, AppConfig appConfig) {
    // The parameter order mirrors the LiveEventRepository constructor. The two DAOs have different
    // types, so swapping them is a compile error rather than a silent mix-up.
    return new LiveEventRepository(liveEventService, storyDao, liveEventDao, executor, appConfig);
  }
}
