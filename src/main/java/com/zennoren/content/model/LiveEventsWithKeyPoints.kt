/*
 * Holds a list of live events, their key points and an optional last-updated string.
 */
package com.zennoren.content.model

data class LiveEventsWithKeyPoints(
    val liveEvents: List<LiveEvent>,
    val keyPoints: List<KeyPoint>,
    val lastUpdated: String?
)
