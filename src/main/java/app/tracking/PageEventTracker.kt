/*
 * track pairs the event's identifier with parameters built from the optional AnalyticsData and
 * emits the pair without suspending. Collectors receive these pairs through eventFlow. The
 * parameters come from parsing adSafetyContext as an ampersand-separated query string, plus a
 * cmskeywords entry.
 */
package app.tracking

import analytics.AnalyticsData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import sg.valnedor.domain.ConstantEnum
import sg.valnedor.domain.adobe.AdobeKeysEnum
import sg.valnedor.domain.model.events.PageEvent

/**
 * Shared event bus for page events and analytics parameterization.
 *
 * PageEventTracker exposes a SharedFlow of page event payloads (Pair<name, params>).
 */
class PageEventTracker {

    /**
     * There is no replay, so collectors see only events emitted after they subscribe. The extra
     * buffer of 64 lets tryEmit succeed while slow collectors fall behind by up to that many
     * events.
     */
    private val channel: MutableSharedFlow<Pair<String, Map<String, String>?>> = MutableSharedFlow(0, 64)

    val eventFlow: SharedFlow<Pair<String, Map<String, String>?>> = channel.asSharedFlow()

    /**
     * When c is null, the pair carries null rather than an empty map.
     */
    fun track(event: PageEvent, c: AnalyticsData?) {
        channel.tryEmit(
            event.identifier to
                c?.let { p ->
                    buildParams(p)
                }
        )
    }
    /**
     * Example: "a=1& b = 2 &sports&=x" yields {a=1, b=2, arc_cat=sports}. Here "=x" is dropped for
     * its empty key, "a=b=c" would keep "b=c" as its value, and for a repeated key the last
     * occurrence wins.
     */
    private fun parseQuery(query: String?): Map<String, String> {
        return if (query.isNullOrEmpty()) {
            emptyMap()
        } else {
            query.split("&")
                .asSequence()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .map { token ->
                    // A token without "=" is taken as the arc_cat value.
                    val parts = token.split("=", limit = 2)
                    if (parts.size == 1) {
                        "arc_cat" to parts[0]
                    } else {
                        val key = parts[0].trim()
                        if (key.isEmpty()) return@map null
                        val value = parts[1].trim()
                        key to value
                    }
                }
                .filterNotNull()
                .toMap()
        }
    }

    private fun buildParams(c: AnalyticsData): Map<String, String> {
        val params = HashMap<String, String>()
        // cmskeywords is set after the parsed pairs, so it overrides any cmskeywords key from the
        // query. It falls back to ConstantEnum.NA.value when adobe, pageView or the key is
        // missing.
        params.putAll(parseQuery(c.adSafetyContext))
        val cmsKeywords = c.adobe?.pageView?.get(AdobeKeysEnum.CM_KEYWORDS.value) ?: ConstantEnum.NA.value
        params["cmskeywords"] = cmsKeywords
        return params
    }
}
