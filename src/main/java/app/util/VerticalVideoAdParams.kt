/*
 * An immutable bundle of display settings for one vertical video advertisement: label text and
 * visibility, borders, background colour and bottom navigation height in dp.
 */
package app.util

import com.zennoren.content.model.Advertisement

data class VerticalVideoAdParams(
    val advertisement: Advertisement,
    val label: String = "Advertisement",
    val labelDisplay: Boolean = true,
    val showTopBorder: Boolean = false,
    val showBottomBorder: Boolean = false,
    val isLb1Ad: Boolean = false,
    val showAds: Boolean = true,
    val backgroundColor: Int? = null,
    val bottomNavHeightDp: Int = 0
)
