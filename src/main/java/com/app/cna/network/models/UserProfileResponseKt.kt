/*
 * Copies a decoded network profile into the app's `ProfileData`, one field at a time.
 */
package com.app.cna.network.models

import com.app.cna.common.data.ProfileData

/**
 * Call this after Moshi has produced the response; it does not check `error` or `status` and maps
 * whatever was decoded.
 */
fun UserProfileResponse.toUserProfileData(): ProfileData {
    // Only `avatar` and `ssoId` get a fallback: a reply without `avatar` gives null here, which
    // becomes "" in `ProfileData`. All other fields pass through as nullable values.
    return ProfileData(
        accountStatus = this.accountStatus,
        avatar = this.avatar ?: "",
        block = this.block,
        building = this.building,
        city = this.city,
        country = this.country,
        createdDate = this.createdDate,
        dob = this.dob,
        email = this.email,
        ethnicity = this.ethnicity,
        firstName = this.firstName,
        gender = this.gender,
        homePhone = this.homePhone,
        identificationNumber = this.identificationNumber,
        income = this.income,
        lastName = this.lastName,
        maritalStatus = this.maritalStatus,
        mobilePhone = this.mobilePhone,
        nationality = this.nationality,
        occupation = this.occupation,
        postalcode = this.postalcode,
        sessionId = this.sessionId,
        ssoId = this.ssoId ?: "",
        state = this.state,
        street = this.street,
        unit = this.unit,
        username = this.username,
        error = this.error,
        status = this.status
    )
}
