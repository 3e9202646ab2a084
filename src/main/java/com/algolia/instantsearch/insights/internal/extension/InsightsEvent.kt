/*
 * Replaces an insights event's timestamp by matching its concrete subtype and calling that
 * subtype's own copy with the new value.
 */
package com.algolia.instantsearch.insights.internal.extension

import com.algolia.search.model.insights.InsightsEvent

internal fun InsightsEvent.copy(timestamp: Long?): InsightsEvent = when (this) {
    is InsightsEvent.d_2 -> copy(timestamp = timestamp)
    is InsightsEvent.a_2 -> copy(timestamp = timestamp)
    is InsightsEvent.b_2 -> copy(timestamp = timestamp)
}
