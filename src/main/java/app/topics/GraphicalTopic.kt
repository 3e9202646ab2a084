/*
 * Bundles a topic's follow state, trending topics, subscription request and text size into one
 * read-only value.
 */
package app.topics

import app.account.SubscriptionRequest
import com.zennoren.content.model.Topic
import com.zennoren.content.model.EvneBex
import com.zennoren.settings.model.TextSize

data class GraphicalTopic(
    val isFollowedTopic: Boolean,
    val evneBex: EvneBex,
    val trendingTopics: List<Topic>,
    val subscriptionRequest: SubscriptionRequest,
    val textSize: TextSize
)
