/*
 * Describes the JSON body of a login response for Moshi: the outer object carries the token, its
 * timing and status fields, and nests the user's profile, which has its own generated adapter.
 */
package com.zennoren.cna.screen.login.data.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserLoginResponse(
  @Json(name = "token") val token: String?,
  @Json(name = "issued") val issued: Long?,
  @Json(name = "status") val status: Int?,
  @Json(name = "error") val error: String?,
  @Json(name = "profile") val userProfile: UserProfile?,
  @Json(name = "account_status") val accountStatus: String?,
  @Json(name = "expiry") val expiry: Long?) {

  /**
   * firstName and lastName are the only non-null fields, so the generated adapter throws if either
   * is missing or null, and that also fails the outer parse.
   */
  @JsonClass(generateAdapter = true)
  @Keep
  data class UserProfile(
    @Json(name = "sso_id") val ssoID: String?,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "email") val email: String?,
    @Json(name = "dob") val dob: String?,
    @Json(name = "session_id") val sessionId: String?,
    @Json(name = "nationality") val nationality: String?,
    @Json(name = "identification_number") val idNumber: String?,
    @Json(name = "occupation") val occupation: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "ethnicity") val ethnicity: String?,
    @Json(name = "marital_status") val maritalStatus: String?,
    @Json(name = "block") val block: String?,
    @Json(name = "street") val street: String?,
    @Json(name = "building") val building: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "home_phone") val homePhone: String?,
    @Json(name = "postalcode") val postalCode: String?,
    @Json(name = "mobile_phone") val mobilePhone: String?,
    @Json(name = "username") val username: String?,
    @Json(name = "account_status") val accountStatus: String?,
    @Json(name = "created_date") val createdDate: String?,
    @Json(name = "avatar") val avatar: String?)
}
