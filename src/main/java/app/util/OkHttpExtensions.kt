/*
 * Adds each interceptor to an OkHttp builder. Stetho's interceptor goes in at network level so it
 * sees the requests as sent, and all others go in at application level.
 */
package app.util

import com.facebook.stetho.okhttp3.StethoInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.addInterceptors(interceptorSet: Set<Interceptor>) = apply {
    interceptorSet.forEach { interceptor ->
        when (interceptor) {
            is StethoInterceptor -> addNetworkInterceptor(interceptor)
            else -> addInterceptor(interceptor)
        }
    }
}
