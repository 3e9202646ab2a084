/*
 * Holds sign-up details as mutable, nullable properties, so each field can be set later or left
 * null after construction.
 */
package com.app.cna.common.data

data class SignUpRequest(
    var clientId: String?,
    var secretKey: String?,
    var userName: String?,
    var password: String?,
    var firstname: String?,
    var lastname: String?,
    var dob: String?,
    var gender: String?,
    var tokenExpiry: Int?,
    var termsCondition: Boolean?,
    var isSubscribed: Boolean?,
    var deviceId: String?,
    var subscriptionSource: String?,
)
