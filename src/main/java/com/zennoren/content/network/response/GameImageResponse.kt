/*
 * Models one game image that Gson reads from JSON; any field may be null when its key is absent.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class GameImageResponse(val id: String?,
                             @SerializedName("media_image") val mediaImage: String?,
                             @SerializedName("thumbnail") val thumbnail: String?)
