/*
 * Holds a result string and an integer status; either may be null.
 */
package com.app.cna.common.data

data class SignOutData(
    val result: String?,
    val status: Int?
)
