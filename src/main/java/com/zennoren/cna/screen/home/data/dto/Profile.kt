/*
 * Describes a user profile as read from JSON with Moshi, and it arrives nested in
 * ResetTokenResponse. Every property is nullable, so a key missing from the payload decodes as
 * null.
 */
package com.zennoren.cna.screen.home.data.dto

import com.squareup.moshi.Json

import androidx.annotation.Keep

@Keep
data class Profile(
    @Json(name = "account_status") val accountStatus: String?,
    @Json(name = "avatar") val avatar: String?,
    val block: Any?,
    val building: Any?,
    val city: Any?,
    val country: Any?,
    @Json(name = "created_date") val createdDate: String?,
    val dob: String?,
    @Json(name = "email") val email: String?,
    val ethnicity: Any?,
    @Json(name = "first_name") val firstName: String?,
    val gender: String?,
    @Json(name = "home_phone") val homePhone: Any?,
    @Json(name = "identification_number") val identificationNumber: Any?,
    val income: Any?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "marital_status") val maritalStatus: Any?,
    @Json(name = "mobile_phone") val mobilePhone: Any?,
    val nationality: Any?,
    val occupation: Any?,
    val postalcode: Any?,
    @Json(name = "session_id") val sessionId: String?,
    @Json(name = "sso_id") val ssoId: String?,
    val state: Any?,
    val street: Any?,
    val unit: Any?,
    val username: String?
)
