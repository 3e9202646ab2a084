/*
 * Pairs optional main and sub text with one required OnBoardingMediaItem.
 */
package app.onboarding.model

data class OnBoardingRevampItem(
    val mainText: String?,
    val subText: String?,
    val onBoardingMediaItem: OnBoardingMediaItem,
)
