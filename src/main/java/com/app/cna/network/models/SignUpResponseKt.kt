/*
 * Turns a decoded SignUpResponse into the app's SignUpData, building a nested ProfileData when a
 * profile is present. @file:JvmName sets the Java-facing class name to SignUpResponseKt for
 * callers of the extension.
 */
@file:JvmName("SignUpResponseKt")

package com.app.cna.network.models

import com.app.cna.common.data.ProfileData
import com.app.cna.common.data.SignUpData

/**
 * Copies the response into the shared model field by field. Nothing is checked, so nulls pass
 * straight through, except avatar and ssoId: ProfileData needs them, so a null there becomes "".
 */
fun SignUpResponse.toSignUpData(): SignUpData {
    // Top-level fields are copied one to one under the same names, so a field added to
    // SignUpResponse is not carried over unless a line is added here. A null profile stays null
    // rather than becoming an empty ProfileData. For example, a profile with avatar null and ssoId
    // "x1" gives avatar "" and ssoId "x1", with every other profile field copied unchanged.
    return SignUpData(
        expiry = expiry,
        identityProvider = identityProvider,
        issued = issued,
        error = error,
        profile = profile?.let { profile ->
            ProfileData(
                accountStatus = profile.accountStatus,
                avatar = profile.avatar ?: "",
                block = profile.block,
                building = profile.building,
                city = profile.city,
                country = profile.country,
                createdDate = profile.createdDate,
                dob = profile.dob,
                email = profile.email,
                ethnicity = profile.ethnicity,
                firstName = profile.firstName,
                gender = profile.gender,
                homePhone = profile.homePhone,
                identificationNumber = profile.identificationNumber,
                income = profile.income,
                lastName = profile.lastName,
                maritalStatus = profile.maritalStatus,
                mobilePhone = profile.mobilePhone,
                nationality = profile.nationality,
                occupation = profile.occupation,
                postalcode = profile.postalcode,
                sessionId = profile.sessionId,
                ssoId = profile.ssoId ?: "",
                state = profile.state,
                street = profile.street,
                unit = profile.unit,
                username = profile.username
            )
        },
        registeredBy = registeredBy,
        status = status,
        token = token
    )
}
