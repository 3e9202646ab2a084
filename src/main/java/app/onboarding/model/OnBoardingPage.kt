package app.onboarding.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One page of the first-run carousel: a picture with a headline and a line under it.
 */
data class OnBoardingPage(
    @DrawableRes val image: Int,
    @StringRes val mainInfo: Int,
    @StringRes val subInfo: Int
)
