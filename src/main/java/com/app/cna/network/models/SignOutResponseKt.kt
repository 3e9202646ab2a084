/*
 * Maps a parsed sign-out reply to the shared SignOutData, passing result and status through
 * unchanged, nulls included.
 */
@file:JvmName("SignOutResponseKt")

package com.app.cna.network.models

import com.app.cna.common.data.SignOutData

fun SignOutResponse.toSignOutData(): SignOutData {
    return SignOutData(
        result = result,
        status = status
    )
}
