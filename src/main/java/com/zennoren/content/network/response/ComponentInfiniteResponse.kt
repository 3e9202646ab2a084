/*
 * Maps a response whose result is just a list of stories.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class ComponentInfiniteResponse(
    @SerializedName("result") val result: List<StoryResponse> = listOf()
)
