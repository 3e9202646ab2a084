/*
 * Defines the sign-up request body that Moshi writes to JSON, and a mapper that builds it from the
 * shared SignUpRequest; the import alias keeps the two same-named types apart.
 */
package com.app.cna.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.app.cna.common.data.SignUpRequest as CommonSignUpRequest

@Keep
@JsonClass(generateAdapter = true)
data class SignUpRequest(
    @Json(name = "client_id") var clientId: String?,
    @Json(name = "secret_key") var secretKey: String?,
    @Json(name = "username") var userName: String?,
    @Json(name = "password") var password: String?,
    @Json(name = "first_name") var firstname: String?,
    @Json(name = "last_name") var lastname: String?,
    @Json(name = "dob") var dob: String?,
    @Json(name = "gender") var gender: String?,
    @Json(name = "token_expiry") var tokenExpiry: Int?,
    @Json(name = "terms_condition") var termsCondition: Boolean?,
    @Json(name = "is_subscribed") var isSubscribed: Boolean?,
    @Json(name = "device_id") var deviceId: String?,
    @Json(name = "subscription_source") var subscriptionSource: String?
)

/**
 * Maps the shared sign-up model to the network model. Each field keeps its name.
 */
fun CommonSignUpRequest.toSignUpRequest(): SignUpRequest {
    /**
     * Named arguments keep this copy correct if parameters are reordered; a new field on the
     * shared model is silently dropped unless it is added here.
     */
    return SignUpRequest(
        clientId = clientId,
        secretKey = secretKey,
        userName = userName,
        password = password,
        firstname = firstname,
        lastname = lastname,
        dob = dob,
        gender = gender,
        tokenExpiry = tokenExpiry,
        termsCondition = termsCondition,
        isSubscribed = isSubscribed,
        deviceId = deviceId,
        subscriptionSource = subscriptionSource
    )
}
