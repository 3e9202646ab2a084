/*
 * Maps identifier keys onto GlobalUserData fields and returns a copy with one string field
 * replaced.
 */
package com.zennoren.analytics.domain

import analytics.GlobalUserData

/**
 * Lists the seven identifier types that updatedUserData maps to a field; the enum's other four
 * entries are left out.
 */
val identifiersTypeList = listOf(
    UserIdentifiersType.AUTH0_ID,
    UserIdentifiersType.SSO_ID,
    UserIdentifiersType.ME_ID,
    UserIdentifiersType.LOTAME_ID,
    UserIdentifiersType.DEVICE_ID,
    UserIdentifiersType.DEVICE_ID_TYPE,
    UserIdentifiersType.DIVISION,
)

fun GlobalUserData.updatedUserData(key: UserIdentifiersType, any: Any): GlobalUserData {
    // A non-String value, such as a Boolean, returns the receiver unchanged instead of failing.
    if (any !is String) {
        return this
    }
    // Each branch sets one field through copy; any key outside the seven, such as IS_NEW_USER,
    // falls to the else branch and returns the receiver unchanged.
    return when (key) {
        UserIdentifiersType.AUTH0_ID -> copy(auth0Id = any)
        UserIdentifiersType.SSO_ID -> copy(ssoId = any)
        UserIdentifiersType.ME_ID -> copy(meId = any)
        UserIdentifiersType.LOTAME_ID -> copy(lotameId = any)
        UserIdentifiersType.DEVICE_ID -> copy(deviceId = any)
        UserIdentifiersType.DEVICE_ID_TYPE -> copy(deviceIdType = any)
        UserIdentifiersType.DIVISION -> copy(division = any)
        else -> this
    }
}
