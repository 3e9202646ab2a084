/*
 * Converts the parsed reply into the app's ForgotPasswordData, passing all four fields through
 * unchanged, nulls included; JvmName fixes the generated Java class name.
 */
@file:JvmName("ForgotPasswordResponseKt")

package com.app.cna.network.models

import com.app.cna.common.data.ForgotPasswordData

fun ForgotPasswordResponse.toForgotPasswordData(): ForgotPasswordData {
    return ForgotPasswordData(
        expiryInHours = expiryInHours,
        status = status,
        verificationEmail = verificationEmail,
        error = error
    )
}
