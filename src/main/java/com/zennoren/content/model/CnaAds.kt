package com.zennoren.content.model

/**
 * Ads item
 *
 * @param advertisement Ads Data
 * @param label Label text
 * @param labelDisplay If the label should be displayed
 * @param showTopBorder Display top border on ads
 * @param showBottomBorder Display bottom border on ads
 * @param isLb1Ad If ad is in LB1 position
 * @param showAds Whether to display ads
 */
data class CnaAds(
    val advertisement: Advertisement?,
    val label: String,
    val labelDisplay: Boolean,
    var showTopBorder: Boolean = true,
    var showBottomBorder: Boolean = true,
    var isLb1Ad: Boolean = false,
    var showAds: Boolean
)
