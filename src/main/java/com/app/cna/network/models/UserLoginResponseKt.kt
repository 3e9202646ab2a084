/*
 * Maps the network login reply into the common UserLoginData, copying the top-level fields
 * directly and rebuilding the nested profile as ProfileData.
 */
@file:JvmName("UserLoginResponseKt")

package com.app.cna.network.models

import com.app.cna.common.data.ProfileData
import com.app.cna.common.data.UserLoginData

fun UserLoginResponse.toUserLoginData(): UserLoginData {
    // A null profile leaves userProfile null, because run is reached only through the safe call.
    return UserLoginData(
        token = token,
        issued = issued,
        status = status,
        error = error,
        userProfile = userProfile?.run {
            // Inside run, bare names resolve to the Profile first, so error and status are
            // qualified with this@toUserLoginData to take the reply's values; avatar and ssoId
            // turn null into empty strings.
            ProfileData(
                accountStatus = accountStatus,
                avatar = avatar ?: "",
                block = block,
                building = building,
                city = city,
                country = country,
                createdDate = createdDate,
                dob = dob,
                email = email,
                ethnicity = ethnicity,
                firstName = firstName.toString(),
                gender = gender,
                homePhone = homePhone,
                identificationNumber = identificationNumber,
                income = income,
                lastName = lastName.toString(),
                maritalStatus = maritalStatus,
                mobilePhone = mobilePhone,
                nationality = nationality,
                occupation = occupation,
                postalcode = postalcode,
                sessionId = sessionId,
                ssoId = ssoId ?: "",
                state = state,
                street = street,
                unit = unit,
                username = username,
                error = this@toUserLoginData.error,
                status = this@toUserLoginData.status
            )
        },
        accountStatus = accountStatus,
        expiry = expiry,
    )
}
