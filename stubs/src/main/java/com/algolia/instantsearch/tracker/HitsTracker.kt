// Stand-in for Algolia InstantSearch's com.algolia.instantsearch.tracker.HitsTracker (instantsearch-android, not served): sends clicks through Insights.
package com.algolia.instantsearch.tracker

import com.algolia.instantsearch.insights.Insights
import com.algolia.instantsearch.searcher.hits.HitsSearcher

class HitsTracker(val eventName: String, val searcher: HitsSearcher, val insights: Insights) {
    fun trackClick(objectIDs: List<String>, positions: List<Int>, queryID: String?) {
        if (queryID.isNullOrEmpty()) {
            insights.clickedObjectIDs(eventName, objectIDs, timestamp = System.currentTimeMillis())
        } else {
            insights.clickedObjectIDsAfterSearch(eventName, queryID, objectIDs, positions, System.currentTimeMillis())
        }
    }
}
