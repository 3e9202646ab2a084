package app.network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the stand-in server named by the system property "standin.server"
 * (for example http://127.0.0.1:8080) instead of its own host; the path and query stay, and the
 * host the code asked for goes along in the "X-Original-Host" header. Without the property,
 * requests pass through unchanged.
 */
object StandInServerInterceptor : Interceptor {
    const val PROPERTY = "standin.server"

    private val server: HttpUrl?
        get() = System.getProperty(PROPERTY)?.toHttpUrlOrNull()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = server ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(request.newBuilder().url(url).header("X-Original-Host", request.url.host).build())
    }

    /** The same for clients that take a URL rewriter (Volley): [url] on the stand-in server. */
    fun rewrite(url: String): String {
        val server = server ?: return url
        return url.toHttpUrlOrNull()?.newBuilder()?.scheme(server.scheme)?.host(server.host)?.port(server.port)
            ?.build()?.toString() ?: url
    }
}
