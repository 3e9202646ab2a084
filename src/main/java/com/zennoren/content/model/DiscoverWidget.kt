/*
 * Holds the text, link, image and sponsor fields of one discover widget; every field except the id
 * may be null.
 */
package com.zennoren.content.model

data class DiscoverWidget(
    val id: String,
    val title: String?,
    val subhead: String?,
    val linkTitle: String?,
    val linkUrl: String?,
    val mediaImage: String?,
    val mediaAlt: String?,
    val mediaTitle: String?,
    val sponsorLinkTitle: String?,
    val sponsorLinkUrl: String?,
    val sponsorLogoImage: String?,
    val sponsorLogoAlt: String?,
    val sponsorLogoTitle: String?,
)
