/*
 * Holds a newsletter signup block's texts and image, all null by default, and only the entered
 * email can change.
 */
package com.zennoren.content.model

data class NewsletterSubscriptionContent(
    val body: String? = null,
    val label: String? = null,
    val newsletterImage: String? = null,
    val placeHolder: String? = null,
    val subDescription: String? = null,
    val subscriptionType: String? = null,
    val title: String? = null,
    var email: String? = null
) : Content()
