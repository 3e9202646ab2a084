/*
 * Serializable record of one search hit: its identifier, optional text and position.
 */
package app.search.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zennoren.search.model.AlgoliaHits")
data class AlgoliaHits(
    val objectID: String,
    val text: String?,
    val position: Int
)
