/*
 * Hands callers the internal GeoRegionInterceptor, typed only as an OkHttp Interceptor.
 */
package app.georegion

import okhttp3.Interceptor

object GeoRegionInterceptorFactory {
    fun createInterceptor(geoRegionManager: GeoRegionManager): Interceptor =
        GeoRegionInterceptor(geoRegionManager)
}
