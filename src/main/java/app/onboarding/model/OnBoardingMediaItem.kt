/*
 * Light and dark media urls and types default to null and IMAGE, and mediaDrawable holds an
 * optional pair of ints.
 */
package app.onboarding.model

import com.zennoren.onboarding.model.MediaType

data class OnBoardingMediaItem(
    val lightModeMediaUrl: String? = null,
    val darkModeMediaUrl: String? = null,
    val lightModeMediaType: MediaType = MediaType.IMAGE,
    val darkModeMediaType: MediaType = MediaType.IMAGE,
    val mediaDrawable: Pair<Int, Int>? = null,
)
