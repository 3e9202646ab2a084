package instantsearch.insights

import kotlinx.coroutines.CoroutineScope
import app.search.SearchClient
import com.algolia.instantsearch.insights.Insights
import instantsearch.tracking.DefaultSearchClientTracker
import instantsearch.tracking.TrackedSearcher
import instantsearch.tracking.TrackerScope

/**
 * Creates a tracker for the given [searcher] whose events are sent through [insights].
 *
 * @param eventName The name the tracked events are sent with.
 * @param searcher The searcher instance to listen to.
 * @param coroutineScope A [CoroutineScope] used by the tracker.
 */
public fun createSearchTracker(eventName: String, searcher: SearchClient<*>, insights: Insights, coroutineScope: CoroutineScope = TrackerScope()): SearchClientTracker =
        DefaultSearchClientTracker(eventName, TrackedSearcher.Wrapper(searcher), insights, coroutineScope)
