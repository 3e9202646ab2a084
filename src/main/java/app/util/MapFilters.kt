/*
 * Filters and normalizes maps. Two filters drop null or rejected values, and one of them also
 * drops empty strings and lists. lowercaseValuesExcept then turns values into lowercase strings,
 * and normalizeAnalyticsMap chains the non-empty filter with that lowercasing.
 */
package app.util

import com.zennoren.analytics.domain.MixPanelKeys

/**
 * Drops entries whose value is null or rejected by [filter].
 */
fun <K, V> Map<K,V>.filterValues(filter: (V & Any) -> Boolean = { true }): Map<K, V> {
    // The result is a fresh HashMap, so the input's iteration order is not kept.
    val result = HashMap<K, V>()
    entries.forEach { entry ->
        if(entry.value?.takeIf { filter(it) } != null) {
            result.put(entry.key, entry.value)
        }
    }
    return result
}

fun <K,V> Map<K,V>.filterNonEmptyValues(filter: (V & Any) -> Boolean = { true }): Map<K, V> {

    val result = HashMap<K, V>()
    entries.forEach { entry ->
        val v = entry.value
        // Blank strings such as " " and empty maps are kept.
        val isEmpty = when(v) {
            is String -> v.isEmpty()
            is List<*> -> v.isEmpty()
            else -> false
        }
        if(v?.takeIf { filter(it) } != null && !isEmpty) {
            result.put(entry.key, entry.value)
        }
    }
    return result
}

fun Map<String, Any>.lowercaseValuesExcept(exceptKeys: List<String> = MixPanelKeys.EXCLUDE_LOWER_CASE_VALUE_KEYS): Map<String, Any> {
    return mapValues {
        when {
            exceptKeys.contains(it.key) -> it.value
            // A null list element becomes "null", and non-list values become strings, so 42
            // becomes "42".
            it.value is List<*> -> (it.value as List<*>).map { p -> p.toString().lowercase()
            }.asObjectList()
            else -> it.value.toString().lowercase()
        }
    }
}

// filterNonEmptyValues drops the nulls, so the cast holds.
@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.normalizeAnalyticsMap(): Map<String, Any> = (filterNonEmptyValues() as Map<String, Any>).lowercaseValuesExcept()
