/*
 * A user's account, contact, address and demographic details, with snake_case JSON keys mapped to
 * camelCase properties through @Json names and every value kept as a nullable string.
 */
package com.app.cna.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Profile(
    @Json(name = "account_status")
    val accountStatus: String?,
    @Json(name = "avatar")
    val avatar: String?,
    val block: String?,
    val building: String?,
    val city: String?,
    val country: String?,
    @Json(name = "created_date")
    val createdDate: String?,
    val dob: String?,
    @Json(name = "email")
    val email: String?,
    val ethnicity: String?,
    @Json(name = "first_name")
    val firstName: String?,
    val gender: String?,
    @Json(name = "home_phone")
    val homePhone: String?,
    @Json(name = "identification_number")
    val identificationNumber: String?,
    val income: String?,
    @Json(name = "last_name")
    val lastName: String?,
    @Json(name = "marital_status")
    val maritalStatus: String?,
    @Json(name = "mobile_phone")
    val mobilePhone: String?,
    val nationality: String?,
    val occupation: String?,
    val postalcode: String?,
    @Json(name = "session_id")
    val sessionId: String?,
    @Json(name = "sso_id")
    val ssoId: String?,
    val state: String?,
    val street: String?,
    val unit: String?,
    val username: String?
)
