package app.settings2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new TextSizeSettings on every get(). Nothing is cached here, so sharing one instance is up to
 * whoever holds this factory.
 */
public final class TextSizeSettings_Factory implements Factory<TextSizeSettings> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private TextSizeSettings_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TextSizeSettings get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static TextSizeSettings_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TextSizeSettings_Factory(sharedPreferencesProvider);
  }

  public static TextSizeSettings newInstance(SharedPreferences sharedPreferences) {
    return new TextSizeSettings(sharedPreferences);
  }
}
