/*
 * Fills the injectable fields of OnBoardingActivity from one Dagger provider per dependency. The
 * constructor, or create, stores the six providers. On every call, injectMembers asks each
 * provider for an instance and assigns it, first the two fields owned by BaseActivity through that
 * class's injector, then the activity's own four. Each static inject method sets a single field
 * directly, which relies on those fields not being private.
 */
package com.zennoren.app.ui.main.onboarding;

import com.zennoren.app.fcm.PushNotificationService;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseActivity_MembersInjector;
import com.zennoren.app.ui.main.settings.PushNotificationSettings;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector
    implements MembersInjector<OnBoardingActivity> {
  /**
   * Providers for the two fields that are set through BaseActivity's injector.
   */
  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PersistentDataService> persistentDataServiceProvider;

  /**
   * Providers for the fields declared in OnBoardingActivity itself.
   */
  private final Provider<OnBoardingPresenter> onboardingPresenterProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<PushNotificationSettings> pushNotificationSettingsProvider;

  private final Provider<PushNotificationService> pushNotificationServiceProvider;

  public OnBoardingActivity_MembersInjector(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<OnBoardingPresenter> onboardingPresenterProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PushNotificationSettings> pushNotificationSettingsProvider,
      Provider<PushNotificationService> pushNotificationServiceProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
    this.persistentDataServiceProvider = persistentDataServiceProvider;
    this.onboardingPresenterProvider = onboardingPresenterProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.pushNotificationSettingsProvider = pushNotificationSettingsProvider;
    this.pushNotificationServiceProvider = pushNotificationServiceProvider;
  }

  /**
   * A static factory taking the same arguments in the same order as the constructor. Every
   * provider here has a distinct type parameter, so the compiler catches a swapped argument.
   */
  public static MembersInjector<OnBoardingActivity> create(
      Provider<EventTracker> eventTrackerProvider,
      Provider<PersistentDataService> persistentDataServiceProvider,
      Provider<OnBoardingPresenter> onboardingPresenterProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<PushNotificationSettings> pushNotificationSettingsProvider,
      Provider<PushNotificationService> pushNotificationServiceProvider) {
    return new OnBoardingActivity_MembersInjector(
        eventTrackerProvider,
        persistentDataServiceProvider,
        onboardingPresenterProvider,
        settingsManagerProvider,
        pushNotificationSettingsProvider,
        pushNotificationServiceProvider);
  }

  /**
   * Base-class fields are set first, before the activity's own. Each provider's get() runs once
   * per call, so injecting the same activity twice can assign different instances if a provider
   * returns a new one each time.
   */
  @Override
  public void injectMembers(OnBoardingActivity instance) {
    BaseActivity_MembersInjector.injectEventTracker(instance, eventTrackerProvider.get());
    BaseActivity_MembersInjector.injectPersistentDataService(instance, persistentDataServiceProvider.get());
    injectOnboardingPresenter(instance, onboardingPresenterProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectPushNotificationSettings(instance, pushNotificationSettingsProvider.get());
    injectPushNotificationService(instance, pushNotificationServiceProvider.get());
  }

  /**
   * Assigns this one field without touching the others, so it can be used on its own.
   */
  public static void injectOnboardingPresenter(
      OnBoardingActivity instance, OnBoardingPresenter onboardingPresenter) {
    instance.onboardingPresenter = onboardingPresenter;
  }

  public static void injectSettingsManager(
      OnBoardingActivity instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectPushNotificationSettings(
      OnBoardingActivity instance, PushNotificationSettings pushNotificationSettings) {
    instance.pushNotificationSettings = pushNotificationSettings;
  }

  public static void injectPushNotificationService(
      OnBoardingActivity instance, PushNotificationService pushNotificationService) {
    instance.pushNotificationService = pushNotificationService;
  }
}
