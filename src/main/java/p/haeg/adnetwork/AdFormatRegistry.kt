package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.concurrent.ConcurrentHashMap

internal object AdFormatRegistry {
    var logger: InitializationState = InitializationState.NotInitializedState

    /**
     * Keyed per format and safe for concurrent single-key reads and writes.
     */
    val primaryAdapters = ConcurrentHashMap<AdFormat, AdIntegrationStatus>()
    val fallbackAdapters = ConcurrentHashMap<AdFormat, AdIntegrationStatus>()
    val customAdapters = ConcurrentHashMap<AdFormat, AdIntegrationStatus>()

    val adFormatKeywords = ConcurrentHashMap<AdFormat, Set<String>>()

    /**
     * Adds a keyword to the AdFormat keywords map.
     *
     * @param adFormat The associated ad format.
     * @param keyword The keyword to add.
     */
    fun addKeyword(adFormat: AdFormat, keyword: String?) {
        if (keyword == null) return
        // A null keyword is ignored. The stored set is replaced by a new one, and duplicates
        // collapse.
        adFormatKeywords.merge(adFormat, setOf(keyword)) { old, added -> old + added }
    }

}
