/*
 * Holds a user's token, names, avatar and Long issued and expiry values, all nullable.
 */
package com.app.cna.common.data

data class User(
    val token: String?,
    val firstName: String?,
    val lastName: String?,
    val avatar: String?,
    val issued: Long?,
    val ssoId: String?,
    val expiry: Long?
)
