/*
 * Builds a PlayerViewModel from six dependencies: a content use case, the TV schedule and player
 * data repository implementations, a DispatcherProvider, a NetworkStatusTracker and the
 * Application. get() resolves every provider and forwards the results to newInstance, which calls
 * the constructor with the same argument order. The factory stores only providers, so each get()
 * produces a new view model and queries each provider again. Whether the repositories are shared
 * between view models depends on their own bindings.
 */
package com.app.cna.player.ui;

import android.app.Application;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.common.networktracker.NetworkStatusTracker;
import com.app.cna.player.data.repositoryImpl.PlayerDataRepositoryImpl;
import com.app.cna.player.data.repositoryImpl.TVScheduleRepositoryImpl;
import com.app.cna.player.domain.usecase.ContentDataApiUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<ContentDataApiUseCase> contentDataApiUseCaseProvider;

  // Requests the concrete TVScheduleRepositoryImpl, the same type the schedule repository factory
  // in PlayerRepositoryModule returns.
  private final Provider<TVScheduleRepositoryImpl> tvScheduleRepositoryImplProvider;

  // Requests the concrete PlayerDataRepositoryImpl rather than the PlayerDataRepository interface
  // that provideUserDataRepository returns, so Dagger treats the two as separate bindings.
  private final Provider<PlayerDataRepositoryImpl> playerDataRepositoryImplProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  private final Provider<Application> applicationProvider;

  public PlayerViewModel_Factory(Provider<ContentDataApiUseCase> contentDataApiUseCaseProvider,
      Provider<TVScheduleRepositoryImpl> tvScheduleRepositoryImplProvider,
      Provider<PlayerDataRepositoryImpl> playerDataRepositoryImplProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Application> applicationProvider) {
    this.contentDataApiUseCaseProvider = contentDataApiUseCaseProvider;
    this.tvScheduleRepositoryImplProvider = tvScheduleRepositoryImplProvider;
    this.playerDataRepositoryImplProvider = playerDataRepositoryImplProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlayerViewModel get() {
    // The six providers are queried left to right in constructor order. Because every parameter
    // type differs, swapping two arguments would fail to compile rather than silently mix
    // dependencies.
    return newInstance(contentDataApiUseCaseProvider.get(), tvScheduleRepositoryImplProvider.get(), playerDataRepositoryImplProvider.get(), dispatchersProvider.get(), networkStatusTrackerProvider.get(), applicationProvider.get());
  }

  public static PlayerViewModel_Factory create(
      Provider<ContentDataApiUseCase> contentDataApiUseCaseProvider,
      Provider<TVScheduleRepositoryImpl> tvScheduleRepositoryImplProvider,
      Provider<PlayerDataRepositoryImpl> playerDataRepositoryImplProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Application> applicationProvider) {
    return new PlayerViewModel_Factory(contentDataApiUseCaseProvider, tvScheduleRepositoryImplProvider, playerDataRepositoryImplProvider, dispatchersProvider, networkStatusTrackerProvider, applicationProvider);
  }

  public static PlayerViewModel newInstance(ContentDataApiUseCase contentDataApiUseCase,
      TVScheduleRepositoryImpl tvScheduleRepositoryImpl,
      PlayerDataRepositoryImpl playerDataRepositoryImpl, DispatcherProvider dispatchers,
      NetworkStatusTracker networkStatusTracker, Application application) {
    // newInstance performs no null checks, so a null from any provider reaches the PlayerViewModel
    // constructor unchanged.
    return new PlayerViewModel(contentDataApiUseCase, tvScheduleRepositoryImpl, playerDataRepositoryImpl, dispatchers, networkStatusTracker, application);
  }
}
