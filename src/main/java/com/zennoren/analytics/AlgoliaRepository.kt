/*
 * Reports clicks and conversions on search hits to Algolia Insights under one event name fixed at
 * construction. notifyUserTokenInsights sets the user token and notifyQueryId stores the latest
 * query id. performHitTracker then sends either events tied to that search or, when there is no
 * query id, plain ones.
 */
package com.zennoren.analytics

import app.search.model.AlgoliaHits
import app.util.reportException
import com.algolia.instantsearch.insights.Insights
import com.valnedor.mobilesso.MCMobileSSO

class AlgoliaRepository(
    private val mcMobileSSO: MCMobileSSO,
    private val eventName: String,
    private val insights: Insights
) {
    /**
     * Stays null until notifyQueryId is called, and a later call replaces it.
     */
    private var queryID: String?= null

    fun notifyQueryId(queryID: String?) {
        this.queryID = queryID
    }


    fun notifyUserTokenInsights() {

        // Fall back to the SSO's own token when no signed-in user id is available
        insights.userToken = mcMobileSSO.getToken()?.get_user()?.get_userId() ?: mcMobileSSO.getFallbackUserToken()
        // A minimum batch size of one lets each tracked event fill a batch on its own.
        insights.minBatchSize = 1
    }


    fun performHitTracker(algoliaHits: AlgoliaHits) {
        try {
            val currentTimeMillis = System.currentTimeMillis()

            val objectID = listOf(algoliaHits.objectID)

            // With a null or empty id, a plain click and a plain conversion are sent, with no
            // position.
            if (queryID.isNullOrEmpty()) {
                insights.clickedObjectIDs(
                    eventName,
                    objectID,
                    timestamp = currentTimeMillis
                )

                insights.convertedObjectIDs(
                    eventName,
                    objectID,
                    timestamp = currentTimeMillis
                )
                return
            }
            // The position is sent counting from 1, so a hit with position 0 is reported as 1.
            val position = listOf(algoliaHits.position + 1)

            insights.clickedObjectIDsAfterSearch(
                eventName,
                queryID ?: "",
                objectID,
                position,
                currentTimeMillis
            )

            insights.convertedObjectIDsAfterSearch(
                eventName,
                queryID = queryID ?: "",
                objectID,
                timestamp = currentTimeMillis
            )
        } catch (e: Exception) {
          // Any failure from the Insights calls is reported and swallowed, so tracking never
          // crashes the caller.
          reportException(e)
        }

    }

}
