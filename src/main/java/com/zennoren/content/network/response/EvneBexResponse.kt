/*
 * Deserializes a paged article listing and converts it into an EvneBex domain object tied to a
 * caller-supplied Topic, mapping each article to a story.
 */
package com.zennoren.content.network.response

import com.zennoren.content.mapper.toPagingInfo
import com.zennoren.content.mapper.toStory
import com.zennoren.content.model.Topic
import com.zennoren.content.model.EvneBex
import com.google.gson.annotations.SerializedName

data class EvneBexResponse(
    @SerializedName("results") val results: List<ArticleResponse> = listOf(),
    @SerializedName("pager") val pager: PagerResponse
) {
    fun toEvneBex(topic: Topic): EvneBex {
        // Gson can skip Kotlin defaults and leave results null at runtime, so the nullable cast
        // lets orEmpty turn a missing array into an empty list.
        val items: List<ArticleResponse> = (results as List<ArticleResponse>?).orEmpty()
        val stories = items.map { it.toStory() }
        // The pager also receives the mapped item count, so 12 articles pass 12.
        val paging = pager.toPagingInfo(items.size)
        return EvneBex(topic, stories, paging)
    }
}
