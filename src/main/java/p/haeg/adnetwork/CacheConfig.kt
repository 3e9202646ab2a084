package p.haeg.adnetwork

/**
 * Where a cached resource is kept in the SDK's store: the key of its data ([fileName]), the key of
 * the time it was last fetched ([lastUpdateKey]) and the flag saying a stored copy exists ([existKey]).
 */
data class CacheConfig(val fileName: String, val lastUpdateKey: String, val existKey: String)
