/*
 * Gson model of a newsletter subscription reply for one account, carrying a status code, an
 * optional message, a manage-subscription value and the subscribed newsletters.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class NewsletterSubscriptionResponse(
    @SerializedName("subscriptions") val subscriptions: List<Subscription> = listOf(),
    @SerializedName("manage_subscription") val manageSubscription: String,
    @SerializedName("sso_id") val ssoId: String,
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String?
) {

    data class Subscription(
        @SerializedName("name") val name: String,
        @SerializedName("shortcode") val shortCode: String,
        @SerializedName("date") val date: String
    )
}
