/*
 * Assembles the app's dependency graph as a tree of components: Builder creates the singleton
 * root, which hands out builders for activity-retained, activity, fragment, view,
 * view-with-fragment, view-model and service components. Each child keeps references to its
 * ancestors and reads shared objects through their Provider fields, so an object cached at a
 * higher level is the same instance for every descendant. Each component's objects come from a
 * SwitchingProvider whose integer id selects one constructor or factory call, and wrapping it in
 * DoubleCheck.provider makes it a once-per-component cache. Nothing is built until a first get(),
 * which then pulls its own dependencies on demand.
 */
package com.zennoren.cna;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.algolia.search.client.ClientSearch;
import com.algolia.search.model.ApplicationID;
import com.app.cna.analytics.adobe.AdobeBaseAnalytics;
import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.app.cna.analytics.di.AnalyticsModule;
import com.app.cna.analytics.di.AnalyticsModule_ProvideAdobeAnalyticsFactory;
import com.app.cna.analytics.di.AnalyticsModule_ProvideAdobeApiServiceFactory;
import com.app.cna.analytics.di.AnalyticsModule_ProvideAnalyticsScopeFactory;
import com.app.cna.analytics.di.AnalyticsModule_ProvideGfkAnalyticsFactory;
import com.app.cna.analytics.di.AnalyticsModule_ProvideMeIdAPIServiceFactory;
import com.app.cna.analytics.di.AnalyticsModule_ProvideNewRelicAnalyticsFactory;
import com.app.cna.analytics.gfk.GfkBaseAnalytics;
import com.app.cna.analytics.newRelic.NewRelicBaseAnalytics;
import com.app.cna.common.config.AppConfig;
import com.app.cna.common.config.NetworkConfig;
import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.common.datastore.DataStoreManager;
import com.app.cna.common.di.CommonAppModule;
import com.app.cna.common.di.CommonAppModule_ProvideDataStoreManagerFactory;
import com.app.cna.common.networktracker.NetworkStatusTracker;
import com.app.cna.common.networktracker.NetworkStatusTrackerImpl;
import com.app.cna.network.creator.ApiServiceCreator;
import com.app.cna.network.creator.RetrofitServiceCreator;
import com.app.cna.player.data.api.AddToMyListDataApiService;
import com.app.cna.player.data.api.ContentDataApiService;
import com.app.cna.player.data.api.TVScheduleApiService;
import com.app.cna.player.data.api.UpNextDataApiService;
import com.app.cna.player.data.di.ContentDataApiModule;
import com.app.cna.player.data.di.ContentDataApiModule_ProvideBookMarkServiceFactory;
import com.app.cna.player.data.di.ContentDataApiModule_ProvideContentApiServiceFactory;
import com.app.cna.player.data.di.ContentDataApiModule_ProvideTVScheduleApiServiceFactory;
import com.app.cna.player.data.di.ContentDataApiModule_ProvideUpNextServiceFactory;
import com.app.cna.player.data.repositoryImpl.ContentDataApiRepositoryImpl;
import com.app.cna.player.data.repositoryImpl.PlayerDataRepositoryImpl;
import com.app.cna.player.data.repositoryImpl.TVScheduleRepositoryImpl;
import com.app.cna.player.di.ContentApiModule;
import com.app.cna.player.di.HiltWrapper_ContentApiModule;
import com.app.cna.player.domain.di.PlayerRepositoryModule;
import com.app.cna.player.domain.di.PlayerRepositoryModule_ProvideTVScheduleRepositoryFactory;
import com.app.cna.player.domain.usecase.ContentDataApiUseCaseImpl;
import com.app.cna.player.ui.PlayerFragment;
import com.app.cna.player.ui.PlayerFragment_MembersInjector;
import com.app.cna.player.ui.PlayerViewModel;
import com.app.cna.player.ui.PlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.app.cna.player.ui.brightcove.PlayerManager;
import com.app.cna.player.ui.fragments.TVScheduleCTAListFragment;
import com.zennoren.cna.algolia.IndexProvider;
import com.zennoren.cna.config.CnaAppConfig;
import com.zennoren.cna.config.CnaNetworkConfig;
import com.zennoren.cna.config.network.ApiServices;
import com.zennoren.cna.di.RepositoryModule;
import com.zennoren.cna.di.RepositoryModule_ProvideAlgoliaApiKeyFactory;
import com.zennoren.cna.di.RepositoryModule_ProvideAlgoliaApplicationIDFactory;
import com.zennoren.cna.di.RepositoryModule_ProvideAlgoliaClientSearchFactory;
import com.zennoren.cna.di.RepositoryModule_ProvideAlgoliaIndexFactory;
import com.zennoren.cna.di.RepositoryModule_ProvideDetailsRepositoryFactory;
import com.zennoren.cna.di.RepositoryModule_ProvideForgotPasswordRepositoryFactory;
import com.zennoren.cna.di.RepositoryModule_ProvideHomeRepositoryFactory;
import com.zennoren.cna.di.RepositoryModule_ProvideLandingApiServiceFactory;
import com.zennoren.cna.di.RepositoryModule_ProvideNewTokenRepositoryFactory;
import com.zennoren.cna.di.RepositoryModule_ProvideNewsEpisodesRepositoryFactory;
import com.zennoren.cna.di.RepositoryModule_ProvideSearchRepositoryFactory;
import com.zennoren.cna.di.RepositoryModule_ProvideSearchShowsRepositoryFactory;
import com.zennoren.cna.di.RepositoryModule_ProvideShowsRepositoryFactory;
import com.zennoren.cna.di.RepositoryModule_ProvideShowsSearchRepositoryFactory;
import com.zennoren.cna.di.RepositoryModule_ProvideSignUpRepositoryFactory;
import com.zennoren.cna.di.RepositoryModule_ProvideUserProfileRepositoryFactory;
import com.zennoren.cna.screen.details.DetailsActivity;
import com.zennoren.cna.screen.details.DetailsActivity_MembersInjector;
import com.zennoren.cna.screen.details.DetailsFragment;
import com.zennoren.cna.screen.details.DetailsFragment_MembersInjector;
import com.zennoren.cna.screen.details.SeasonAllEpisodeFragment;
import com.zennoren.cna.screen.details.SeasonAllEpisodeFragment_MembersInjector;
import com.zennoren.cna.screen.details.SeasonEpisodeFragment;
import com.zennoren.cna.screen.details.SeasonEpisodeFragment_MembersInjector;
import com.zennoren.cna.screen.details.SeasonEpisodeSearchResultFragment;
import com.zennoren.cna.screen.details.SeasonEpisodeSearchResultFragment_MembersInjector;
import com.zennoren.cna.screen.details.SeasonEpisodeVerticalGridFragment;
import com.zennoren.cna.screen.details.SeasonEpisodeVerticalGridFragment_MembersInjector;
import com.zennoren.cna.screen.details.dialog.seasonDialog.SeasonSelectionDialogFragment;
import com.zennoren.cna.screen.details.domain.usecases.DetailsUseCaseImpl;
import com.zennoren.cna.screen.details.repository.DetailsRepository;
import com.zennoren.cna.screen.details.repository.DetailsRepositoryImpl;
import com.zennoren.cna.screen.details.viewmodel.DetailsViewModel;
import com.zennoren.cna.screen.details.viewmodel.DetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zennoren.cna.screen.episodes.NewsEpisodesActivity;
import com.zennoren.cna.screen.episodes.repository.NewsEpisodesRepository;
import com.zennoren.cna.screen.episodes.uichanges.AllNewsVerticalGridFragment;
import com.zennoren.cna.screen.episodes.uichanges.NewsEpisodeFragment;
import com.zennoren.cna.screen.episodes.uichanges.NewsEpisodeFragment_MembersInjector;
import com.zennoren.cna.screen.episodes.viewmodel.NewsEpisodesViewModel;
import com.zennoren.cna.screen.episodes.viewmodel.NewsEpisodesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zennoren.cna.screen.forgotpassword.ForgotPasswordFragment;
import com.zennoren.cna.screen.forgotpassword.ForgotPasswordFragment_MembersInjector;
import com.zennoren.cna.screen.forgotpassword.ForgotPasswordViewModel;
import com.zennoren.cna.screen.forgotpassword.ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zennoren.cna.screen.forgotpassword.di.ForgotPasswordApiModule;
import com.zennoren.cna.screen.forgotpassword.repository.ForgotPasswordRepository;
import com.zennoren.cna.screen.home.HomeActivity;
import com.zennoren.cna.screen.home.HomeActivity_MembersInjector;
import com.zennoren.cna.screen.home.data.repositoryImpl.ComponentApiRepositoryImpl;
import com.zennoren.cna.screen.home.data.repositoryImpl.LandingApiRepositoryImpl;
import com.zennoren.cna.screen.home.domain.di.DispatcherProviderModule;
import com.zennoren.cna.screen.home.domain.di.DispatcherProviderModule_ProvideDispatchersProviderFactory;
import com.zennoren.cna.screen.home.domain.repository.HomeRepository;
import com.zennoren.cna.screen.home.domain.repository.NewTokenRepository;
import com.zennoren.cna.screen.home.domain.usecase.CarouselLandingApiUseCaseImpl;
import com.zennoren.cna.screen.home.domain.usecase.ComponentApiUseCaseImpl;
import com.zennoren.cna.screen.home.domain.usecase.LandingApiUseCaseImpl;
import com.zennoren.cna.screen.home.ui.HomeFragment;
import com.zennoren.cna.screen.home.ui.HomeFragment_MembersInjector;
import com.zennoren.cna.screen.home.ui.LiveBannerFragment;
import com.zennoren.cna.screen.home.ui.ParentHomeFragment;
import com.zennoren.cna.screen.home.ui.ParentHomeFragment_MembersInjector;
import com.zennoren.cna.screen.home.viewmodel.HomeActivityViewModel;
import com.zennoren.cna.screen.home.viewmodel.HomeActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zennoren.cna.screen.home.viewmodel.HomeFragmentViewModel;
import com.zennoren.cna.screen.home.viewmodel.HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zennoren.cna.screen.homeplayer.PlayerActivity;
import com.zennoren.cna.screen.login.LoginActivity;
import com.zennoren.cna.screen.login.data.api.UserLoginApiService;
import com.zennoren.cna.screen.login.data.di.UserLoginApiModule;
import com.zennoren.cna.screen.login.data.di.UserLoginApiModule_ProvideLoginApiServiceFactory;
import com.zennoren.cna.screen.login.data.di.UserLoginRepositoryModule;
import com.zennoren.cna.screen.login.data.repositoryImpl.LoginRepositoryImpl;
import com.zennoren.cna.screen.login.domain.SignInFragment;
import com.zennoren.cna.screen.login.domain.SignInFragment_MembersInjector;
import com.zennoren.cna.screen.login.domain.di.UserLoginUseCaseModule;
import com.zennoren.cna.screen.login.domain.di.UserLoginUseCaseModule_ProvideUseLoginUseCaseFactory;
import com.zennoren.cna.screen.login.domain.usecase.UserLoginUseCase;
import com.zennoren.cna.screen.login.viewmodel.LoginViewModel;
import com.zennoren.cna.screen.login.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zennoren.cna.screen.profile.UserProfileFragment;
import com.zennoren.cna.screen.profile.UserProfileFragment_MembersInjector;
import com.zennoren.cna.screen.profile.fragments.MyProfileFragment;
import com.zennoren.cna.screen.profile.fragments.MyProfileFragment_MembersInjector;
import com.zennoren.cna.screen.profile.fragments.SignInOptionsFragment;
import com.zennoren.cna.screen.profile.fragments.SignInOptionsFragment_MembersInjector;
import com.zennoren.cna.screen.profile.fragments.list.AllListFragment;
import com.zennoren.cna.screen.profile.fragments.list.AllListFragment_MembersInjector;
import com.zennoren.cna.screen.profile.fragments.list.AllProgrammesFragment;
import com.zennoren.cna.screen.profile.fragments.list.AllProgrammesFragment_MembersInjector;
import com.zennoren.cna.screen.profile.fragments.list.MyListBaseFragment;
import com.zennoren.cna.screen.profile.fragments.list.MyListBaseFragment_MembersInjector;
import com.zennoren.cna.screen.profile.fragments.list.NewsListFragment;
import com.zennoren.cna.screen.profile.fragments.list.NewsListFragment_MembersInjector;
import com.zennoren.cna.screen.profile.repository.UserProfileRepository;
import com.zennoren.cna.screen.profile.viewmodel.ListViewModel;
import com.zennoren.cna.screen.profile.viewmodel.ListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zennoren.cna.screen.profile.viewmodel.MyProfileViewModel;
import com.zennoren.cna.screen.profile.viewmodel.MyProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zennoren.cna.screen.profile.viewmodel.UserProfileViewModel;
import com.zennoren.cna.screen.profile.viewmodel.UserProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zennoren.cna.screen.search.SearchFragment;
import com.zennoren.cna.screen.search.SearchFragment_MembersInjector;
import com.zennoren.cna.screen.search.SearchPopularRecentFragment;
import com.zennoren.cna.screen.search.SearchPopularRecentFragment_MembersInjector;
import com.zennoren.cna.screen.search.SearchResultFragment;
import com.zennoren.cna.screen.search.SearchResultFragment_MembersInjector;
import com.zennoren.cna.screen.search.SearchViewModel;
import com.zennoren.cna.screen.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zennoren.cna.screen.search.repository.SearchRepository;
import com.zennoren.cna.screen.shows.data.repositoryImpl.ShowsComponentApiRepositoryImpl;
import com.zennoren.cna.screen.shows.data.repositoryImpl.ShowsLandingApiRepositoryImpl;
import com.zennoren.cna.screen.shows.domain.usecase.ShowsComponentApiUseCaseImpl;
import com.zennoren.cna.screen.shows.domain.usecase.ShowsLandingApiUseCaseImpl;
import com.zennoren.cna.screen.shows.repository.ShowsRepository;
import com.zennoren.cna.screen.shows.ui.ShowsFragment;
import com.zennoren.cna.screen.shows.ui.ShowsFragment_MembersInjector;
import com.zennoren.cna.screen.shows.ui.ShowsParentFragment;
import com.zennoren.cna.screen.shows.ui.ShowsParentFragment_MembersInjector;
import com.zennoren.cna.screen.shows.viewmodel.ShowsFragmentViewModel;
import com.zennoren.cna.screen.shows.viewmodel.ShowsFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zennoren.cna.screen.showsearch.domain.repository.SearchShowsListingRepository;
import com.zennoren.cna.screen.showsearch.domain.usecases.SearchShowsListingUseCaseImpl;
import com.zennoren.cna.screen.showsearch.repository.ShowsSearchRepository;
import com.zennoren.cna.screen.showsearch.ui.AllShowsListVerticalGridFragment;
import com.zennoren.cna.screen.showsearch.ui.ShowsSearchActivity;
import com.zennoren.cna.screen.showsearch.ui.ShowsSearchFragment;
import com.zennoren.cna.screen.showsearch.ui.ShowsSearchFragment_MembersInjector;
import com.zennoren.cna.screen.showsearch.ui.ShowsSearchResultListFragment;
import com.zennoren.cna.screen.showsearch.viewmodel.ShowsSearchViewModel;
import com.zennoren.cna.screen.showsearch.viewmodel.ShowsSearchViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zennoren.cna.screen.signup.SignUpActivity;
import com.zennoren.cna.screen.signup.SignUpFragment;
import com.zennoren.cna.screen.signup.SignUpFragment_MembersInjector;
import com.zennoren.cna.screen.signup.UserSignupApiService;
import com.zennoren.cna.screen.signup.di.SignUpApiModule;
import com.zennoren.cna.screen.signup.di.SignUpApiModule_ProvideUserLoginApiServiceFactory;
import com.zennoren.cna.screen.signup.repository.SignUpRepository;
import com.zennoren.cna.screen.signup.viewmodel.SignUpViewModel;
import com.zennoren.cna.screen.signup.viewmodel.SignUpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zennoren.cna.screen.tvschedule.TVScheduleFragment;
import com.zennoren.cna.screen.tvschedule.TVScheduleFragment_MembersInjector;
import com.zennoren.cna.screen.tvschedule.viewmodel.TVScheduleViewModel;
import com.zennoren.cna.screen.tvschedule.viewmodel.TVScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.zennoren.cna.util.CNAAppRouter;
import com.example.analytics.meId.api.MeIdAPIService;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Unchecked and raw-type warnings are expected here: every SwitchingProvider.get() casts its
 * result to T, and several provider fields are assigned through raw Provider casts.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerCNAApplication_HiltComponents_SingletonC {
  // No instances: the nested component classes are the real implementations, and builder() is the
  // only way in.
  private DaggerCNAApplication_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on every call; builders share no state, so two builds give two
  // independent singleton graphs with separate caches.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances for the root component; only four of the modules it accepts are
  // kept, and the rest are null-checked and dropped.
  public static final class Builder {
    /**
     * Required: build() refuses to proceed while this is still null, and it is the source of the
     * Context and Application passed to many objects in the graph.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional; left null, build() substitutes a new default instance. Singleton case 6 calls an
     * instance method on it, so whichever instance ends up here decides the app-wide
     * DispatcherProvider.
     */
    private DispatcherProviderModule dispatcherProviderModule;

    /**
     * Optional with a default; singleton case 28 calls its provideTVScheduleRepository method when
     * the TV schedule repository is first requested.
     */
    private PlayerRepositoryModule playerRepositoryModule;

    /**
     * Optional with a default; singleton case 25 calls its provideUseLoginUseCase method to make
     * the shared UserLoginUseCase.
     */
    private UserLoginUseCaseModule userLoginUseCaseModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      // A null argument still throws NullPointerException here even though a non-null one is
      // thrown away; this module's providers are reached through static factory calls in the
      // singleton switch (cases 0, 1, 5, 7, 8 and 19).
      Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Stored after a null check, so a null module fails at this call rather than later in
      // build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder commonAppModule(CommonAppModule commonAppModule) {
      // Only the null check has an effect; the module's DataStoreManager factory is invoked
      // statically in singleton case 15, so no instance is needed.
      Preconditions.checkNotNull(commonAppModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder contentDataApiModule(ContentDataApiModule contentDataApiModule) {
      // Dropped after the null check; the bookmark, up-next, TV schedule and content service
      // factories of this module are called statically in singleton cases 21, 22, 24 and 27.
      Preconditions.checkNotNull(contentDataApiModule);
      return this;
    }

    public Builder dispatcherProviderModule(
        DispatcherProviderModule dispatcherProviderModule) {
      // Replaces the default dispatcher module; the supplied instance is the one passed to
      // DispatcherProviderModule_ProvideDispatchersProviderFactory in singleton case 6.
      this.dispatcherProviderModule = Preconditions.checkNotNull(dispatcherProviderModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder forgotPasswordApiModule(ForgotPasswordApiModule forgotPasswordApiModule) {
      // Only validates non-null; nothing from this module is stored.
      Preconditions.checkNotNull(forgotPasswordApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_ContentApiModule(
        HiltWrapper_ContentApiModule hiltWrapper_ContentApiModule) {
      // Only validates non-null; nothing from this wrapper module is stored.
      Preconditions.checkNotNull(hiltWrapper_ContentApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder contentApiModule(ContentApiModule contentApiModule) {
      // Only validates non-null; nothing from this module is stored.
      Preconditions.checkNotNull(contentApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // Only validates non-null; nothing from this module is stored.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder playerRepositoryModule(PlayerRepositoryModule playerRepositoryModule) {
      // Replaces the default module used in singleton case 28; must be set before build(), which
      // otherwise creates its own.
      this.playerRepositoryModule = Preconditions.checkNotNull(playerRepositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // Discarded after the null check; its many factories (cases 9, 10, 12 to 14, 16, 18, 20, 23,
      // 26, 29 to 33) are called statically and need no instance.
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder signUpApiModule(SignUpApiModule signUpApiModule) {
      // Discarded after the null check; the signup API service factory in singleton case 34 is
      // static.
      Preconditions.checkNotNull(signUpApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder userLoginApiModule(UserLoginApiModule userLoginApiModule) {
      // Discarded after the null check; the login API service factory in singleton case 17 is
      // static.
      Preconditions.checkNotNull(userLoginApiModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder userLoginRepositoryModule(UserLoginRepositoryModule userLoginRepositoryModule) {
      // Only validates non-null; nothing from this module is stored.
      Preconditions.checkNotNull(userLoginRepositoryModule);
      return this;
    }

    public Builder userLoginUseCaseModule(UserLoginUseCaseModule userLoginUseCaseModule) {
      // Replaces the default module whose instance method builds the shared UserLoginUseCase in
      // singleton case 25.
      this.userLoginUseCaseModule = Preconditions.checkNotNull(userLoginUseCaseModule);
      return this;
    }

    /**
     * Produces the root component; calling it twice on the same builder creates two separate
     * graphs that share only the module instances held by this builder.
     */
    public CNAApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule was never supplied; unlike the
      // three modules below it has no default.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Defaults are filled into this builder's own fields, so a second build() from the same
      // builder reuses the same default module instances.
      if (dispatcherProviderModule == null) {
        this.dispatcherProviderModule = new DispatcherProviderModule();
      }
      if (playerRepositoryModule == null) {
        this.playerRepositoryModule = new PlayerRepositoryModule();
      }
      if (userLoginUseCaseModule == null) {
        this.userLoginUseCaseModule = new UserLoginUseCaseModule();
      }
      // Argument order here is context, dispatcher, player, login, matching the SingletonCImpl
      // constructor signature rather than that class's field declaration order.
      return new SingletonCImpl(applicationContextModule, dispatcherProviderModule, playerRepositoryModule, userLoginUseCaseModule);
    }
  }

  // Collects the View for a view-level component; instances come only from
  // ActivityCImpl.viewComponentBuilder(), which supplies the three ancestors.
  private static final class ViewCBuilder implements CNAApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until view() is called, and build() rejects it while null.
     */
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null View is rejected here immediately, before build() runs its own check.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CNAApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // View-level component with no bindings or injection methods of its own; it only records its
  // ancestors and the View argument is not stored.
  private static final class ViewCImpl extends CNAApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * The View parameter is accepted but not assigned to any field.
     */
    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Collects the Activity for one activity component; handed out by
  // ActivityRetainedCImpl.activityComponentBuilder(), one builder per request.
  private static final class ActivityCBuilder implements CNAApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity() is called; build() will not create a component without it.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null activities fail here with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CNAApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity() was skipped.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Per-activity component: owns one cached CNAAppRouter, injects activities, supplies the
  // view-model factory and is the parent every FragmentCImpl and ViewCImpl under that activity
  // reads from.
  private static final class ActivityCImpl extends CNAApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Assigned in initialize(); fragment components read this same field through their
     * activityCImpl reference, so the activity and all its fragments share one router. Example:
     * HomeActivity and a HomeFragment inside it receive the identical CNAAppRouter, while another
     * activity component gets a different one.
     */
    private Provider<CNAAppRouter> cNAAppRouterProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must run in the constructor before any inject call, because the inject helpers dereference
      // cNAAppRouterProvider and would fail on a null field.
      initialize(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // DoubleCheck keeps the first router made by switching case 0, giving one per activity
      // component; without the wrapper every injection would receive a new CNAAppRouter.
      this.cNAAppRouterProvider = DoubleCheck.provider(new SwitchingProvider<CNAAppRouter>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    @Override
    public void injectDetailsActivity(DetailsActivity detailsActivity) {
      // Delegates to the private helper, which sets the members and returns the same instance.
      injectDetailsActivity2(detailsActivity);
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      // Delegates to the helper that sets router, dispatcher provider and analytics in that order.
      injectHomeActivity2(homeActivity);
    }

    /**
     * Empty body: this activity, like the four after it, gets no members from this component; the
     * override only satisfies the method declared by the parent type.
     */
    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectNewsEpisodesActivity(NewsEpisodesActivity newsEpisodesActivity) {
    }

    @Override
    public void injectPlayerActivity(PlayerActivity playerActivity) {
    }

    @Override
    public void injectShowsSearchActivity(ShowsSearchActivity showsSearchActivity) {
    }

    @Override
    public void injectSignUpActivity(SignUpActivity signUpActivity) {
    }

    /**
     * Pairs the fifteen view-model keys with a new ViewModelCBuilder tied to this activity's
     * retained component; fragment components reuse this method, so each call, from either level,
     * builds a fresh builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // The same fifteen classes appear as string keys in ViewModelCImpl.getHiltViewModelMap and
      // as ids 0 to 14 of its SwitchingProvider; keep all three in step when adding a view model.
      // ImmutableSet.of silently collapses duplicate keys.
      return ImmutableSet.<String>of(DetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewsEpisodesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShowsFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShowsSearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignUpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TVScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call; it carries the singleton and retained components but nothing from
      // this activity.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment gets its own builder carrying this activity component, which is how
      // fragments reach the shared router.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Each view gets its own builder carrying this activity component.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Takes the dispatcher provider from the singleton cache, so DetailsActivity shares it with
     * every other injected class.
     */
    private DetailsActivity injectDetailsActivity2(DetailsActivity instance) {
      DetailsActivity_MembersInjector.injectDispatchers(instance, singletonCImpl.provideDispatchersProvider.get());
      return instance;
    }

    /**
     * The router comes from this activity's cache, while the dispatcher provider and analytics
     * come from the app-wide singleton caches.
     */
    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      HomeActivity_MembersInjector.injectAppRouter(instance, cNAAppRouterProvider.get());
      HomeActivity_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatchersProvider.get());
      HomeActivity_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    /**
     * Activity-level switching provider with only id 0; any other id reaches the AssertionError,
     * so a new activity binding needs both a new case and a provider field created with that id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.zennoren.cna.util.CNAAppRouter 
          // Built with a no-argument constructor each time get() runs; the once-per-activity
          // behaviour comes from the DoubleCheck wrapped around this provider, not from here.
          return (T) new CNAAppRouter();

          // Reached only if a provider was created with an id that has no case; the id is reported
          // in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Collects the Fragment for one fragment component; obtained from
  // ActivityCImpl.fragmentComponentBuilder(), so it always knows its host activity component.
  private static final class FragmentCBuilder implements CNAApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment() is called; build() rejects it while null.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CNAApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Per-fragment component with no provider fields: every injected value comes from the host
  // activity (the router) or the singleton graph, except PlayerManager, which it builds new each
  // time.
  private static final class FragmentCImpl extends CNAApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference handed to ViewWithFragmentCBuilder so views created inside this fragment know
     * their fragment component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      // The Fragment argument itself is not stored; only the ancestor references are kept.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity, so a fragment and its activity expose the same fifteen
      // view-model keys.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each view inside this fragment gets a builder carrying all four ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty body: this fragment, and the four empty overrides after it, receive no members from
     * this component.
     */
    @Override
    public void injectAllNewsVerticalGridFragment(
        AllNewsVerticalGridFragment allNewsVerticalGridFragment) {
    }

    @Override
    public void injectAllShowsListVerticalGridFragment(
        AllShowsListVerticalGridFragment allShowsListVerticalGridFragment) {
    }

    @Override
    public void injectLiveBannerFragment(LiveBannerFragment liveBannerFragment) {
    }

    @Override
    public void injectPlayerFragment(PlayerFragment playerFragment) {
      // The remaining inject methods each forward to a private helper with the same name plus 2,
      // which sets members and returns the instance.
      injectPlayerFragment2(playerFragment);
    }

    @Override
    public void injectSeasonSelectionDialogFragment(
        SeasonSelectionDialogFragment seasonSelectionDialogFragment) {
    }

    @Override
    public void injectShowsSearchResultListFragment(
        ShowsSearchResultListFragment showsSearchResultListFragment) {
    }

    @Override
    public void injectTVScheduleCTAListFragment(TVScheduleCTAListFragment tVScheduleCTAListFragment) {
    }

    @Override
    public void injectDetailsFragment(DetailsFragment detailsFragment) {
      injectDetailsFragment2(detailsFragment);
    }

    @Override
    public void injectSeasonAllEpisodeFragment(SeasonAllEpisodeFragment seasonAllEpisodeFragment) {
      injectSeasonAllEpisodeFragment2(seasonAllEpisodeFragment);
    }

    @Override
    public void injectSeasonEpisodeFragment(SeasonEpisodeFragment seasonEpisodeFragment) {
      injectSeasonEpisodeFragment2(seasonEpisodeFragment);
    }

    @Override
    public void injectSeasonEpisodeSearchResultFragment(
        SeasonEpisodeSearchResultFragment seasonEpisodeSearchResultFragment) {
      injectSeasonEpisodeSearchResultFragment2(seasonEpisodeSearchResultFragment);
    }

    @Override
    public void injectSeasonEpisodeVerticalGridFragment(
        SeasonEpisodeVerticalGridFragment seasonEpisodeVerticalGridFragment) {
      injectSeasonEpisodeVerticalGridFragment2(seasonEpisodeVerticalGridFragment);
    }

    @Override
    public void injectNewsEpisodeFragment(NewsEpisodeFragment newsEpisodeFragment) {
      injectNewsEpisodeFragment2(newsEpisodeFragment);
    }

    @Override
    public void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
      injectForgotPasswordFragment2(forgotPasswordFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectParentHomeFragment(ParentHomeFragment parentHomeFragment) {
      injectParentHomeFragment2(parentHomeFragment);
    }

    @Override
    public void injectSignInFragment(SignInFragment signInFragment) {
      injectSignInFragment2(signInFragment);
    }

    @Override
    public void injectUserProfileFragment(UserProfileFragment userProfileFragment) {
      injectUserProfileFragment2(userProfileFragment);
    }

    @Override
    public void injectMyProfileFragment(MyProfileFragment myProfileFragment) {
      injectMyProfileFragment2(myProfileFragment);
    }

    @Override
    public void injectSignInOptionsFragment(SignInOptionsFragment signInOptionsFragment) {
      injectSignInOptionsFragment2(signInOptionsFragment);
    }

    @Override
    public void injectAllListFragment(AllListFragment allListFragment) {
      injectAllListFragment2(allListFragment);
    }

    @Override
    public void injectAllProgrammesFragment(AllProgrammesFragment allProgrammesFragment) {
      injectAllProgrammesFragment2(allProgrammesFragment);
    }

    @Override
    public void injectMyListBaseFragment(MyListBaseFragment myListBaseFragment) {
      injectMyListBaseFragment2(myListBaseFragment);
    }

    @Override
    public void injectNewsListFragment(NewsListFragment newsListFragment) {
      injectNewsListFragment2(newsListFragment);
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectSearchPopularRecentFragment(
        SearchPopularRecentFragment searchPopularRecentFragment) {
      injectSearchPopularRecentFragment2(searchPopularRecentFragment);
    }

    @Override
    public void injectSearchResultFragment(SearchResultFragment searchResultFragment) {
      injectSearchResultFragment2(searchResultFragment);
    }

    @Override
    public void injectShowsFragment(ShowsFragment showsFragment) {
      injectShowsFragment2(showsFragment);
    }

    @Override
    public void injectShowsParentFragment(ShowsParentFragment showsParentFragment) {
      injectShowsParentFragment2(showsParentFragment);
    }

    @Override
    public void injectShowsSearchFragment(ShowsSearchFragment showsSearchFragment) {
      injectShowsSearchFragment2(showsSearchFragment);
    }

    @Override
    public void injectSignUpFragment(SignUpFragment signUpFragment) {
      injectSignUpFragment2(signUpFragment);
    }

    @Override
    public void injectTVScheduleFragment(TVScheduleFragment tVScheduleFragment) {
      injectTVScheduleFragment2(tVScheduleFragment);
    }

    /**
     * PlayerManager is made new for each PlayerFragment injection through playerManager(), while
     * the coroutine scope, the three analytics objects and the dispatcher provider are
     * singleton-cached and shared with every other injected class.
     */
    private PlayerFragment injectPlayerFragment2(PlayerFragment instance) {
      PlayerFragment_MembersInjector.injectPlayerManager(instance, playerManager());
      PlayerFragment_MembersInjector.injectAnalyticsScope(instance, singletonCImpl.provideAnalyticsScopeProvider.get());
      PlayerFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      PlayerFragment_MembersInjector.injectGfkAnalytics(instance, singletonCImpl.provideGfkAnalyticsProvider.get());
      PlayerFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatchersProvider.get());
      return instance;
    }

    /**
     * The router is taken from activityCImpl, so this fragment navigates through the same
     * CNAAppRouter as its host activity.
     */
    private DetailsFragment injectDetailsFragment2(DetailsFragment instance) {
      DetailsFragment_MembersInjector.injectAppRouter(instance, activityCImpl.cNAAppRouterProvider.get());
      DetailsFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    private SeasonAllEpisodeFragment injectSeasonAllEpisodeFragment2(
        SeasonAllEpisodeFragment instance) {
      // Only analytics is injected; the value is the same cached object the application instance
      // receives.
      SeasonAllEpisodeFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    private SeasonEpisodeFragment injectSeasonEpisodeFragment2(SeasonEpisodeFragment instance) {
      SeasonEpisodeFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    private SeasonEpisodeSearchResultFragment injectSeasonEpisodeSearchResultFragment2(
        SeasonEpisodeSearchResultFragment instance) {
      // Router only; no analytics or dispatcher members are set for this fragment.
      SeasonEpisodeSearchResultFragment_MembersInjector.injectAppRouter(instance, activityCImpl.cNAAppRouterProvider.get());
      return instance;
    }

    private SeasonEpisodeVerticalGridFragment injectSeasonEpisodeVerticalGridFragment2(
        SeasonEpisodeVerticalGridFragment instance) {
      // Router only, shared with the host activity.
      SeasonEpisodeVerticalGridFragment_MembersInjector.injectAppRouter(instance, activityCImpl.cNAAppRouterProvider.get());
      return instance;
    }

    private NewsEpisodeFragment injectNewsEpisodeFragment2(NewsEpisodeFragment instance) {
      // Analytics is set before the router; the two are independent, so order has no effect here.
      NewsEpisodeFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      NewsEpisodeFragment_MembersInjector.injectAppRouter(instance, activityCImpl.cNAAppRouterProvider.get());
      return instance;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment2(ForgotPasswordFragment instance) {
      // Analytics and dispatcher provider, both from singleton caches.
      ForgotPasswordFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      ForgotPasswordFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatchersProvider.get());
      return instance;
    }

    /**
     * Four members; HomeFragment is the only fragment that also receives the cached
     * provideNewRelicAnalyticsProvider object, which otherwise goes only to the application
     * instance.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectDispatchers(instance, singletonCImpl.provideDispatchersProvider.get());
      HomeFragment_MembersInjector.injectAppRouter(instance, activityCImpl.cNAAppRouterProvider.get());
      HomeFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      HomeFragment_MembersInjector.injectNewRelics(instance, singletonCImpl.provideNewRelicAnalyticsProvider.get());
      return instance;
    }

    private ParentHomeFragment injectParentHomeFragment2(ParentHomeFragment instance) {
      // Router from the activity and analytics from the singleton.
      ParentHomeFragment_MembersInjector.injectAppRouter(instance, activityCImpl.cNAAppRouterProvider.get());
      ParentHomeFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    private SignInFragment injectSignInFragment2(SignInFragment instance) {
      // Analytics and dispatcher provider, both singleton-cached.
      SignInFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      SignInFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatchersProvider.get());
      return instance;
    }

    private UserProfileFragment injectUserProfileFragment2(UserProfileFragment instance) {
      // Analytics and dispatcher provider, both singleton-cached.
      UserProfileFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      UserProfileFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatchersProvider.get());
      return instance;
    }

    private MyProfileFragment injectMyProfileFragment2(MyProfileFragment instance) {
      // Analytics and dispatcher provider, both singleton-cached.
      MyProfileFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      MyProfileFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatchersProvider.get());
      return instance;
    }

    private SignInOptionsFragment injectSignInOptionsFragment2(SignInOptionsFragment instance) {
      // Analytics and dispatcher provider, both singleton-cached.
      SignInOptionsFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      SignInOptionsFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatchersProvider.get());
      return instance;
    }

    private AllListFragment injectAllListFragment2(AllListFragment instance) {
      // Router from the activity and analytics from the singleton.
      AllListFragment_MembersInjector.injectAppRouter(instance, activityCImpl.cNAAppRouterProvider.get());
      AllListFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    private AllProgrammesFragment injectAllProgrammesFragment2(AllProgrammesFragment instance) {
      // Router from the activity and analytics from the singleton.
      AllProgrammesFragment_MembersInjector.injectAppRouter(instance, activityCImpl.cNAAppRouterProvider.get());
      AllProgrammesFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    private MyListBaseFragment injectMyListBaseFragment2(MyListBaseFragment instance) {
      // Router only, shared with the host activity.
      MyListBaseFragment_MembersInjector.injectAppRouter(instance, activityCImpl.cNAAppRouterProvider.get());
      return instance;
    }

    private NewsListFragment injectNewsListFragment2(NewsListFragment instance) {
      // Analytics and router; same shared instances as the sibling list fragments receive.
      NewsListFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      NewsListFragment_MembersInjector.injectAppRouter(instance, activityCImpl.cNAAppRouterProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      // Analytics only.
      SearchFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    private SearchPopularRecentFragment injectSearchPopularRecentFragment2(
        SearchPopularRecentFragment instance) {
      // Analytics only.
      SearchPopularRecentFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      return instance;
    }

    private SearchResultFragment injectSearchResultFragment2(SearchResultFragment instance) {
      // Analytics and router, the router shared with the host activity.
      SearchResultFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      SearchResultFragment_MembersInjector.injectAppRouter(instance, activityCImpl.cNAAppRouterProvider.get());
      return instance;
    }

    private ShowsFragment injectShowsFragment2(ShowsFragment instance) {
      // Router, analytics and dispatcher provider; ShowsParentFragment below gets the same three.
      ShowsFragment_MembersInjector.injectAppRouter(instance, activityCImpl.cNAAppRouterProvider.get());
      ShowsFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      ShowsFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatchersProvider.get());
      return instance;
    }

    private ShowsParentFragment injectShowsParentFragment2(ShowsParentFragment instance) {
      // Same three members as ShowsFragment, from the same caches.
      ShowsParentFragment_MembersInjector.injectAppRouter(instance, activityCImpl.cNAAppRouterProvider.get());
      ShowsParentFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      ShowsParentFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatchersProvider.get());
      return instance;
    }

    private ShowsSearchFragment injectShowsSearchFragment2(ShowsSearchFragment instance) {
      // Analytics and dispatcher provider, both singleton-cached.
      ShowsSearchFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      ShowsSearchFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatchersProvider.get());
      return instance;
    }

    private SignUpFragment injectSignUpFragment2(SignUpFragment instance) {
      // Analytics and dispatcher provider, both singleton-cached.
      SignUpFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      SignUpFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatchersProvider.get());
      return instance;
    }

    private TVScheduleFragment injectTVScheduleFragment2(TVScheduleFragment instance) {
      // Analytics and dispatcher provider, both singleton-cached.
      TVScheduleFragment_MembersInjector.injectAdobeAnalytics(instance, singletonCImpl.provideAdobeAnalyticsProvider.get());
      TVScheduleFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.provideDispatchersProvider.get());
      return instance;
    }

    /**
     * Not cached: each call builds a new PlayerManager from the Context supplied by the
     * singleton's applicationContextModule, so two PlayerFragments never share one.
     */
    private PlayerManager playerManager() {
      return new PlayerManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }
  }

  // Collects the View for a view created inside a fragment; carries the fragment component in
  // addition to the three higher ancestors.
  private static final class ViewWithFragmentCBuilder implements CNAApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Null until view() is called; build() rejects it while null.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null View fails here immediately.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CNAApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // View-in-fragment component with no bindings or injection methods; it keeps its four ancestors
  // and does not store the View.
  private static final class ViewWithFragmentCImpl extends CNAApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Collects what a view-model component needs; a new one is made by ActivityCImpl for each
  // request, and only the SavedStateHandle is mandatory.
  private static final class ViewModelCBuilder implements CNAApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle() is called; build() rejects it while null.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null handles fail here with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // The lifecycle argument is accepted and discarded; nothing in this graph stores it.
      return this;
    }

    @Override
    public CNAApplication_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException when no SavedStateHandle was supplied.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  // One component per view-model request: fifteen uncached providers each build a new view model,
  // mixing app-wide singleton dependencies with repositories and use cases that the private
  // helpers create fresh for that view model.
  private static final class ViewModelCImpl extends CNAApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of these fifteen fields is filled in initialize() with ids 0 to 14 in declaration
     * order; none is wrapped in DoubleCheck, so every get() returns a new view model.
     */
    private Provider<DetailsViewModel> detailsViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<HomeActivityViewModel> homeActivityViewModelProvider;

    private Provider<HomeFragmentViewModel> homeFragmentViewModelProvider;

    private Provider<ListViewModel> listViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MyProfileViewModel> myProfileViewModelProvider;

    private Provider<NewsEpisodesViewModel> newsEpisodesViewModelProvider;

    private Provider<PlayerViewModel> playerViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ShowsFragmentViewModel> showsFragmentViewModelProvider;

    private Provider<ShowsSearchViewModel> showsSearchViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<TVScheduleViewModel> tVScheduleViewModelProvider;

    private Provider<UserProfileViewModel> userProfileViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Providers must exist before getHiltViewModelMap() is called, since the map reads these
      // fields directly.
      initialize(savedStateHandleParam);

    }

    /**
     * New repository per call, wrapping four singleton-cached services; HomeActivityViewModel
     * (case 2) and PlayerViewModel (case 8) each call it, so they receive separate repositories
     * that still share one DataStoreManager and the same API services.
     */
    private PlayerDataRepositoryImpl playerDataRepositoryImpl() {
      return new PlayerDataRepositoryImpl(singletonCImpl.provideDataStoreManagerProvider.get(), singletonCImpl.provideBookMarkServiceProvider.get(), singletonCImpl.provideAdobeApiServiceProvider.get(), singletonCImpl.provideUpNextServiceProvider.get());
    }

    /**
     * Called by both landingApiUseCaseImpl and carouselLandingApiUseCaseImpl, so one
     * HomeFragmentViewModel ends up holding two distinct LandingApiRepositoryImpl objects plus one
     * ComponentApiRepositoryImpl, all three over the single cached ApiServices.
     */
    private LandingApiRepositoryImpl landingApiRepositoryImpl() {
      return new LandingApiRepositoryImpl(singletonCImpl.provideLandingApiServiceProvider.get());
    }

    /**
     * Wraps a repository created for this call alone.
     */
    private LandingApiUseCaseImpl landingApiUseCaseImpl() {
      return new LandingApiUseCaseImpl(landingApiRepositoryImpl());
    }

    /**
     * Same ApiServices instance as the landing repository, but a separate repository object.
     */
    private ComponentApiRepositoryImpl componentApiRepositoryImpl() {
      return new ComponentApiRepositoryImpl(singletonCImpl.provideLandingApiServiceProvider.get());
    }

    private ComponentApiUseCaseImpl componentApiUseCaseImpl() {
      return new ComponentApiUseCaseImpl(componentApiRepositoryImpl());
    }

    /**
     * Gets its own new LandingApiRepositoryImpl, not the one inside landingApiUseCaseImpl().
     */
    private CarouselLandingApiUseCaseImpl carouselLandingApiUseCaseImpl() {
      return new CarouselLandingApiUseCaseImpl(landingApiRepositoryImpl());
    }

    /**
     * Wraps the cached ContentDataApiService; used only through contentDataApiUseCaseImpl() for
     * PlayerViewModel.
     */
    private ContentDataApiRepositoryImpl contentDataApiRepositoryImpl() {
      return new ContentDataApiRepositoryImpl(singletonCImpl.provideContentApiServiceProvider.get());
    }

    private ContentDataApiUseCaseImpl contentDataApiUseCaseImpl() {
      return new ContentDataApiUseCaseImpl(contentDataApiRepositoryImpl());
    }

    /**
     * Shows-screen counterpart of the home landing helper: a new repository over the shared
     * ApiServices.
     */
    private ShowsLandingApiRepositoryImpl showsLandingApiRepositoryImpl() {
      return new ShowsLandingApiRepositoryImpl(singletonCImpl.provideLandingApiServiceProvider.get());
    }

    /**
     * Wraps a fresh shows landing repository; used only by ShowsFragmentViewModel.
     */
    private ShowsLandingApiUseCaseImpl showsLandingApiUseCaseImpl() {
      return new ShowsLandingApiUseCaseImpl(showsLandingApiRepositoryImpl());
    }

    /**
     * New repository over the shared ApiServices for shows components.
     */
    private ShowsComponentApiRepositoryImpl showsComponentApiRepositoryImpl() {
      return new ShowsComponentApiRepositoryImpl(singletonCImpl.provideLandingApiServiceProvider.get());
    }

    /**
     * Wraps a fresh shows component repository; used only by ShowsFragmentViewModel.
     */
    private ShowsComponentApiUseCaseImpl showsComponentApiUseCaseImpl() {
      return new ShowsComponentApiUseCaseImpl(showsComponentApiRepositoryImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // The id passed here is the only link to a case in SwitchingProvider.get(); giving a field
      // the wrong id would make it hand back a different view model under this key.
      this.detailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.homeActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.homeFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.listViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.myProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.newsEpisodesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.playerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.showsFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.showsSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.tVScheduleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.userProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names matching the fifteen in
      // ActivityCImpl.getViewModelKeys; values are cast to raw Provider because a Provider of a
      // subclass is not a Provider<ViewModel> in Java generics. The size 15 is only a capacity
      // hint, and build() throws if any key is put twice.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(15).put("com.zennoren.cna.screen.details.viewmodel.DetailsViewModel", ((Provider) detailsViewModelProvider)).put("com.zennoren.cna.screen.forgotpassword.ForgotPasswordViewModel", ((Provider) forgotPasswordViewModelProvider)).put("com.zennoren.cna.screen.home.viewmodel.HomeActivityViewModel", ((Provider) homeActivityViewModelProvider)).put("com.zennoren.cna.screen.home.viewmodel.HomeFragmentViewModel", ((Provider) homeFragmentViewModelProvider)).put("com.zennoren.cna.screen.profile.viewmodel.ListViewModel", ((Provider) listViewModelProvider)).put("com.zennoren.cna.screen.login.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.zennoren.cna.screen.profile.viewmodel.MyProfileViewModel", ((Provider) myProfileViewModelProvider)).put("com.zennoren.cna.screen.episodes.viewmodel.NewsEpisodesViewModel", ((Provider) newsEpisodesViewModelProvider)).put("com.app.cna.player.ui.PlayerViewModel", ((Provider) playerViewModelProvider)).put("com.zennoren.cna.screen.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.zennoren.cna.screen.shows.viewmodel.ShowsFragmentViewModel", ((Provider) showsFragmentViewModelProvider)).put("com.zennoren.cna.screen.showsearch.viewmodel.ShowsSearchViewModel", ((Provider) showsSearchViewModelProvider)).put("com.zennoren.cna.screen.signup.viewmodel.SignUpViewModel", ((Provider) signUpViewModelProvider)).put("com.zennoren.cna.screen.tvschedule.viewmodel.TVScheduleViewModel", ((Provider) tVScheduleViewModelProvider)).put("com.zennoren.cna.screen.profile.viewmodel.UserProfileViewModel", ((Provider) userProfileViewModelProvider)).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No view model is registered for assisted creation in this graph, so the map is always
      // empty.
      return ImmutableMap.<String, Object>of();
    }

    /**
     * Builds view models by id; unlike the activity and singleton versions it is never wrapped in
     * DoubleCheck, so each get() runs a constructor.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.zennoren.cna.screen.details.viewmodel.DetailsViewModel 
          // Receives both a fresh DetailsUseCaseImpl, which wraps a new DetailsRepositoryImpl, and
          // the cached DetailsRepository from singleton case 10; these are two different
          // repository objects.
          return (T) new DetailsViewModel(singletonCImpl.provideLandingApiServiceProvider.get(), singletonCImpl.detailsUseCaseImpl(), singletonCImpl.provideDetailsRepositoryProvider.get(), singletonCImpl.provideDispatchersProvider.get(), singletonCImpl.bindNetworkTracker$common_releaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideAlgoliaIndexProvider.get(), singletonCImpl.provideDataStoreManagerProvider.get());

          case 1: // com.zennoren.cna.screen.forgotpassword.ForgotPasswordViewModel 
          // Application comes straight from applicationContextModule on each construction rather
          // than from a cached provider.
          return (T) new ForgotPasswordViewModel(singletonCImpl.provideDispatchersProvider.get(), singletonCImpl.provideForgotPasswordRepositoryProvider.get(), singletonCImpl.bindNetworkTracker$common_releaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 2: // com.zennoren.cna.screen.home.viewmodel.HomeActivityViewModel 
          // The PlayerDataRepositoryImpl here is created for this view model alone; user-profile
          // and token repositories are the shared singletons.
          return (T) new HomeActivityViewModel(singletonCImpl.provideDispatchersProvider.get(), singletonCImpl.provideUserProfileRepositoryProvider.get(), singletonCImpl.provideNewTokenRepositoryProvider.get(), viewModelCImpl.playerDataRepositoryImpl(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 3: // com.zennoren.cna.screen.home.viewmodel.HomeFragmentViewModel 
          // Pulls three use cases built at this moment, which between them create three new
          // repositories, plus the cached HomeRepository and network tracker.
          return (T) new HomeFragmentViewModel(viewModelCImpl.landingApiUseCaseImpl(), viewModelCImpl.componentApiUseCaseImpl(), singletonCImpl.provideDispatchersProvider.get(), viewModelCImpl.carouselLandingApiUseCaseImpl(), singletonCImpl.bindNetworkTracker$common_releaseProvider.get(), singletonCImpl.provideHomeRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 4: // com.zennoren.cna.screen.profile.viewmodel.ListViewModel 
          // Shares the cached IndexProvider with Details, NewsEpisodes, ShowsSearch and Search
          // view models and with HomeRepository.
          return (T) new ListViewModel(singletonCImpl.provideUserProfileRepositoryProvider.get(), singletonCImpl.provideDispatchersProvider.get(), singletonCImpl.provideAlgoliaIndexProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 5: // com.zennoren.cna.screen.login.viewmodel.LoginViewModel 
          // The UserLoginUseCase is cached app-wide, so every LoginViewModel talks to the same use
          // case and LoginRepositoryImpl.
          return (T) new LoginViewModel(singletonCImpl.provideDispatchersProvider.get(), singletonCImpl.provideUseLoginUseCaseProvider.get(), singletonCImpl.provideUserProfileRepositoryProvider.get(), singletonCImpl.bindNetworkTracker$common_releaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 6: // com.zennoren.cna.screen.profile.viewmodel.MyProfileViewModel 
          // Only two dependencies and no Application argument.
          return (T) new MyProfileViewModel(singletonCImpl.provideDispatchersProvider.get(), singletonCImpl.provideUserProfileRepositoryProvider.get());

          case 7: // com.zennoren.cna.screen.episodes.viewmodel.NewsEpisodesViewModel 
          // Repository, tracker and index are the shared singleton instances.
          return (T) new NewsEpisodesViewModel(singletonCImpl.provideDispatchersProvider.get(), singletonCImpl.provideNewsEpisodesRepositoryProvider.get(), singletonCImpl.bindNetworkTracker$common_releaseProvider.get(), singletonCImpl.provideAlgoliaIndexProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 8: // com.app.cna.player.ui.PlayerViewModel 
          // The TVScheduleRepositoryImpl is the same cached object TVScheduleViewModel receives,
          // while the use case and PlayerDataRepositoryImpl are new.
          return (T) new PlayerViewModel(viewModelCImpl.contentDataApiUseCaseImpl(), singletonCImpl.provideTVScheduleRepositoryProvider.get(), viewModelCImpl.playerDataRepositoryImpl(), singletonCImpl.provideDispatchersProvider.get(), singletonCImpl.bindNetworkTracker$common_releaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 9: // com.zennoren.cna.screen.search.SearchViewModel 
          // Unlike the others it receives the Context from
          // ApplicationContextModule_ProvideContextFactory rather than the Application object.
          return (T) new SearchViewModel(singletonCImpl.provideDispatchersProvider.get(), singletonCImpl.provideSearchRepositoryProvider.get(), singletonCImpl.bindNetworkTracker$common_releaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAlgoliaIndexProvider.get());

          case 10: // com.zennoren.cna.screen.shows.viewmodel.ShowsFragmentViewModel 
          return (T) new ShowsFragmentViewModel(viewModelCImpl.showsLandingApiUseCaseImpl(), viewModelCImpl.showsComponentApiUseCaseImpl(), singletonCImpl.provideDispatchersProvider.get(), singletonCImpl.bindNetworkTracker$common_releaseProvider.get(), singletonCImpl.provideShowsRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 11: // com.zennoren.cna.screen.showsearch.viewmodel.ShowsSearchViewModel 
          // The SearchShowsListingUseCaseImpl is new per view model but wraps the cached
          // SearchShowsListingRepository.
          return (T) new ShowsSearchViewModel(singletonCImpl.searchShowsListingUseCaseImpl(), singletonCImpl.provideDispatchersProvider.get(), singletonCImpl.bindNetworkTracker$common_releaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideShowsSearchRepositoryProvider.get(), singletonCImpl.provideAlgoliaIndexProvider.get());

          case 12: // com.zennoren.cna.screen.signup.viewmodel.SignUpViewModel 
          // Takes the cached ApiServices directly as well as the signup and user-profile
          // repositories.
          return (T) new SignUpViewModel(singletonCImpl.provideLandingApiServiceProvider.get(), singletonCImpl.provideSignUpRepositoryProvider.get(), singletonCImpl.provideDispatchersProvider.get(), singletonCImpl.provideUserProfileRepositoryProvider.get(), singletonCImpl.bindNetworkTracker$common_releaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 13: // com.zennoren.cna.screen.tvschedule.viewmodel.TVScheduleViewModel 
          // Shares the cached TV schedule repository with PlayerViewModel.
          return (T) new TVScheduleViewModel(singletonCImpl.provideDispatchersProvider.get(), singletonCImpl.provideTVScheduleRepositoryProvider.get(), singletonCImpl.bindNetworkTracker$common_releaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 14: // com.zennoren.cna.screen.profile.viewmodel.UserProfileViewModel 
          // All four arguments are shared or application-level; nothing is created for this view
          // model alone.
          return (T) new UserProfileViewModel(singletonCImpl.provideDispatchersProvider.get(), singletonCImpl.provideUserProfileRepositoryProvider.get(), singletonCImpl.bindNetworkTracker$common_releaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Any id outside 0 to 14 lands here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Needs nothing to build: savedStateHandleHolder is accepted and dropped, so build() always
  // succeeds.
  private static final class ActivityRetainedCBuilder implements CNAApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      // The holder is ignored; no field records it.
      return this;
    }

    @Override
    public CNAApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // Sits between the singleton root and the activity components and owns one
  // ActivityRetainedLifecycle; every ActivityCBuilder it hands out carries this instance.
  private static final class ActivityRetainedCImpl extends CNAApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Raw Provider, so getActivityRetainedLifecycle() has to cast the result.
     */
    private Provider lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Fills lifecycleProvider before any caller can ask for the lifecycle.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck keeps the first lifecycle object, so repeated calls on this component return
      // the same one; a different retained component gets its own.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component created from here shares this retained component and its
      // lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Cast is required because the provider field is raw; the object always comes from case 0.
      return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    /**
     * Retained-level switching provider with a single binding, id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Obtained from a static factory call; caching happens in the DoubleCheck around this
          // provider.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 lands here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Collects the Service for a service component; build() refuses a missing one.
  private static final class ServiceCBuilder implements CNAApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until service() is called.
     */
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null services fail here with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CNAApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Service component with no bindings or injection methods; the Service argument is not stored.
  private static final class ServiceCImpl extends CNAApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root component: holds the four module instances and thirty-five bindings, each built lazily on
  // first use; every other component reaches them through its singletonCImpl reference, so
  // anything cached here is shared app-wide.
  private static final class SingletonCImpl extends CNAApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final DispatcherProviderModule dispatcherProviderModule;

    private final UserLoginUseCaseModule userLoginUseCaseModule;

    private final PlayerRepositoryModule playerRepositoryModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Uncached provider that makes a new CnaNetworkConfig per call; it is read only by
     * bindNetworkConfig$app_releaseProvider, whose DoubleCheck turns it into one shared
     * NetworkConfig.
     */
    private Provider<CnaNetworkConfig> cnaNetworkConfigProvider;

    private Provider<NetworkConfig> bindNetworkConfig$app_releaseProvider;

    /**
     * Same pattern as the network config: uncached here, cached through
     * bindAppConfig$app_releaseProvider.
     */
    private Provider<CnaAppConfig> cnaAppConfigProvider;

    private Provider<AppConfig> bindAppConfig$app_releaseProvider;

    /**
     * Uncached creator read only through bindServiceCreator$network_releaseProvider, which caches
     * it; every API service in the graph is produced through that one cached creator.
     */
    private Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

    private Provider<ApiServiceCreator> bindServiceCreator$network_releaseProvider;

    private Provider<AdobeAnalyticAPIService> provideAdobeApiServiceProvider;

    private Provider<AdobeBaseAnalytics> provideAdobeAnalyticsProvider;

    private Provider<NewRelicBaseAnalytics> provideNewRelicAnalyticsProvider;

    /**
     * The most widely shared binding: activities, fragments, repositories and nearly every view
     * model receive this one instance.
     */
    private Provider<DispatcherProvider> provideDispatchersProvider;

    private Provider<CoroutineScope> provideAnalyticsScopeProvider;

    private Provider<GfkBaseAnalytics> provideGfkAnalyticsProvider;

    private Provider<ApiServices> provideLandingApiServiceProvider;

    private Provider<DetailsRepository> provideDetailsRepositoryProvider;

    /**
     * Uncached tracker read only through bindNetworkTracker$common_releaseProvider, which caches a
     * single NetworkStatusTracker for all view models.
     */
    private Provider<NetworkStatusTrackerImpl> networkStatusTrackerImplProvider;

    private Provider<NetworkStatusTracker> bindNetworkTracker$common_releaseProvider;

    /**
     * First link of a three-step chain: ApplicationID feeds ClientSearch, which feeds
     * IndexProvider.
     */
    private Provider<ApplicationID> provideAlgoliaApplicationIDProvider;

    private Provider<ClientSearch> provideAlgoliaClientSearchProvider;

    private Provider<IndexProvider> provideAlgoliaIndexProvider;

    private Provider<DataStoreManager> provideDataStoreManagerProvider;

    private Provider<UserLoginApiService> provideLoginApiServiceProvider;

    private Provider<ForgotPasswordRepository> provideForgotPasswordRepositoryProvider;

    private Provider<MeIdAPIService> provideMeIdAPIServiceProvider;

    private Provider<UserProfileRepository> provideUserProfileRepositoryProvider;

    private Provider<NewTokenRepository> provideNewTokenRepositoryProvider;

    private Provider<AddToMyListDataApiService> provideBookMarkServiceProvider;

    private Provider<UpNextDataApiService> provideUpNextServiceProvider;

    private Provider<TVScheduleApiService> provideTVScheduleApiServiceProvider;

    private Provider<HomeRepository> provideHomeRepositoryProvider;

    private Provider<UserLoginUseCase> provideUseLoginUseCaseProvider;

    private Provider<NewsEpisodesRepository> provideNewsEpisodesRepositoryProvider;

    private Provider<ContentDataApiService> provideContentApiServiceProvider;

    private Provider<TVScheduleRepositoryImpl> provideTVScheduleRepositoryProvider;

    private Provider<SearchRepository> provideSearchRepositoryProvider;

    private Provider<ShowsRepository> provideShowsRepositoryProvider;

    private Provider<SearchShowsListingRepository> provideSearchShowsRepositoryProvider;

    private Provider<ShowsSearchRepository> provideShowsSearchRepositoryProvider;

    private Provider<UserSignupApiService> provideUserLoginApiServiceProvider;

    private Provider<SignUpRepository> provideSignUpRepositoryProvider;

    /**
     * Stores the four modules and wires providers; no dependency object is created during
     * construction.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DispatcherProviderModule dispatcherProviderModuleParam,
        PlayerRepositoryModule playerRepositoryModuleParam,
        UserLoginUseCaseModule userLoginUseCaseModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.dispatcherProviderModule = dispatcherProviderModuleParam;
      this.userLoginUseCaseModule = userLoginUseCaseModuleParam;
      this.playerRepositoryModule = playerRepositoryModuleParam;


      // initialize assigns every provider field; those fields are only read inside get() calls, so
      // nothing is built until a consumer asks.
      initialize(applicationContextModuleParam, dispatcherProviderModuleParam, playerRepositoryModuleParam, userLoginUseCaseModuleParam);

    }

    /**
     * New on each call and distinct from the cached DetailsRepository built in case 10, even
     * though both take the same two services.
     */
    private DetailsRepositoryImpl detailsRepositoryImpl() {
      return new DetailsRepositoryImpl(provideLandingApiServiceProvider.get(), provideAdobeApiServiceProvider.get());
    }

    /**
     * Each call wraps a fresh DetailsRepositoryImpl; used by DetailsViewModel construction.
     */
    private DetailsUseCaseImpl detailsUseCaseImpl() {
      return new DetailsUseCaseImpl(detailsRepositoryImpl());
    }

    /**
     * Called only from case 25, whose result is cached, so in practice one LoginRepositoryImpl
     * lives inside the shared UserLoginUseCase.
     */
    private LoginRepositoryImpl loginRepositoryImpl() {
      return new LoginRepositoryImpl(provideLoginApiServiceProvider.get());
    }

    /**
     * New use case per call over the cached SearchShowsListingRepository.
     */
    private SearchShowsListingUseCaseImpl searchShowsListingUseCaseImpl() {
      return new SearchShowsListingUseCaseImpl(provideSearchShowsRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final DispatcherProviderModule dispatcherProviderModuleParam,
        final PlayerRepositoryModule playerRepositoryModuleParam,
        final UserLoginUseCaseModule userLoginUseCaseModuleParam) {
      // Providers are assigned roughly dependency-first, but the order here is not load-bearing:
      // SwitchingProvider reads sibling fields only when get() runs, by which time every field is
      // set.
      this.cnaNetworkConfigProvider = new SwitchingProvider<>(singletonCImpl, 3);
      // The raw cast lets the provider of the concrete class stand in for the NetworkConfig
      // interface; DoubleCheck then caches the single instance.
      this.bindNetworkConfig$app_releaseProvider = DoubleCheck.provider((Provider) cnaNetworkConfigProvider);
      this.cnaAppConfigProvider = new SwitchingProvider<>(singletonCImpl, 4);
      this.bindAppConfig$app_releaseProvider = DoubleCheck.provider((Provider) cnaAppConfigProvider);
      this.retrofitServiceCreatorProvider = new SwitchingProvider<>(singletonCImpl, 2);
      this.bindServiceCreator$network_releaseProvider = DoubleCheck.provider((Provider) retrofitServiceCreatorProvider);
      // Shared by the analytics object and by nearly every repository binding below.
      this.provideAdobeApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AdobeAnalyticAPIService>(singletonCImpl, 1));
      // Worked trace of the first get(): case 0 asks provideAdobeApiServiceProvider (case 1),
      // which asks the service creator (case 2), which asks NetworkConfig (case 3) and AppConfig
      // (case 4); five objects are built and cached, and later calls from any component reuse
      // them.
      this.provideAdobeAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<AdobeBaseAnalytics>(singletonCImpl, 0));
      this.provideNewRelicAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<NewRelicBaseAnalytics>(singletonCImpl, 5));
      // Id 6 calls an instance method on the stored dispatcherProviderModule, so this is where the
      // builder's module choice takes effect.
      this.provideDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<DispatcherProvider>(singletonCImpl, 6));
      this.provideAnalyticsScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 7));
      this.provideGfkAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<GfkBaseAnalytics>(singletonCImpl, 8));
      this.provideLandingApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiServices>(singletonCImpl, 9));
      this.provideDetailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DetailsRepository>(singletonCImpl, 10));
      this.networkStatusTrackerImplProvider = new SwitchingProvider<>(singletonCImpl, 11);
      // Raw cast to the NetworkStatusTracker interface, cached once for the whole app.
      this.bindNetworkTracker$common_releaseProvider = DoubleCheck.provider((Provider) networkStatusTrackerImplProvider);
      // Ids 14, 13 and 12 form a chain: the index (12) needs the client (13), and the client needs
      // the ApplicationID (14) plus an API key fetched by a direct static call when the client is
      // first built.
      this.provideAlgoliaApplicationIDProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationID>(singletonCImpl, 14));
      this.provideAlgoliaClientSearchProvider = DoubleCheck.provider(new SwitchingProvider<ClientSearch>(singletonCImpl, 13));
      this.provideAlgoliaIndexProvider = DoubleCheck.provider(new SwitchingProvider<IndexProvider>(singletonCImpl, 12));
      this.provideDataStoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreManager>(singletonCImpl, 15));
      // The login API service is shared by the forgot-password, user-profile and new-token
      // repositories and by the login repository.
      this.provideLoginApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserLoginApiService>(singletonCImpl, 17));
      this.provideForgotPasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ForgotPasswordRepository>(singletonCImpl, 16));
      this.provideMeIdAPIServiceProvider = DoubleCheck.provider(new SwitchingProvider<MeIdAPIService>(singletonCImpl, 19));
      this.provideUserProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserProfileRepository>(singletonCImpl, 18));
      this.provideNewTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewTokenRepository>(singletonCImpl, 20));
      // Bookmark and up-next services are consumed only by PlayerDataRepositoryImpl in the
      // view-model component.
      this.provideBookMarkServiceProvider = DoubleCheck.provider(new SwitchingProvider<AddToMyListDataApiService>(singletonCImpl, 21));
      this.provideUpNextServiceProvider = DoubleCheck.provider(new SwitchingProvider<UpNextDataApiService>(singletonCImpl, 22));
      // TVScheduleApiService is shared by HomeRepository (id 23) and the TV schedule repository
      // (id 28).
      this.provideTVScheduleApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<TVScheduleApiService>(singletonCImpl, 24));
      this.provideHomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HomeRepository>(singletonCImpl, 23));
      this.provideUseLoginUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<UserLoginUseCase>(singletonCImpl, 25));
      this.provideNewsEpisodesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewsEpisodesRepository>(singletonCImpl, 26));
      this.provideContentApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ContentDataApiService>(singletonCImpl, 27));
      // Cached as the concrete TVScheduleRepositoryImpl type, not an interface.
      this.provideTVScheduleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TVScheduleRepositoryImpl>(singletonCImpl, 28));
      this.provideSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(singletonCImpl, 29));
      this.provideShowsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShowsRepository>(singletonCImpl, 30));
      this.provideSearchShowsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchShowsListingRepository>(singletonCImpl, 31));
      this.provideShowsSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ShowsSearchRepository>(singletonCImpl, 32));
      // The signup API service (34) is set up before the signup repository (33) that consumes it.
      this.provideUserLoginApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserSignupApiService>(singletonCImpl, 34));
      this.provideSignUpRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SignUpRepository>(singletonCImpl, 33));
    }

    @Override
    public void injectCNAApplication(CNAApplication cNAApplication) {
      // Delegates to the helper that sets the two analytics members on the application instance.
      injectCNAApplication2(cNAApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No Boolean values are contributed, so the returned set is always empty.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new retained-component builder per call; each resulting retained component gets its own
      // lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new service-component builder per call.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * The application receives the same cached analytics objects that fragments and activities
     * receive.
     */
    private CNAApplication injectCNAApplication2(CNAApplication instance) {
      CNAApplication_MembersInjector.injectAdobeAnalytics(instance, provideAdobeAnalyticsProvider.get());
      CNAApplication_MembersInjector.injectNewRelic(instance, provideNewRelicAnalyticsProvider.get());
      return instance;
    }

    /**
     * One class serves all thirty-five singleton bindings; get() has no cache of its own and reads
     * dependencies through singletonCImpl fields, so cached siblings are reused instead of
     * rebuilt.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.app.cna.analytics.adobe.AdobeBaseAnalytics 
          // Depends only on the cached API service from case 1.
          return (T) AnalyticsModule_ProvideAdobeAnalyticsFactory.provideAdobeAnalytics(singletonCImpl.provideAdobeApiServiceProvider.get());

          case 1: // com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService 
          // Built from the shared service creator and network config.
          return (T) AnalyticsModule_ProvideAdobeApiServiceFactory.provideAdobeApiService(singletonCImpl.bindServiceCreator$network_releaseProvider.get(), singletonCImpl.bindNetworkConfig$app_releaseProvider.get());

          case 2: // com.app.cna.network.creator.RetrofitServiceCreator 
          // Needs both configs; this is the only place the cached AppConfig is read.
          return (T) new RetrofitServiceCreator(singletonCImpl.bindNetworkConfig$app_releaseProvider.get(), singletonCImpl.bindAppConfig$app_releaseProvider.get());

          case 3: // com.zennoren.cna.config.CnaNetworkConfig 
          // No dependencies; cached only through the bind wrapper.
          return (T) new CnaNetworkConfig();

          case 4: // com.zennoren.cna.config.CnaAppConfig 
          // No dependencies; cached only through the bind wrapper.
          return (T) new CnaAppConfig();

          case 5: // com.app.cna.analytics.newRelic.NewRelicBaseAnalytics 
          // No dependencies; static factory call.
          return (T) AnalyticsModule_ProvideNewRelicAnalyticsFactory.provideNewRelicAnalytics();

          case 6: // com.app.cna.common.corotineDispatchers.DispatcherProvider 
          // Instance call on the module chosen by the builder, default or supplied.
          return (T) DispatcherProviderModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(singletonCImpl.dispatcherProviderModule);

          case 7: // kotlinx.coroutines.CoroutineScope 
          // No dependencies; the resulting scope is cached and handed to PlayerFragment.
          return (T) AnalyticsModule_ProvideAnalyticsScopeFactory.provideAnalyticsScope();

          case 8: // com.app.cna.analytics.gfk.GfkBaseAnalytics 
          // Needs the Context from applicationContextModule.
          return (T) AnalyticsModule_ProvideGfkAnalyticsFactory.provideGfkAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.zennoren.cna.config.network.ApiServices 
          // Unlike most API services here, made from the service creator alone without the network
          // config.
          return (T) RepositoryModule_ProvideLandingApiServiceFactory.provideLandingApiService(singletonCImpl.bindServiceCreator$network_releaseProvider.get());

          case 10: // com.zennoren.cna.screen.details.repository.DetailsRepository 
          // Same two inputs as detailsRepositoryImpl(), but this result is cached and is a
          // separate object.
          return (T) RepositoryModule_ProvideDetailsRepositoryFactory.provideDetailsRepository(singletonCImpl.provideLandingApiServiceProvider.get(), singletonCImpl.provideAdobeApiServiceProvider.get());

          case 11: // com.app.cna.common.networktracker.NetworkStatusTrackerImpl 
          // Takes the Context from applicationContextModule; wrapped as a single tracker by the
          // bind provider.
          return (T) new NetworkStatusTrackerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.zennoren.cna.algolia.IndexProvider 
          // Needs the cached ClientSearch, so the first index request also builds the client and
          // ApplicationID.
          return (T) RepositoryModule_ProvideAlgoliaIndexFactory.provideAlgoliaIndex(singletonCImpl.provideAlgoliaClientSearchProvider.get());

          case 13: // com.algolia.search.client.ClientSearch 
          // The API key is obtained by a static call each time this case runs, which happens once
          // because the client is cached.
          return (T) RepositoryModule_ProvideAlgoliaClientSearchFactory.provideAlgoliaClientSearch(singletonCImpl.provideAlgoliaApplicationIDProvider.get(), RepositoryModule_ProvideAlgoliaApiKeyFactory.provideAlgoliaApiKey());

          case 14: // com.algolia.search.model.ApplicationID 
          // No dependencies; static factory call.
          return (T) RepositoryModule_ProvideAlgoliaApplicationIDFactory.provideAlgoliaApplicationID();

          case 15: // com.app.cna.common.datastore.DataStoreManager 
          // Needs the Context; the resulting DataStoreManager is shared by the user-profile, home
          // and search repositories and each PlayerDataRepositoryImpl.
          return (T) CommonAppModule_ProvideDataStoreManagerFactory.provideDataStoreManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // com.zennoren.cna.screen.forgotpassword.repository.ForgotPasswordRepository 
          // Shares the cached login API service with the user-profile and token repositories.
          return (T) RepositoryModule_ProvideForgotPasswordRepositoryFactory.provideForgotPasswordRepository(singletonCImpl.provideLoginApiServiceProvider.get(), singletonCImpl.provideAdobeApiServiceProvider.get());

          case 17: // com.zennoren.cna.screen.login.data.api.UserLoginApiService 
          // Made from the shared creator and network config.
          return (T) UserLoginApiModule_ProvideLoginApiServiceFactory.provideLoginApiService(singletonCImpl.bindServiceCreator$network_releaseProvider.get(), singletonCImpl.bindNetworkConfig$app_releaseProvider.get());

          case 18: // com.zennoren.cna.screen.profile.repository.UserProfileRepository 
          // Four cached inputs; building it may trigger the first construction of
          // DataStoreManager, the login service and the service behind
          // provideMeIdAPIServiceProvider.
          return (T) RepositoryModule_ProvideUserProfileRepositoryFactory.provideUserProfileRepository(singletonCImpl.provideDataStoreManagerProvider.get(), singletonCImpl.provideLoginApiServiceProvider.get(), singletonCImpl.provideAdobeApiServiceProvider.get(), singletonCImpl.provideMeIdAPIServiceProvider.get());

          case 19: // com.example.analytics.meId.api.MeIdAPIService 
          // Made from the shared creator and network config.
          return (T) AnalyticsModule_ProvideMeIdAPIServiceFactory.provideMeIdAPIService(singletonCImpl.bindServiceCreator$network_releaseProvider.get(), singletonCImpl.bindNetworkConfig$app_releaseProvider.get());

          case 20: // com.zennoren.cna.screen.home.domain.repository.NewTokenRepository 
          // Combines the login API service with the shared dispatcher provider.
          return (T) RepositoryModule_ProvideNewTokenRepositoryFactory.provideNewTokenRepository(singletonCImpl.provideLoginApiServiceProvider.get(), singletonCImpl.provideDispatchersProvider.get());

          case 21: // com.app.cna.player.data.api.AddToMyListDataApiService 
          // Made from the shared creator and network config.
          return (T) ContentDataApiModule_ProvideBookMarkServiceFactory.provideBookMarkService(singletonCImpl.bindServiceCreator$network_releaseProvider.get(), singletonCImpl.bindNetworkConfig$app_releaseProvider.get());

          case 22: // com.app.cna.player.data.api.UpNextDataApiService 
          // Made from the shared creator and network config.
          return (T) ContentDataApiModule_ProvideUpNextServiceFactory.provideUpNextService(singletonCImpl.bindServiceCreator$network_releaseProvider.get(), singletonCImpl.bindNetworkConfig$app_releaseProvider.get());

          case 23: // com.zennoren.cna.screen.home.domain.repository.HomeRepository 
          // Five cached inputs, the most of any binding here, including the TV schedule service
          // also used in case 28.
          return (T) RepositoryModule_ProvideHomeRepositoryFactory.provideHomeRepository(singletonCImpl.provideDataStoreManagerProvider.get(), singletonCImpl.provideAlgoliaIndexProvider.get(), singletonCImpl.provideAdobeApiServiceProvider.get(), singletonCImpl.provideLandingApiServiceProvider.get(), singletonCImpl.provideTVScheduleApiServiceProvider.get());

          case 24: // com.app.cna.player.data.api.TVScheduleApiService 
          // Made from the shared creator and network config.
          return (T) ContentDataApiModule_ProvideTVScheduleApiServiceFactory.provideTVScheduleApiService(singletonCImpl.bindServiceCreator$network_releaseProvider.get(), singletonCImpl.bindNetworkConfig$app_releaseProvider.get());

          case 25: // com.zennoren.cna.screen.login.domain.usecase.UserLoginUseCase 
          // Uses the stored userLoginUseCaseModule instance and a LoginRepositoryImpl created for
          // this call.
          return (T) UserLoginUseCaseModule_ProvideUseLoginUseCaseFactory.provideUseLoginUseCase(singletonCImpl.userLoginUseCaseModule, singletonCImpl.loginRepositoryImpl());

          case 26: // com.zennoren.cna.screen.episodes.repository.NewsEpisodesRepository 
          // Needs only the cached API service from case 1.
          return (T) RepositoryModule_ProvideNewsEpisodesRepositoryFactory.provideNewsEpisodesRepository(singletonCImpl.provideAdobeApiServiceProvider.get());

          case 27: // com.app.cna.player.data.api.ContentDataApiService 
          // Made from the service creator alone, like ApiServices in case 9.
          return (T) ContentDataApiModule_ProvideContentApiServiceFactory.provideContentApiService(singletonCImpl.bindServiceCreator$network_releaseProvider.get());

          case 28: // com.app.cna.player.data.repositoryImpl.TVScheduleRepositoryImpl 
          // Uses the stored playerRepositoryModule; its three service inputs are all cached.
          return (T) PlayerRepositoryModule_ProvideTVScheduleRepositoryFactory.provideTVScheduleRepository(singletonCImpl.playerRepositoryModule, singletonCImpl.provideContentApiServiceProvider.get(), singletonCImpl.provideAdobeApiServiceProvider.get(), singletonCImpl.provideTVScheduleApiServiceProvider.get());

          case 29: // com.zennoren.cna.screen.search.repository.SearchRepository 
          // Four cached inputs, including the dispatcher provider and DataStoreManager.
          return (T) RepositoryModule_ProvideSearchRepositoryFactory.provideSearchRepository(singletonCImpl.provideLandingApiServiceProvider.get(), singletonCImpl.provideDispatchersProvider.get(), singletonCImpl.provideDataStoreManagerProvider.get(), singletonCImpl.provideAdobeApiServiceProvider.get());

          case 30: // com.zennoren.cna.screen.shows.repository.ShowsRepository 
          // Two cached inputs.
          return (T) RepositoryModule_ProvideShowsRepositoryFactory.provideShowsRepository(singletonCImpl.provideAdobeApiServiceProvider.get(), singletonCImpl.provideLandingApiServiceProvider.get());

          case 31: // com.zennoren.cna.screen.showsearch.domain.repository.SearchShowsListingRepository 
          // Only the shared ApiServices.
          return (T) RepositoryModule_ProvideSearchShowsRepositoryFactory.provideSearchShowsRepository(singletonCImpl.provideLandingApiServiceProvider.get());

          case 32: // com.zennoren.cna.screen.showsearch.repository.ShowsSearchRepository 
          // Only the cached API service from case 1.
          return (T) RepositoryModule_ProvideShowsSearchRepositoryFactory.provideShowsSearchRepository(singletonCImpl.provideAdobeApiServiceProvider.get());

          case 33: // com.zennoren.cna.screen.signup.repository.SignUpRepository 
          // Depends on case 34, which must stay a separate id from the login service in case 17.
          return (T) RepositoryModule_ProvideSignUpRepositoryFactory.provideSignUpRepository(singletonCImpl.provideUserLoginApiServiceProvider.get(), singletonCImpl.provideAdobeApiServiceProvider.get());

          case 34: // com.zennoren.cna.screen.signup.UserSignupApiService 
          // Made from the shared creator and network config.
          return (T) SignUpApiModule_ProvideUserLoginApiServiceFactory.provideUserLoginApiService(singletonCImpl.bindServiceCreator$network_releaseProvider.get(), singletonCImpl.bindNetworkConfig$app_releaseProvider.get());

          // Any id outside 0 to 34 lands here, naming the unknown id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
