package app.settings2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new VideoAutoPlaySettings on every get(). Nothing is cached here, so sharing one instance is up to
 * whoever holds this factory.
 */
public final class VideoAutoPlaySettings_Factory implements Factory<VideoAutoPlaySettings> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private VideoAutoPlaySettings_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public VideoAutoPlaySettings get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static VideoAutoPlaySettings_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VideoAutoPlaySettings_Factory(sharedPreferencesProvider);
  }

  public static VideoAutoPlaySettings newInstance(SharedPreferences sharedPreferences) {
    return new VideoAutoPlaySettings(sharedPreferences);
  }
}
