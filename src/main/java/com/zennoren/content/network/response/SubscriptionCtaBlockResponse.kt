/*
 * Mirrors a JSON document whose data array holds entries, each with optional attributes: banner
 * text, widget type, image path and a call-to-action link.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class SubscriptionCtaBlockResponse(
    @SerializedName("data") val data: List<SubscriptionCtaBlockDetailResponse>?
) {
    data class SubscriptionCtaBlockDetailResponse(
        @SerializedName("attributes") val attributes: Attributes? = null
    )

    /**
     * Each field defaults to null, so a missing key leaves that attribute null.
     */
    data class Attributes(
        @SerializedName("field_banner_description") val fieldBannerDescription: String? = null,
        @SerializedName("field_widget_type") val fieldWidgetType: String? = null,
        @SerializedName("field_subscription_mob_png_path") val fieldSubscriptionImagePath: String? = null,
        @SerializedName("field_cta_link") val fieldCtaLink: FieldCtaLink? = null,
    )

    /**
     * The uri and url values are kept apart, and either may be null.
     */
    data class FieldCtaLink(
        @SerializedName("title") val title: String? = null,
        @SerializedName("uri") val uri: String? = null,
        @SerializedName("url") val url: String? = null
    )
}
