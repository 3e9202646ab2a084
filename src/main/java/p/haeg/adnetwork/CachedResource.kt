package p.haeg.adnetwork

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A resource the SDK fetches from its server and caches in its store under [cacheConfig]. [refresh]
 * uses the stored copy while it is fresh, else asks the end point: a valid answer is stored and
 * loaded; a refused or failed request leaves the stored copy (if any) loaded and is rethrown.
 */
abstract class CachedResource(val cacheConfig: CacheConfig) : ConfigSource {
    private val loading = AtomicBoolean(false)
    private var currentEndPoint: EndPoint<*>? = null

    fun getLoadingFlag(): AtomicBoolean = loading

    fun getCurrentEndPoint(): EndPoint<*>? = currentEndPoint

    fun setCurrentEndPoint(endPoint: EndPoint<*>?) {
        currentEndPoint = endPoint
    }

    @Throws(Exception::class)
    fun refresh() {
        if (isConfigFresh() && Database.instance.getBoolean(cacheConfig.existKey, false)) {
            loadConfig(null)
            return
        }
        if (!isEndPointEnabled() || !loading.compareAndSet(false, true)) return
        try {
            val decoded = decodeConfig(getEndPoint().call())
            if (decoded == null || !isValidConfig(decoded)) throw Exception("Invalid config from ${cacheConfig.fileName}")
            Database.instance.put(cacheConfig.fileName, decoded)
            Database.instance.put(cacheConfig.existKey, true)
            Database.instance.put(cacheConfig.lastUpdateKey, System.currentTimeMillis())
            loadConfig(decoded)
            saveSampleRate()
        } catch (e: Exception) {
            loadConfig(null)
            throw e
        } finally {
            resetLoading()
        }
    }
}
