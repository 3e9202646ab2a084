/*
 * Dagger members injector that sets the settingsManager field of SettingsFragment. injectMembers
 * takes one value from the provider on each call and passes it to the static
 * injectSettingsManager, which can also be called directly on an existing instance. The field is
 * package-visible, which is what allows this class to assign it.
 */
package com.zennoren.app.ui.main.onboarding;

import com.zennoren.app.ui.main.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsManager> settingsManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsManager> settingsManagerProvider) {
    return new SettingsFragment_MembersInjector(settingsManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each injection asks the provider again, so whether fragments share one SettingsManager
    // depends on the provider's scope.
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectSettingsManager(SettingsFragment instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
