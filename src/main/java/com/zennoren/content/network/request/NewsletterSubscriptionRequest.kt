/*
 * Gson-serialized newsletter signup body carrying client credentials, an email and the newsletter
 * shortcode under snake_case keys.
 */
package com.zennoren.content.network.request

import com.google.gson.annotations.SerializedName

/**
 * termsCondition defaults to true, and email and the optional names stay mutable after
 * construction.
 */
data class NewsletterSubscriptionRequest(
	@SerializedName("client_id")
	val clientId: String,
	@SerializedName("secret_key")
	val secretKey: String,
	@SerializedName("email")
	var email: String,
	@SerializedName("newsletter_shortcode")
	val newsletterShortCode: String,
	@SerializedName("terms_condition")
	val termsCondition: Boolean = true,
	@SerializedName("first_name")
	var firstName: String? = null,
	@SerializedName("last_name")
	var lastName: String? = null
)
