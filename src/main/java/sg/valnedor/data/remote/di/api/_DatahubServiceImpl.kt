/*
 * Implements the analytics API as four suspend GET calls that differ only in URL suffix and
 * optional arguments. Each call captures its return type, builds the URL from the Ktorfit base
 * URL, the path-encoded key and a fixed suffix, then appends query parameters. All four calls
 * share one KtorfitConverterHelper built from the injected Ktorfit instance, which sends the
 * request and converts the reply.
 */
package sg.valnedor.data.remote.di.api

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.Response
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLPath
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo
import model.AnalyticsResponse
import app.analytics.api.AnalyticsApi

class _DatahubServiceImpl(val ktorfit: Ktorfit) : AnalyticsApi {

    /**
     * Built once per instance from the same Ktorfit whose baseUrl the methods read, so request and
     * conversion settings stay consistent.
     */
    val converterHelper = KtorfitConverterHelper(ktorfit)

    override suspend fun fetchSectionAnalytics(
        key: String,
        path: String?,
        platform: String?,
        site: String?,
        uuid: String?,
        division: String?,
        queryParams: Map<String, String>?,
    ): Response<AnalyticsResponse> {

        // The reified typeInfo keeps the full generic type, so the helper can pick a converter
        // that yields Response<AnalyticsResponse> and not a bare AnalyticsResponse.
        val typeData = TypeData.createTypeData(typeInfo = typeInfo<Response<AnalyticsResponse>>())

        return converterHelper.suspendRequest(typeData) {

            method = HttpMethod.parse("GET")
            url {
                // Plain concatenation adds no slash before the key, so baseUrl must end with one.
                // With baseUrl "X/" and key "a b", the URL becomes "X/a%20b/analytics/section".
                // Without that trailing slash, the key merges into the last base segment.
                takeFrom(ktorfit.baseUrl + key.encodeURLPath() + "/analytics/section")

                // A null argument adds no parameter at all, while an empty string is still sent as
                // an empty value.
                path?.also { parameter("path", it) }
                platform?.also { parameter("platform", it) }
                site?.also { parameter("site", it) }
                uuid?.also { parameter("uuid", it) }
                division?.also { parameter("division", it) }
                // Map entries are appended after the named parameters. A key that repeats a named
                // one, such as "site", adds a second value instead of replacing the first.
                queryParams?.forEach { entry ->
                    entry.value?.let { parameter(entry.key, it) }
                }
            }
        }
    }

    /**
     * Uses the same construction against "/analytics/media". This is the only call that also sends
     * the optional nid and type parameters.
     */
    override suspend fun fetchMediaAnalytics(
        key: String,
        id: String?,
        path: String?,
        platform: String?,
        site: String?,
        division: String?,
        nid: String?,
        type: String?,
        queryParams: Map<String, String>?,
    ): Response<AnalyticsResponse> {

        val _typeData = TypeData.createTypeData(typeInfo = typeInfo<Response<AnalyticsResponse>>())

        return converterHelper.suspendRequest(_typeData) {
            method = HttpMethod.parse("GET")
            url {
                takeFrom(ktorfit.baseUrl + key.encodeURLPath() + "/analytics/media")

                id?.also { parameter("id", it) }
                path?.also { parameter("path", it) }
                platform?.also { parameter("platform", it) }
                site?.also { parameter("site", it) }
                division?.also { parameter("division", it) }
                nid?.also { parameter("nid", it) }
                type?.also { parameter("type", it) }
                queryParams?.forEach { entry ->
                    entry.value?.let { parameter(entry.key, it) }
                }
            }
        }
    }

    /**
     * Targets "/analytics/lanvobex" and takes the same optional parameters as
     * fetchDetailAnalytics, with id first.
     */
    override suspend fun fetchLanvoBexAnalytics(
        key: String,
        id: String?,
        path: String?,
        platform: String?,
        site: String?,
        division: String?,
        queryParams: Map<String, String>?,
    ): Response<AnalyticsResponse> {

        val _typeData = TypeData.createTypeData(typeInfo = typeInfo<Response<AnalyticsResponse>>())

        return converterHelper.suspendRequest(_typeData) {
            method = HttpMethod.parse("GET")
            url {
                takeFrom(ktorfit.baseUrl + key.encodeURLPath() + "/analytics/lanvobex")

                id?.also {
                    parameter("id", it)
                }
                path?.also {
                    parameter("path", it)
                }
                platform?.also {
                    parameter("platform", it)
                }
                site?.also {
                    parameter("site", it)
                }
                division?.also {
                    parameter("division", it)
                }

                queryParams?.forEach { entry ->
                    entry.value?.let { parameter(entry.key, it) }
                }
            }
        }
    }

    /**
     * Identical to fetchLanvoBexAnalytics apart from the "/analytics/detail" suffix.
     */
    override suspend fun fetchDetailAnalytics(
        key: String,
        id: String?,
        path: String?,
        platform: String?,
        site: String?,
        division: String?,
        queryParams: Map<String, String>?,
    ): Response<AnalyticsResponse> {

        val _typeData = TypeData.createTypeData(typeInfo = typeInfo<Response<AnalyticsResponse>>())

        return converterHelper.suspendRequest(_typeData) {
            method = HttpMethod.parse("GET")
            url {
                takeFrom(ktorfit.baseUrl + key.encodeURLPath() + "/analytics/detail")

                id?.also { parameter("id", it) }
                path?.also { parameter("path", it) }
                platform?.also { parameter("platform", it) }
                site?.also { parameter("site", it) }
                division?.also { parameter("division", it) }

                queryParams?.forEach { entry ->
                    entry.value?.let { parameter(entry.key, it) }
                }
            }
        }
    }
}

/**
 * Returns the implementation typed as AnalyticsApi. Each call creates a new instance with its own
 * converter helper around the given Ktorfit.
 */
public fun createDatahubService(ktorfit: Ktorfit): AnalyticsApi = _DatahubServiceImpl(ktorfit)
