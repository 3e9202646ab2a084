/*
 * Converts the reset-token response DTO into the app's ResetTokenData, copying each top-level
 * field unchanged and passing the nested profile through toProfile, which builds ProfileData
 * property by property.
 */
package com.app.cna.network.models

import com.app.cna.common.data.ProfileData
import com.app.cna.common.data.ResetTokenData

/**
 * A null profile stays null rather than becoming an empty ProfileData; every other field,
 * including a null token or status, is copied as is, so callers still need null checks.
 */
fun ResetTokenResponseDto.toResetTokenData() =
    ResetTokenData(
        expiry = expiry,
        identityProvider = identityProvider,
        issued = issued,
        profile = profile?.toProfile(),
        registeredBy = registeredBy,
        status = status,
        token = token
    )

/**
 * ProfileData needs avatar and ssoId, so if either is null it becomes "".
 */
fun Profile.toProfile() =
    ProfileData(
        accountStatus    = accountStatus,
        avatar           = avatar ?: "",
        block            = block,
        building         = building,
        city             = city,
        country          = country,
        createdDate      = createdDate,
        dob              = dob,
        email            = email,
        ethnicity        = ethnicity,
        firstName        = firstName,
        gender           = gender,
        homePhone        = homePhone,
        identificationNumber = identificationNumber,
        income           = income,
        lastName         = lastName,
        maritalStatus    = maritalStatus,
        mobilePhone      = mobilePhone,
        nationality      = nationality,
        occupation       = occupation,
        postalcode       = postalcode,
        sessionId        = sessionId,
        ssoId            = ssoId ?: "",
        state            = state,
        street           = street,
        unit             = unit,
        username         = username
    )
