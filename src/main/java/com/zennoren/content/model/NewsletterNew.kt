/*
 * Holds a newsletter signup block's display texts, plus mutable fields that track one signup's
 * success, error, loading and entered email.
 */
package com.zennoren.content.model

/**
 * The var state fields take part in equals and hashCode, so updating them changes equality.
 */
data class NewsletterNew (
    val title: String?,
    val subscriptionType: String?,
    val image: String?,
    val description: String?,
    val subDescription: String?,
    val position: String?,
    val placeholder: String?,
    val label: String?,
    val emailValidationText : String?,
    val successMessage: String?,
    val newsletterTermCondition : String?,
    var isSuccessful: Boolean? = null,
    var showingErrorMessage : Int? = null,
    var isLoading : Boolean? = false,
    var currentEmail : String? = null

)
