/*
 * Produces MenuRepository objects from four providers, for MenuService, MenuDao, AppConfig and
 * RoomTransactionExecutor. create builds the factory, get() resolves the providers, and
 * newInstance calls the constructor.
 */
package com.zennoren.content.repository;

import com.zennoren.app_config.AppConfig;
import com.zennoren.content.db.RoomTransactionExecutor;
import com.zennoren.content.db.dao.MenuDao;
import com.zennoren.content.network.MenuService;

import javax.inject.Provider;

public final class MenuRepository_Factory implements Provider<MenuRepository> {
  private final Provider<MenuService> menuApiServiceProvider;

  private final Provider<MenuDao> menuDaoProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<RoomTransactionExecutor> dbExecutorProvider;

  private MenuRepository_Factory(Provider<MenuService> menuApiServiceProvider,
      Provider<MenuDao> menuDaoProvider, Provider<AppConfig> appConfigProvider,
      Provider<RoomTransactionExecutor> dbExecutorProvider) {
    this.menuApiServiceProvider = menuApiServiceProvider;
    this.menuDaoProvider = menuDaoProvider;
    this.appConfigProvider = appConfigProvider;
    this.dbExecutorProvider = dbExecutorProvider;
  }

  @Override
  public MenuRepository get() {
    // A new repository is built on every call. The four values are fetched in constructor order,
    // and any exception from a provider escapes get() unchanged.
    return newInstance(menuApiServiceProvider.get(), menuDaoProvider.get(), appConfigProvider.get(), dbExecutorProvider.get());
  }

  public static MenuRepository_Factory create(Provider<MenuService> menuApiServiceProvider,
      Provider<MenuDao> menuDaoProvider, Provider<AppConfig> appConfigProvider,
      Provider<RoomTransactionExecutor> dbExecutorProvider) {
    return new MenuRepository_Factory(menuApiServiceProvider, menuDaoProvider, appConfigProvider, dbExecutorProvider);
  }

  /**
   * The four parameter types all differ, so a misordered call would not compile.
   */
  public static MenuRepository newInstance(MenuService menuApiService, MenuDao menuDao,
      AppConfig appConfig, RoomTransactionExecutor dbExecutor) {
    return new MenuRepository(menuApiService, menuDao, appConfig, dbExecutor);
  }
}
