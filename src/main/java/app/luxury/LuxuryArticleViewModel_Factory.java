/*
 * Dagger factory for LuxuryArticleViewModel that keeps eight providers, one per constructor
 * argument, and resolves none of them until get(). Each get() pulls one value from every provider
 * and hands them to newInstance in the order of the view model's constructor. The private
 * constructor leaves create() as the way in. The binding scopes behind the providers, not this
 * class, decide which dependencies are shared between view models.
 */
package app.luxury;

import android.content.SharedPreferences;
import app.playback2.PlaybackManager;
import app.settings2.TextSizeSettings;
import com.zennoren.analytics.kmp.KMPAnalyticsManager;
import com.zennoren.content.repository.ArticleRepository;
import com.zennoren.content.repository.LiveEventRepository;
import com.zennoren.content.repository.SDKConfigRepository;
import org.threeten.bp.Clock;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LuxuryArticleViewModel (over the @Luxury ArticleRepository) on every get(); the view model factory keeps one per owner.
 */
public final class LuxuryArticleViewModel_Factory implements Factory<LuxuryArticleViewModel> {
  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<LiveEventRepository> liveEventRepositoryProvider;

  /**
   * Supplies TextSizeSettings despite the repository name, which matches the parameter of
   * newInstance.
   */
  private final Provider<TextSizeSettings> textSizeRepositoryProvider;

  /**
   * Named playerManager after the parameter it fills, though it provides a PlaybackManager.
   */
  private final Provider<PlaybackManager> playerManagerProvider;

  /**
   * A Clock dependency lets newInstance be handed a fixed clock instead of the system one.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<SDKConfigRepository> sdkConfigRepositoryProvider;

  private final Provider<KMPAnalyticsManager> kmpAnalyticsManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private LuxuryArticleViewModel_Factory(Provider<ArticleRepository> articleRepositoryProvider,
      Provider<LiveEventRepository> liveEventRepositoryProvider,
      Provider<TextSizeSettings> textSizeRepositoryProvider,
      Provider<PlaybackManager> playerManagerProvider, Provider<Clock> clockProvider,
      Provider<SDKConfigRepository> sdkConfigRepositoryProvider,
      Provider<KMPAnalyticsManager> kmpAnalyticsManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Assignment only; constructing the factory resolves no dependency.
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.liveEventRepositoryProvider = liveEventRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.playerManagerProvider = playerManagerProvider;
    this.clockProvider = clockProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.kmpAnalyticsManagerProvider = kmpAnalyticsManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LuxuryArticleViewModel get() {
    // Calls get() on all eight providers each time, left to right; a provider that throws stops
    // the rest from being asked and no view model comes back.
    return newInstance(articleRepositoryProvider.get(), liveEventRepositoryProvider.get(), textSizeRepositoryProvider.get(), playerManagerProvider.get(), clockProvider.get(), sdkConfigRepositoryProvider.get(), kmpAnalyticsManagerProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Public entry to the private constructor, passing the providers through unchanged.
   */
  public static LuxuryArticleViewModel_Factory create(
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<LiveEventRepository> liveEventRepositoryProvider,
      Provider<TextSizeSettings> textSizeRepositoryProvider,
      Provider<PlaybackManager> playerManagerProvider, Provider<Clock> clockProvider,
      Provider<SDKConfigRepository> sdkConfigRepositoryProvider,
      Provider<KMPAnalyticsManager> kmpAnalyticsManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LuxuryArticleViewModel_Factory(articleRepositoryProvider, liveEventRepositoryProvider, textSizeRepositoryProvider, playerManagerProvider, clockProvider, sdkConfigRepositoryProvider, kmpAnalyticsManagerProvider, sharedPreferencesProvider);
  }

  /**
   * Constructs the view model straight from resolved dependencies; get() routes through here as
   * well, so a change to the view model's constructor means updating this signature and get()
   * together.
   */
  public static LuxuryArticleViewModel newInstance(ArticleRepository articleRepository,
      LiveEventRepository liveEventRepository, TextSizeSettings textSizeRepository,
      PlaybackManager playerManager, Clock clock, SDKConfigRepository sdkConfigRepository,
      KMPAnalyticsManager kmpAnalyticsManager, SharedPreferences sharedPreferences) {
    return new LuxuryArticleViewModel(articleRepository, liveEventRepository, textSizeRepository, playerManager, clock, sdkConfigRepository, kmpAnalyticsManager, sharedPreferences);
  }
}
