/*
 * Holds a login response, with an extension that turns it into a User.
 */
package com.app.cna.common.data

data class UserLoginData(
    val token: String?,
    val issued: Long?,
    val status: Int?,
    val error: String?,
    val userProfile: ProfileData?,
    val accountStatus: String?,
    val expiry: Long?
)

/**
 * Arguments are positional, so their order must match User's constructor; a null userProfile
 * leaves the four profile-derived values null.
 */
fun UserLoginData.toUser(): User {
    return User(
        token,
        userProfile?.firstName,
        userProfile?.lastName,
        userProfile?.avatar,
        issued,
        userProfile?.ssoId,
        expiry
    )
}
