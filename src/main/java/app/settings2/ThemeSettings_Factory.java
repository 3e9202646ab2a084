package app.settings2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ThemeSettings on every get(). Nothing is cached here, so sharing one instance is up to
 * whoever holds this factory.
 */
public final class ThemeSettings_Factory implements Factory<ThemeSettings> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private ThemeSettings_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ThemeSettings get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ThemeSettings_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ThemeSettings_Factory(sharedPreferencesProvider);
  }

  public static ThemeSettings newInstance(SharedPreferences sharedPreferences) {
    return new ThemeSettings(sharedPreferences);
  }
}
