/*
 * Builds BreakingNewsRepository objects from a breaking-news network service, its DAO, a
 * RoomTransactionExecutor and an EditionRepository. create stores the four providers. get resolves
 * all four on every call and passes them to newInstance, which calls the repository constructor in
 * the same order.
 */
package com.zennoren.content.repository;

import com.zennoren.content.db.RoomTransactionExecutor;
import com.zennoren.content.db.dao.BreakingNewsDao;
import com.zennoren.content.network.BreakingNewsService;
import com.zennoren.settings.repository.EditionRepository;

import javax.inject.Provider;

/**
 * The class implements the typed Provider<BreakingNewsRepository>, so the interface checks get's
 * return type.
 */
public final class BreakingNewsRepository_Factory implements Provider<BreakingNewsRepository> {
  private final Provider<BreakingNewsService> apiServiceProvider;

  private final Provider<BreakingNewsDao> breakingNewsDaoProvider;

  private final Provider<RoomTransactionExecutor> transactionExecutorProvider;

  /**
   * The EditionRepository comes through its own provider, which is only called inside get, not
   * when this factory is created.
   */
  private final Provider<EditionRepository> editionRepositoryProvider;

  private BreakingNewsRepository_Factory(Provider<BreakingNewsService> apiServiceProvider,
      Provider<BreakingNewsDao> breakingNewsDaoProvider,
      Provider<RoomTransactionExecutor> transactionExecutorProvider,
      Provider<EditionRepository> editionRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.breakingNewsDaoProvider = breakingNewsDaoProvider;
    this.transactionExecutorProvider = transactionExecutorProvider;
    this.editionRepositoryProvider = editionRepositoryProvider;
  }

  public static BreakingNewsRepository_Factory create(
      Provider<BreakingNewsService> apiServiceProvider,
      Provider<BreakingNewsDao> breakingNewsDaoProvider,
      Provider<RoomTransactionExecutor> transactionExecutorProvider,
      Provider<EditionRepository> editionRepositoryProvider) {
    return new BreakingNewsRepository_Factory(apiServiceProvider, breakingNewsDaoProvider, transactionExecutorProvider, editionRepositoryProvider);
  }

  public static BreakingNewsRepository newInstance(BreakingNewsService apiService,
      BreakingNewsDao breakingNewsDao, RoomTransactionExecutor transactionExecutor,
      EditionRepository editionRepository) {
    return new BreakingNewsRepository(apiService, breakingNewsDao, transactionExecutor, editionRepository);
  }

  @Override
  public BreakingNewsRepository get() {
    // Each call resolves every provider again and returns a new BreakingNewsRepository.
    return newInstance(apiServiceProvider.get(), breakingNewsDaoProvider.get(), transactionExecutorProvider.get(), editionRepositoryProvider.get());
  }
}
