/*
 * Supplies EditionRepository instances through dependency injection. create stores six providers,
 * and get pulls one value from each and passes them to newInstance, which calls the
 * EditionRepository constructor. The providers are kept as given, so whatever scoping they carry
 * decides whether repositories share a service, DAO, executor or config. newInstance can also be
 * called on its own with dependencies that are already built, which skips the providers.
 */
package com.zennoren.settings.repository;

import com.zennoren.app_config.AppConfig;
import com.zennoren.content.db.RoomTransactionExecutor;
import com.zennoren.content.db.dao.MenuDao;
import com.zennoren.content.network.LandingService;
import com.zennoren.content.network.MenuService;
import com.zennoren.settings.network.EditionService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new EditionRepository on every get(). Nothing is cached here, so sharing one instance is up to
 * whoever holds this factory.
 */
public final class EditionRepository_Factory implements Factory<EditionRepository> {
  /**
   * The six providers are held in the same order as the EditionRepository constructor parameters,
   * and get relies on that order when it calls newInstance.
   */
  private final Provider<EditionService> editionServiceProvider;

  private final Provider<LandingService> landingServiceProvider;

  private final Provider<MenuService> menuServiceProvider;

  private final Provider<MenuDao> menuDaoProvider;

  private final Provider<RoomTransactionExecutor> dbExecutorProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Private, so create is the only way to build the factory. No argument is checked here, so a
   * null provider fails with a NullPointerException only at the first get.
   */
  private EditionRepository_Factory(Provider<EditionService> editionServiceProvider, Provider<LandingService> landingServiceProvider, Provider<MenuService> menuServiceProvider, Provider<MenuDao> menuDaoProvider, Provider<RoomTransactionExecutor> dbExecutorProvider, Provider<AppConfig> appConfigProvider) {
    this.editionServiceProvider = editionServiceProvider;
    this.landingServiceProvider = landingServiceProvider;
    this.menuServiceProvider = menuServiceProvider;
    this.menuDaoProvider = menuDaoProvider;
    this.dbExecutorProvider = dbExecutorProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public EditionRepository get() {
    // Each call asks every provider once, in parameter order. A provider that makes new objects
    // therefore gives each repository its own instance of that dependency.
    return newInstance(editionServiceProvider.get(), landingServiceProvider.get(), menuServiceProvider.get(), menuDaoProvider.get(), dbExecutorProvider.get(), appConfigProvider.get());
  }

  public static EditionRepository_Factory create(Provider<EditionService> editionServiceProvider, Provider<LandingService> landingServiceProvider, Provider<MenuService> menuServiceProvider, Provider<MenuDao> menuDaoProvider, Provider<RoomTransactionExecutor> dbExecutorProvider, Provider<AppConfig> appConfigProvider) {
    return new EditionRepository_Factory(editionServiceProvider, landingServiceProvider, menuServiceProvider, menuDaoProvider, dbExecutorProvider, appConfigProvider);
  }

  /**
   * Takes dependencies that are already resolved and only forwards them to the constructor.
   */
  public static EditionRepository newInstance(EditionService editionService, LandingService landingService, MenuService menuService, MenuDao menuDao, RoomTransactionExecutor dbExecutor, AppConfig appConfig) {
    return new EditionRepository(editionService, landingService, menuService, menuDao, dbExecutor, appConfig);
  }
}
