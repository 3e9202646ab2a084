package com.app.cna.network.models

import com.app.cna.common.data.SignUpRequest as CommonSignUpRequest

/**
 * Maps the shared sign-up model to the network model. Some names change: tokenExpiry becomes
 * expiry and isSubscribed becomes subscription.
 */
fun CommonSignUpRequest.toSignUpRequest(): SignUpRequest {
    return SignUpRequest(
        client_id = clientId,
        secret_key = secretKey,
        username = userName,
        password = password,
        firstname = firstname,
        lastname = lastname,
        dob = dob,
        gender = gender,
        expiry = tokenExpiry,
        termsandcondition = termsCondition,
        subscription = isSubscribed,
        deviceId = deviceId,
        subscriptionSource = subscriptionSource
    )
}
