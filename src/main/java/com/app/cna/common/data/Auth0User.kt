/*
 * Carries one user's profile; only isNewUser is non-null, every other field may be null.
 */
package com.app.cna.common.data

data class Auth0User(
    val id: String?,
    val firstName: String?,
    val lastName: String?,
    val ageGroup: String?,
    val email: String?,
    val isNewUser: Boolean,
    val gender: String?,
    val emailVerified: Boolean?,
    val socialProvider: String?,
    val auth0Id: String?
)
