/*
 * Adds a geo-region query parameter to outgoing OkHttp requests aimed at a fixed set of origins.
 * intercept first checks the URL with isAllowedUrl, then asks GeoRegionManager for the parameter's
 * name and value. A failed or null lookup, or a URL that already carries that name, lets the
 * request pass unchanged; otherwise the request is rebuilt with the parameter appended.
 */
package app.georegion

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber as Logger

internal class GeoRegionInterceptor(
    val geoRegionManager: GeoRegionManager,
) : Interceptor {
    /**
     * Each parsed base URL has path "/" and port 443, so any path on these hosts over default
     * HTTPS qualifies; entries that fail to parse are dropped.
     */
    val allowedUrls: List<HttpUrl> =
        listOf(
            "https://www.news.example",
            "https://lifestyle.news.example",
            "https://luxury.news.example"
        ).mapNotNull { it.toHttpUrlOrNull() }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!isAllowedUrl(request.url)) return chain.proceed(request)

        // A lookup that throws is logged and treated like null, so the geo lookup can never fail
        // the network call.
        val geoParam =
            runCatching { geoRegionManager.getGeoRegionParam() }
                .onFailure { Logger.w(it, "Unable to read geo-region query parameter") }
                .getOrNull() ?: return chain.proceed(request)

        // An existing value is kept even if it differs, so the parameter is never duplicated.
        if (request.url.queryParameter(geoParam.first) != null) {
            return chain.proceed(request)
        }

        val updatedUrl =
            request.url.newBuilder()
                .addQueryParameter(geoParam.first, geoParam.second)
                .build()
        return chain.proceed(request.newBuilder().url(updatedUrl).build())
    }

    fun isAllowedUrl(url: HttpUrl): Boolean {
        return allowedUrls.any {
                url.scheme.equals(it.scheme, ignoreCase = true) &&
                        url.host.equals(it.host, ignoreCase = true) &&
                        url.port == it.port &&
                        pathMatches(url.encodedPath, it.encodedPath)
            }
    }

    // "/" allows any path; otherwise the request path must equal the allowed path or lie below it.
    fun pathMatches(requestPath: String, allowedPath: String): Boolean {
        if (allowedPath == "/") return true
        // The added slash blocks prefix-only matches: an allowed "/news" matches "/news/a" but not
        // "/newsroom".
        return requestPath == allowedPath || requestPath.startsWith(allowedPath.trimEnd('/') + "/")
    }

}
