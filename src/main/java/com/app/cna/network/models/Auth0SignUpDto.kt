/*
 * Describes the sign-up request body, mapping each Kotlin property to its snake_case JSON key
 * through Moshi's @Json names, such as firstName to given_name.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so callers may leave any one unset; user_metadata holds arbitrary JSON
 * values under string keys.
 */
@JsonClass(generateAdapter = true)
data class Auth0SignUpDto(
    @Json(name = "client_id") val clientId: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "password") val password: String?,
    @Json(name = "connection") val connection: String?,
    @Json(name = "username") val username: String?,
    @Json(name = "given_name") val firstName: String?,
    @Json(name = "family_name") val lastName: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "picture") val picture: String?,
    @Json(name = "user_metadata") val userMetadata: Map<String, Any>?
)
