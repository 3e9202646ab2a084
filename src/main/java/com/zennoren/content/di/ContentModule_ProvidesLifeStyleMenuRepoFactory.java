/*
 * Produces a MenuRepository: create keeps four providers, and get() resolves all of them left to
 * right. It passes the values to the static providesLifeStyleMenuRepo, which calls
 * ContentModule.INSTANCE and rejects a null result with NullPointerException. No repository is
 * stored, so each get() asks the module again.
 */
package com.zennoren.content.di;

import com.zennoren.app_config.AppConfig;
import com.zennoren.content.db.RoomTransactionExecutor;
import com.zennoren.content.db.dao.MenuDao;
import com.zennoren.content.network.MenuService;
import com.zennoren.content.repository.MenuRepository;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentModule_ProvidesLifeStyleMenuRepoFactory implements Provider<MenuRepository> {
  /**
   * Unlike the landing and article factories, every dependency here, appConfigProvider included,
   * is resolved eagerly; no Provider is passed on unresolved.
   */
  private final Provider<MenuService> menuApiServiceProvider;

  private final Provider<MenuDao> menuDaoProvider;

  private final Provider<RoomTransactionExecutor> dbExecutorProvider;

  private final Provider<AppConfig> appConfigProvider;

  private ContentModule_ProvidesLifeStyleMenuRepoFactory(
      Provider<MenuService> menuApiServiceProvider, Provider<MenuDao> menuDaoProvider,
      Provider<RoomTransactionExecutor> dbExecutorProvider,
      Provider<AppConfig> appConfigProvider) {
    this.menuApiServiceProvider = menuApiServiceProvider;
    this.menuDaoProvider = menuDaoProvider;
    this.dbExecutorProvider = dbExecutorProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public MenuRepository get() {
    return providesLifeStyleMenuRepo(menuApiServiceProvider.get(), menuDaoProvider.get(), dbExecutorProvider.get(), appConfigProvider.get());
  }

  public static ContentModule_ProvidesLifeStyleMenuRepoFactory create(
      Provider<MenuService> menuApiServiceProvider, Provider<MenuDao> menuDaoProvider,
      Provider<RoomTransactionExecutor> dbExecutorProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ContentModule_ProvidesLifeStyleMenuRepoFactory(menuApiServiceProvider, menuDaoProvider, dbExecutorProvider, appConfigProvider);
  }

  public static MenuRepository providesLifeStyleMenuRepo(MenuService menuApiService,
      MenuDao menuDao, RoomTransactionExecutor dbExecutor, AppConfig appConfig) {
    // The static form lets a caller that already holds the four values skip the providers and
    // still get the same null check.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLifeStyleMenuRepo(menuApiService, menuDao, dbExecutor, appConfig));
  }
}
