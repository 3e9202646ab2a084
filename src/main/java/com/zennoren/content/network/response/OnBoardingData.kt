/*
 * Gson model of one onboarding screen: a nullable title and description, plus a nested media block
 * with separate image and video URLs for the light and dark themes. Both classes replace the
 * data-class toString with a compact labelled format.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class OnBoardingData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    val media: OnBoardingMedia
) {
    override fun toString(): String =
        "title :$title, description:$description, media : $media"

    data class OnBoardingMedia(
        @SerializedName("light_mode_image_url")
        val light_mode_image_url: String?,
        @SerializedName("light_mode_video_url")
        val light_mode_video_url: String?,
        @SerializedName("dark_mode_image_url")
        val dark_mode_image_url: String?,
        @SerializedName("dark_mode_video_url")
        val dark_mode_video_url: String?,
    ) {
        override fun toString(): String =
            "light_mode_image_url : $light_mode_image_url, light_mode_video_url : $light_mode_video_url" +
                ", dark_mode_image_url : $dark_mode_image_url, dark_mode_video_url : $dark_mode_video_url"
    }
}
