/*
 * Builds a GraphicalTopic from five values, passed through unchanged and in the same order.
 * Because it is a five-argument suspend function type, it can be handed to any code that expects
 * such a function, and it keeps no state between calls.
 */
package com.zennoren.ui.main.topic_landing

import app.account.SubscriptionRequest
import app.topics.GraphicalTopic
import com.zennoren.content.model.Topic
import com.zennoren.content.model.EvneBex
import com.zennoren.settings.model.TextSize

internal class BuildEvneBexState : suspend (
	Boolean,
	EvneBex,
	List<Topic>,
	SubscriptionRequest?,
	TextSize,
) -> GraphicalTopic {

	override suspend fun invoke(
		followed: Boolean,
		evneBex: EvneBex,
		relatedTopics: List<Topic>,
		topic: SubscriptionRequest?,
		textSize: TextSize,
	): GraphicalTopic {
		return GraphicalTopic(
			followed,
			evneBex,
			relatedTopics,
			topic,
			textSize,
		)
	}
}
