/*
 * Models a user profile as Moshi parses it from JSON, mapping each snake_case key to a camelCase
 * property. Every field is a string, and all fields except avatar and ssoId may be null or absent.
 */
package com.zennoren.cna.screen.signup.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter throws a JsonDataException when avatar or sso_id is missing or null,
 * because those properties are non-null and have no default. The other properties are nullable
 * without defaults, so they become null when their keys are absent. Keep stops code shrinking from
 * removing or renaming the class.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Profile(
    @Json(name = "account_status")
    val accountStatus: String?,
    @Json(name = "avatar")
    val avatar: String,
    @Json(name = "block")
    val block: String?,
    @Json(name = "building")
    val building: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "country")
    val country: String?,
    @Json(name = "created_date")
    val createdDate: String?,
    @Json(name = "dob")
    val dob: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "ethnicity")
    val ethnicity: String?,
    @Json(name = "first_name")
    val firstName: String?,
    @Json(name = "gender")
    val gender: String?,
    @Json(name = "home_phone")
    val homePhone: String?,
    @Json(name = "identification_number")
    val identificationNumber: String?,
    @Json(name = "income")
    val income: String?,
    @Json(name = "last_name")
    val lastName: String?,
    @Json(name = "marital_status")
    val maritalStatus: String?,
    @Json(name = "mobile_phone")
    val mobilePhone: String?,
    @Json(name = "nationality")
    val nationality: String?,
    @Json(name = "occupation")
    val occupation: String?,
    @Json(name = "postalcode")
    val postalcode: String?,
    @Json(name = "session_id")
    val sessionId: String?,
    @Json(name = "sso_id")
    val ssoId: String,
    @Json(name = "state")
    val state: String?,
    @Json(name = "street")
    val street: String?,
    @Json(name = "unit")
    val unit: String?,
    @Json(name = "username")
    val username: String?
)
