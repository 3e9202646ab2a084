/*
 * Maps an onboarding network model to the UI item and picks video or image for each theme on its
 * own: a non-empty video URL wins, otherwise the image URL is used.
 */
package com.zennoren.content.network.response

import app.onboarding.model.OnBoardingMediaItem
import app.onboarding.model.OnBoardingRevampItem
import com.zennoren.onboarding.model.MediaType

fun OnBoardingData.toOnBoardingRevampItem(): OnBoardingRevampItem {
    return OnBoardingRevampItem(
        mainText = this.title,
        subText = this.description,
        onBoardingMediaItem = OnBoardingMediaItem(
            lightModeMediaUrl =
            if (this.media.light_mode_video_url.isNullOrEmpty()) this.media.light_mode_image_url else this.media.light_mode_video_url,
            darkModeMediaUrl =
            if (this.media.dark_mode_video_url.isNullOrEmpty()) this.media.dark_mode_image_url else this.media.dark_mode_video_url,
            lightModeMediaType =
            if (this.media.light_mode_video_url.isNullOrEmpty()) MediaType.IMAGE else MediaType.VIDEO,
            darkModeMediaType =
            if (this.media.dark_mode_video_url.isNullOrEmpty()) MediaType.IMAGE else MediaType.VIDEO
        )
    )
}
