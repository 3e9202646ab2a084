/*
 * Copies each field of the verification reply unchanged, nulls included, into the shared
 * VerifyUserData model.
 */
package com.app.cna.network.models

import com.app.cna.common.data.VerifyUserData

fun VerifyUserResponse.toVerifyUserData(): VerifyUserData {
    return VerifyUserData(
        response = response,
        accountStatus = accountStatus,
        status = status
    )
}
