package com.zennoren.content.di;

import com.zennoren.app_config.AppConfig;
import com.zennoren.content.db.RoomTransactionExecutor;
import com.zennoren.content.db.dao.MenuDao;
import com.zennoren.content.network.MenuService;
import com.zennoren.content.repository.MenuRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * This class is responsible for providing an instance of {@link MenuRepository}.
 */
public final class ContentModule_ProvidesLuxuryMenuRepoFactory
    implements Factory {
  /**
   * The four providers are resolved only in get(), in declaration order.
   */
  private final Factory<MenuService> menuApiServiceProvider;

  private final Factory<MenuDao> menuDaoProvider;

  private final Factory<RoomTransactionExecutor> dbExecutorProvider;

  private final Factory<AppConfig> appConfigProvider;

  /**
   * The constructor is private, so create() is the only way to obtain an instance.
   */
  private ContentModule_ProvidesLuxuryMenuRepoFactory(Factory<MenuService> menuApiServiceProvider,
      Factory<MenuDao> menuDaoProvider,
      Factory<RoomTransactionExecutor> dbExecutorProvider,
      Factory<AppConfig> appConfigProvider) {
    this.menuApiServiceProvider = menuApiServiceProvider;
    this.menuDaoProvider = menuDaoProvider;
    this.dbExecutorProvider = dbExecutorProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public MenuRepository get() {
    // Argument order follows providesLuxuryMenuRepo's signature, and because all four types
    // differ, a swap fails to compile. Each call resolves all four providers and asks the module
    // again, and nothing is cached here.
    return providesLuxuryMenuRepo(menuApiServiceProvider.get(), menuDaoProvider.get(), dbExecutorProvider.get(), appConfigProvider.get());
  }

  /**
   * Creates a new instance of {@link ContentModule_ProvidesLuxuryMenuRepoFactory}.
   *
   * @param menuApiServiceProvider is called to provide the {@link MenuService} object
   * @param menuDaoProvider is called to provide the {@link MenuDao} object
   * @param dbExecutorProvider is called to provide the {@link RoomTransactionExecutor} object
   * @param appConfigProvider is called to provide the {@link AppConfig} object
   * @return {@link ContentModule_ProvidesLuxuryMenuRepoFactory} instance
   */
  public static ContentModule_ProvidesLuxuryMenuRepoFactory create(Factory<MenuService> menuApiServiceProvider,
      Factory<MenuDao> menuDaoProvider,
      Factory<RoomTransactionExecutor> dbExecutorProvider,
      Factory<AppConfig> appConfigProvider) {
    return new ContentModule_ProvidesLuxuryMenuRepoFactory(menuApiServiceProvider, menuDaoProvider, dbExecutorProvider, appConfigProvider);
  }

  /**
   * Provides the {@link MenuRepository} instance.
   *
   * @param menuApiService the {@link MenuService} instance
   * @param menuDao the {@link MenuDao} instance
   * @param dbExecutor the {@link RoomTransactionExecutor} instance
   * @param appConfig the {@link AppConfig} instance
   * @return {@link MenuRepository} instance
   */
  public static MenuRepository providesLuxuryMenuRepo(MenuService menuApiService, MenuDao menuDao,
      RoomTransactionExecutor dbExecutor, AppConfig appConfig) {
    // This method is static, so the repository can be built from already resolved values without
    // going through a factory.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLuxuryMenuRepo(menuApiService, menuDao, dbExecutor, appConfig));
  }
}
