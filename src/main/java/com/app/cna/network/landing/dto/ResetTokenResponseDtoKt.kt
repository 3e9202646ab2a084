/*
 * Converts a reset-token response DTO into the app's ResetTokenData. Its nested profile goes
 * through the Profile-to-ProfileData mapper below, which runs only when a profile is present.
 */
package com.app.cna.network.landing.dto

import com.app.cna.common.data.ProfileData
import com.app.cna.common.data.ResetTokenData

/**
 * A null avatar or ssoId falls back to "". Every field mapped with toString() becomes text, and
 * for a nullable field Kotlin's toString() yields the text "null" rather than null. The remaining
 * fields pass through unchanged.
 */
fun Profile.toProfile(): ProfileData {
    return ProfileData(
        accountStatus = this.accountStatus,
        avatar = this.avatar ?: "",
        block = this.block.toString(),
        building = this.building.toString(),
        city = this.city.toString(),
        country = this.country.toString(),
        createdDate = this.createdDate,
        dob = this.dob,
        email = this.email,
        ethnicity = this.ethnicity.toString(),
        firstName = this.firstName,
        gender = this.gender,
        homePhone = this.homePhone.toString(),
        identificationNumber = this.identificationNumber.toString(),
        income = this.income.toString(),
        lastName = this.lastName,
        maritalStatus = this.maritalStatus.toString(),
        mobilePhone = this.mobilePhone.toString(),
        nationality = this.nationality.toString(),
        occupation = this.occupation.toString(),
        postalcode = this.postalcode.toString(),
        sessionId = this.sessionId,
        ssoId = this.ssoId ?: "",
        state = this.state.toString(),
        street = this.street.toString(),
        unit = this.unit.toString(),
        username = this.username.toString()
    )
}

/**
 * The safe call keeps a null profile as null and skips toProfile() entirely. Every other field,
 * including token and expiry, is copied unchanged.
 */
fun ResetTokenResponseDto.toResetTokenData(): ResetTokenData {
    return ResetTokenData(
        expiry = this.expiry,
        identityProvider = this.identityProvider,
        issued = this.issued,
        profile = profile?.toProfile(),
        registeredBy = this.registeredBy,
        status = this.status,
        token = this.token
    )
}
