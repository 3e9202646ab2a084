package com.zennoren.content.di;

import com.zennoren.content.db.dao.TopicDao;
import com.zennoren.content.network.EvneBexService;
import com.zennoren.content.repository.EvneBexRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * This class is a factory that provides the {@link EvneBexRepository} instance.
 */
public final class ContentModule_ProvidesLuxuryEvneBexRepoFactory
    implements Factory {
  /**
   * Neither provider is resolved until get() runs.
   */
  private final Factory<EvneBexService> evneBexServiceProvider;

  private final Factory<TopicDao> topicDaoProvider;

  /**
   * The constructor is private, so create() is the only way to obtain an instance.
   */
  private ContentModule_ProvidesLuxuryEvneBexRepoFactory(
      Factory<EvneBexService> evneBexServiceProvider,
      Factory<TopicDao> topicDaoProvider) {
    this.evneBexServiceProvider = evneBexServiceProvider;
    this.topicDaoProvider = topicDaoProvider;
  }

  @Override
  public EvneBexRepository get() {
    // The service is resolved before the DAO, in argument order. Each call resolves both again and
    // asks the module for a new repository, because nothing is cached here.
    return providesLuxuryEvneBexRepo(evneBexServiceProvider.get(), topicDaoProvider.get());
  }

  /**
   * Creates a new instance of {@link ContentModule_ProvidesLuxuryEvneBexRepoFactory}.
   *
   * @param evneBexServiceProvider provides the {@link EvneBexService} instance
   * @param topicDaoProvider provides the {@link TopicDao} instance
   * @return {@link ContentModule_ProvidesLuxuryEvneBexRepoFactory} instance
   */
  public static ContentModule_ProvidesLuxuryEvneBexRepoFactory create(
      Factory<EvneBexService> evneBexServiceProvider,
      Factory<TopicDao> topicDaoProvider) {
    return new ContentModule_ProvidesLuxuryEvneBexRepoFactory(evneBexServiceProvider, topicDaoProvider);
  }

  /**
   * Provides the {@link EvneBexRepository} instance.
   *
   * @param service the {@link EvneBexService} instance
   * @param dao the {@link TopicDao} instance
   * @return {@link EvneBexRepository} instance
   */
  public static EvneBexRepository providesLuxuryEvneBexRepo(EvneBexService service,
      TopicDao dao) {
    // This method is static, so callers holding a resolved service and DAO can build the
    // repository without a factory.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLuxuryEvneBexRepo(service, dao));
  }
}
