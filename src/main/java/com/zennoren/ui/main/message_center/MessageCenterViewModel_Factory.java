/*
 * Supplies MessageCenterViewModel instances to the dependency graph. create() stores five
 * providers, and each get() takes one value from every provider and passes them to newInstance(),
 * which calls the view model's constructor. The providers are read only inside get(), so what each
 * one returns is decided at that moment, not when the factory is built.
 */
package com.zennoren.ui.main.message_center;

import app.feed2.LifestyleDeeplinkRepository;
import app.luxury.LuxuryDeeplinkRepository;
import com.zennoren.app_config.AppConfig;
import com.zennoren.content.repository.MessageCenterRepository;
import com.zennoren.settings.repository.DeeplinkRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MessageCenterViewModel on every get(); the view model factory keeps one per owner.
 */
public final class MessageCenterViewModel_Factory implements Factory<MessageCenterViewModel> {
  /**
   * The fields follow the constructor and newInstance() parameter order, and get() reads the
   * providers in that same order, starting with app config.
   */
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<MessageCenterRepository> messageCenterRepositoryProvider;

  private final Provider<DeeplinkRepository> deeplinkRepositoryProvider;

  private final Provider<LifestyleDeeplinkRepository> lifeStyleDeeplinkRepositoryProvider;

  private final Provider<LuxuryDeeplinkRepository> luxuryDeeplinkRepositoryProvider;

  /**
   * Private, so instances come only from create(), which takes the same five providers in the same
   * order.
   */
  private MessageCenterViewModel_Factory(Provider<AppConfig> appConfigProvider, Provider<MessageCenterRepository> messageCenterRepositoryProvider, Provider<DeeplinkRepository> deeplinkRepositoryProvider, Provider<LifestyleDeeplinkRepository> lifeStyleDeeplinkRepositoryProvider, Provider<LuxuryDeeplinkRepository> luxuryDeeplinkRepositoryProvider) {
    this.appConfigProvider = appConfigProvider;
    this.messageCenterRepositoryProvider = messageCenterRepositoryProvider;
    this.deeplinkRepositoryProvider = deeplinkRepositoryProvider;
    this.lifeStyleDeeplinkRepositoryProvider = lifeStyleDeeplinkRepositoryProvider;
    this.luxuryDeeplinkRepositoryProvider = luxuryDeeplinkRepositoryProvider;
  }

  /**
   * Each call asks all five providers again, so two calls give two separate view models. Whether
   * those view models share repositories depends on how each provider is bound.
   */
  @Override
  public MessageCenterViewModel get() {
    return newInstance(appConfigProvider.get(), messageCenterRepositoryProvider.get(), deeplinkRepositoryProvider.get(), lifeStyleDeeplinkRepositoryProvider.get(), luxuryDeeplinkRepositoryProvider.get());
  }

  /**
   * Stores the providers without calling them, so no dependency is resolved before the first
   * get().
   */
  public static MessageCenterViewModel_Factory create(Provider<AppConfig> appConfigProvider, Provider<MessageCenterRepository> messageCenterRepositoryProvider, Provider<DeeplinkRepository> deeplinkRepositoryProvider, Provider<LifestyleDeeplinkRepository> lifeStyleDeeplinkRepositoryProvider, Provider<LuxuryDeeplinkRepository> luxuryDeeplinkRepositoryProvider) {
    return new MessageCenterViewModel_Factory(appConfigProvider, messageCenterRepositoryProvider, deeplinkRepositoryProvider, lifeStyleDeeplinkRepositoryProvider, luxuryDeeplinkRepositoryProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, skipping the
   * providers. get() also goes through this method, so both paths construct the view model the
   * same way.
   */
  public static MessageCenterViewModel newInstance(AppConfig appConfig, MessageCenterRepository messageCenterRepository, DeeplinkRepository deeplinkRepository, LifestyleDeeplinkRepository lifeStyleDeeplinkRepository, LuxuryDeeplinkRepository luxuryDeeplinkRepository) {
    return new MessageCenterViewModel(appConfig, messageCenterRepository, deeplinkRepository, lifeStyleDeeplinkRepository, luxuryDeeplinkRepository);
  }
}

