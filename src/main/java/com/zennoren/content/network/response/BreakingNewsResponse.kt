/*
 * Gson fills this record from JSON by its SerializedName keys: a uuid, label and headline text, a
 * linked story id, a disable flag, and nested schedule and linked-story objects.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class BreakingNewsResponse(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("field_label") val label: String? = null,
    @SerializedName("field_headline") val headline: String? = null,
    @SerializedName("field_link_story") val storyId: String? = null,
    @SerializedName("field_disable_breaking_news") val disable: Boolean? = null,
    @SerializedName("field_schedule_date") val scheduleDate: ScheduleDateResponse? = null,
    @SerializedName("changed") val changed: String? = null,
    @SerializedName("link_story") val linkStory: LinkStoryResponse? = null
) {

    /**
     * Maps the schedule object's value key to start and its end_value key to end, both kept as raw
     * strings.
     */
    data class ScheduleDateResponse(
        @SerializedName("value") val start: String? = null,
        @SerializedName("end_value") val end: String? = null
    )

    /**
     * Maps the link_story object, storing its uid key in the property named start.
     */
    data class LinkStoryResponse(
        @SerializedName("bundle") val bundle: String? = null,
        @SerializedName("uid") val start: String? = null
    )
}
