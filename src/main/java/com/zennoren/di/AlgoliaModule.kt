package com.zennoren.di

import android.content.Context
import com.algolia.instantsearch.insights.Insights
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.instantsearch.tracker.HitsTracker
import com.algolia.client.api.SearchClient
import com.algolia.search.client.ClientSearch
import com.valnedor.mobilesso.MCMobileSSO
import com.zennoren.content.di.DataIndex
import com.zennoren.content.di.DataReplicaIndex
import com.zennoren.content.di.SuggestionIndex
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Search client, index names and the Insights instance that search clicks are reported to.
 */
@Module
object AlgoliaModule {
    private const val APPLICATION_ID = "ZENNOREN_SEARCH"
    private const val SEARCH_API_KEY = "search-only-key"
    private const val INDEX_NAME = "articles"
    private const val REPLICA_INDEX_NAME = "articles_relevance"
    private const val SUGGESTION_INDEX_NAME = "articles_query_suggestions"
    private const val EVENT_NAME = "Search Result Clicked"
    private const val CONNECT_TIMEOUT_MS = 5000L
    private const val READ_TIMEOUT_MS = 5000L

    @Provides
    @Singleton
    fun providesClientSearch(): ClientSearch = ClientSearch(APPLICATION_ID, SEARCH_API_KEY)

    @Provides
    @Singleton
    fun providesSearchClient(): SearchClient = SearchClient(APPLICATION_ID, SEARCH_API_KEY)

    @Provides
    @Named("indexName")
    fun providesIndexName(): String = INDEX_NAME

    @Provides
    @DataIndex
    fun providesDataIndex(): String = INDEX_NAME

    @Provides
    @DataReplicaIndex
    fun providesDataReplicaIndex(): String = REPLICA_INDEX_NAME

    @Provides
    @SuggestionIndex
    fun providesSuggestionIndex(): String = SUGGESTION_INDEX_NAME

    @Provides
    @Named("eventName")
    fun providesEventName(): String = EVENT_NAME

    @Provides
    fun providesHitsSearcher(
        clientSearch: ClientSearch,
        @Named("indexName") indexName: String
    ): HitsSearcher = HitsSearcher(clientSearch, indexName)

    /**
     * No user token here: AlgoliaRepository sets it from the SSO session before events are sent.
     */
    @Provides
    fun providesInsightConfiguration(mcMobileSSO: MCMobileSSO): Insights.Configuration =
        Insights.Configuration(CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS)

    @Provides
    @Singleton
    fun providesSharedInsights(
        context: Context,
        @Named("indexName") indexName: String,
        configuration: Insights.Configuration
    ): Insights = Insights.register(context, APPLICATION_ID, SEARCH_API_KEY, indexName, configuration)

    @Provides
    fun providesHitsTracker(
        @Named("eventName") eventName: String,
        hitSearcher: HitsSearcher,
        insights: Insights
    ): HitsTracker = HitsTracker(eventName, hitSearcher, insights)
}
