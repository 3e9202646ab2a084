/*
 * Receives the result of a recommendations fetch: a nullable response or a nullable exception.
 */
package tv.melsadex.sdk.internal

import com.fentario.OBSDK.Entities.OBRecommendationsResponse

interface RecommendationsListener {
    fun handleError(e: Exception?)

    fun handleResponse(response: OBRecommendationsResponse?)
}
