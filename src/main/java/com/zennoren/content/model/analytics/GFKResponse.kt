/*
 * Carries a content id and a media id with an optional string map read from the cp key.
 */
package com.zennoren.content.model.analytics

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class GFKResponse(
    @SerializedName("contentId")
    var id: String?,
    @SerializedName("mediaId")
    var mediaId: String?,
    @SerializedName("cp")
    var cpMap: HashMap<String, String>?
)
