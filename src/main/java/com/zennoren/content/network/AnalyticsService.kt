/*
 * Declares Retrofit GET calls that fetch analytics metadata for a livestream landing page, a
 * generic page, an article and a horoscope. Each is a suspend function whose body is parsed into
 * either a page or an article analytics response. Every query key comes from the companion
 * constants, so renaming a key there changes the wire name for every call that uses it.
 */
package com.zennoren.content.network

import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AnalyticsService {

    /**
     * Retrofit sends the id as its decimal text, so id 42 goes out as id=42. None of the arguments
     * is nullable, so every key is always present in the URL.
     */
    @GET("occnalandingpage/analytics")
    suspend fun getLiveStreamLandingAnalyticsService(
        @Query(QUERY_PARAM_SITELANG) siteLang: String,
        @Query(QUERY_PARAM_PATH) path: String,
        @Query(QUERY_PARAM_ID) id: Int,
        @Query(QUERY_PARAM_PROPERTY) property: String,
        @Query(QUERY_PARAM_SITE) site: String,
        @Query(MOBILE_TYPE) mobileType: String,
        @Query(UUID) uuid: String
    ): PageAnalyticsResponse

    @GET("occnapageanalytics/pageanalytics")
    suspend fun getPageAnalytics(
        @Query(QUERY_PARAM_SITELANG) siteLang: String,
        @Query(QUERY_PARAM_PATH) path: String,
        @Query(QUERY_PARAM_PROPERTY) property: String,
        @Query(MOBILE_TYPE) mobileType: String,
        @Query(UUID) uuid: String,
        @Query(DIVISION) division: String
    ): PageAnalyticsResponse

    @GET("occnaarticle/analytics")
    suspend fun getArticleAnalytics(
        @Query(QUERY_PARAM_ID) id: Int,
        @Query(QUERY_PARAM_SITELANG) siteLang: String,
        @Query(QUERY_PARAM_PATH) path: String,
        @Query(QUERY_PARAM_SITE) site: String,
        @Query(MOBILE_TYPE) mobileType: String,
        @Query(UUID) uuid: String,
        @Query(DOC_TYPE) docType: String,
        @Query(DIVISION) division: String
    ): ArticleAnalyticsResponse

    /**
     * Kotlin fills site with "cnaentlife" when a caller leaves it out, so the request always
     * carries a site value. Horoscope replies reuse the article response type.
     */
    @GET("occnahoroscope/analytics")
    suspend fun getHoroscopeAnalyticsService(
        @Query(QUERY_PARAM_ID) id: Int,
        @Query(QUERY_PARAM_SITELANG) siteLang: String,
        @Query(QUERY_PARAM_PATH) path: String,
        @Query(MOBILE_TYPE) mobileType: String,
        @Query(DIVISION) division: String,
        @Query(QUERY_PARAM_SITE) site: String = "cnaentlife"
    ): ArticleAnalyticsResponse

    /**
     * Some keys differ from their parameter names: mobileType is sent as platform and docType as
     * doctype.
     */
    companion object {
        const val QUERY_PARAM_ID = "id"
        const val QUERY_PARAM_SITELANG = "sitelang"
        const val QUERY_PARAM_PATH = "path"
        const val QUERY_PARAM_PROPERTY = "property"
        const val QUERY_PARAM_SITE = "site"
        const val MOBILE_TYPE = "platform"
        const val UUID = "uuid"
        const val DOC_TYPE = "doctype"
        const val DIVISION = "division"
    }
}
