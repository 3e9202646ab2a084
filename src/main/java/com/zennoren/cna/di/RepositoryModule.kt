/*
 * A Hilt module in the singleton component that binds each repository interface to its
 * implementation. Every method except the API key provider is @Singleton. ApiServiceCreator turns
 * the ApiServices interface into an instance, and the repositories receive it along with the
 * Adobe, login, sign-up, MeID, TV schedule, datastore and dispatcher dependencies bound elsewhere.
 * The Algolia chain runs ApplicationID and APIKey into ClientSearch, then into IndexProviderImpl,
 * and the home repository receives the result.
 */
package com.zennoren.cna.di

import com.algolia.search.client.ClientSearch
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.datastore.DataStoreManager
import com.app.cna.network.creator.ApiServiceCreator
import com.app.cna.player.data.api.TVScheduleApiService
import com.example.analytics.meId.api.MeIdAPIService
import com.zennoren.cna.algolia.IndexProvider
import com.zennoren.cna.algolia.IndexProviderImpl
import com.zennoren.cna.config.network.ApiServices
import com.zennoren.cna.screen.details.repository.DetailsRepository
import com.zennoren.cna.screen.details.repository.DetailsRepositoryImpl
import com.zennoren.cna.screen.episodes.repository.NewsEpisodesRepository
import com.zennoren.cna.screen.episodes.repository.NewsEpisodesRepositoryImpl
import com.zennoren.cna.screen.forgotpassword.repository.ForgotPasswordRepository
import com.zennoren.cna.screen.forgotpassword.repositoryimpl.ForgotPasswordRepositoryImpl
import com.zennoren.cna.screen.home.data.repositoryImpl.HomeRepositoryImpl
import com.zennoren.cna.screen.home.data.repositoryImpl.NewTokenRepositoryImpl
import com.zennoren.cna.screen.home.domain.repository.HomeRepository
import com.zennoren.cna.screen.home.domain.repository.NewTokenRepository
import com.zennoren.cna.screen.login.data.api.UserLoginApiService
import com.zennoren.cna.screen.profile.repository.UserProfileRepository
import com.zennoren.cna.screen.profile.repository.UserProfileRepositoryImpl
import com.zennoren.cna.screen.search.repository.SearchRepository
import com.zennoren.cna.screen.search.repository.SearchRepositoryImpl
import com.zennoren.cna.screen.shows.repository.ShowsRepository
import com.zennoren.cna.screen.shows.repository.ShowsRepositoryImpl
import com.zennoren.cna.screen.showsearch.domain.repository.SearchShowsListingRepository
import com.zennoren.cna.screen.showsearch.domain.repository.SearchShowsListingRepositoryImpl
import com.zennoren.cna.screen.showsearch.repository.ShowsSearchRepository
import com.zennoren.cna.screen.showsearch.repository.ShowsSearchRepositoryImpl
import com.zennoren.cna.screen.signup.UserSignupApiService
import com.zennoren.cna.screen.signup.repository.SignUpRepository
import com.zennoren.cna.screen.signup.repositoryImpl.SignUpRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The TV program's repositories, its landing API service and its Algolia client and indexes, one
 * instance each for the whole program.
 */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
    /**
     * Created once, so every repository that takes ApiServices shares the same instance.
     */
    @Provides
    @Singleton
    fun provideLandingApiService(serviceCreator: ApiServiceCreator): ApiServices =
        serviceCreator.create(ApiServices::class.java)

    /**
     * Details data uses the content API, and its analytics go through the Adobe service.
     */
    @Provides
    @Singleton
    fun provideDetailsRepository(
        apiServices: ApiServices,
        adobeApiService: AdobeAnalyticAPIService
    ): DetailsRepository = DetailsRepositoryImpl(apiServices, adobeApiService)

    /**
     * Password reset goes through the login API service rather than ApiServices.
     */
    @Provides
    @Singleton
    fun provideForgotPasswordRepository(
        userLoginApiService: UserLoginApiService,
        adobeApiService: AdobeAnalyticAPIService
    ): ForgotPasswordRepository = ForgotPasswordRepositoryImpl(userLoginApiService, adobeApiService)

    /**
     * The parameter order differs from the constructor order: HomeRepositoryImpl takes the Adobe
     * service before the index provider. Keep the call positional to the constructor if either one
     * changes.
     */
    @Provides
    @Singleton
    fun provideHomeRepository(
        dataStoreManager: DataStoreManager,
        indexProvider: IndexProvider,
        adobeAPIServices: AdobeAnalyticAPIService,
        apiServices: ApiServices,
        tvScheduleApiService: TVScheduleApiService
    ): HomeRepository =
        HomeRepositoryImpl(dataStoreManager, adobeAPIServices, indexProvider, apiServices, tvScheduleApiService)

    /**
     * Token renewal uses the UserLoginApiService binding, run on the dispatchers from
     * DispatcherProvider.
     */
    @Provides
    @Singleton
    fun provideNewTokenRepository(
        renewTokenApiService: UserLoginApiService,
        defaultDispatcher: DispatcherProvider
    ): NewTokenRepository = NewTokenRepositoryImpl(renewTokenApiService, defaultDispatcher)

    /**
     * This repository receives only the Adobe service; it gets no content API here.
     */
    @Provides
    @Singleton
    fun provideNewsEpisodesRepository(adobeApiService: AdobeAnalyticAPIService): NewsEpisodesRepository =
        NewsEpisodesRepositoryImpl(adobeApiService)

    /**
     * The same DispatcherProvider binding as in token renewal, plus the shared datastore.
     */
    @Provides
    @Singleton
    fun provideSearchRepository(
        apiServices: ApiServices,
        defaultDispatcher: DispatcherProvider,
        dataStoreManager: DataStoreManager,
        adobeApiService: AdobeAnalyticAPIService
    ): SearchRepository = SearchRepositoryImpl(apiServices, defaultDispatcher, dataStoreManager, adobeApiService)

    /**
     * Argument order: Adobe service first, then ApiServices, matching ShowsRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideShowsRepository(
        adobeApiService: AdobeAnalyticAPIService,
        apiServices: ApiServices
    ): ShowsRepository = ShowsRepositoryImpl(adobeApiService, apiServices)

    /**
     * Takes only the content API, with no analytics service.
     */
    @Provides
    @Singleton
    fun provideSearchShowsRepository(apiServices: ApiServices): SearchShowsListingRepository =
        SearchShowsListingRepositoryImpl(apiServices)

    /**
     * Takes only the Adobe service.
     */
    @Provides
    @Singleton
    fun provideShowsSearchRepository(adobeApiService: AdobeAnalyticAPIService): ShowsSearchRepository =
        ShowsSearchRepositoryImpl(adobeApiService)

    /**
     * Despite its name, the apiServices parameter is the UserSignupApiService, not the shared
     * ApiServices.
     */
    @Provides
    @Singleton
    fun provideSignUpRepository(
        apiServices: UserSignupApiService,
        adobeApiService: AdobeAnalyticAPIService
    ): SignUpRepository = SignUpRepositoryImpl(apiServices, adobeApiService)

    /**
     * Passed in constructor order: datastore, login API, Adobe service, MeID service.
     */
    @Provides
    @Singleton
    fun provideUserProfileRepository(
        dataStoreManager: DataStoreManager,
        userLoginApiService: UserLoginApiService,
        adobeApiServices: AdobeAnalyticAPIService,
        meIdAPIService: MeIdAPIService
    ): UserProfileRepository =
        UserProfileRepositoryImpl(dataStoreManager, userLoginApiService, adobeApiServices, meIdAPIService)

    /**
     * No Algolia application id or search key ships with the program: these name placeholders,
     * and searches go to the stand-in server.
     */
    @Provides
    @Singleton
    fun provideAlgoliaApplicationID(): ApplicationID = ApplicationID("YOUR_ALGOLIA_APP_ID")

    @Provides
    fun provideAlgoliaApiKey(): APIKey = APIKey("YOUR_ALGOLIA_SEARCH_KEY")

    /**
     * A single client built from the app ID and key; everything that reads Algolia shares it.
     */
    @Provides
    @Singleton
    fun provideAlgoliaClientSearch(appID: ApplicationID, apiKey: APIKey): ClientSearch =
        ClientSearch(appID, apiKey)

    @Provides
    @Singleton
    fun provideAlgoliaIndex(clientSearch: ClientSearch): IndexProvider = IndexProviderImpl(clientSearch)
}
