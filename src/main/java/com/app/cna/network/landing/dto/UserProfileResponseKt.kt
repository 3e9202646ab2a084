package com.app.cna.network.landing.dto

import com.app.cna.common.data.ProfileData

/**
 * A null avatar or ssoId becomes "", as ProfileData needs them. Only error goes through
 * toString(), so a null there becomes the text "null".
 * Every other field, including status, passes null through unchanged.
 */
fun UserProfileResponse.toUserProfileData(): ProfileData {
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
        ethnicity =  this.ethnicity,
        firstName =  this.firstName,
        gender = this.gender,
        homePhone = this.homePhone,
        identificationNumber = this.identificationNumber,
        income = this.income,
        lastName =  this.lastName,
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
        error = this.error.toString(),
        status = this.status
    )
}
