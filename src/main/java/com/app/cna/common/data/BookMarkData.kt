/*
 * Pairs a message with a status code, either of which may be null.
 */
package com.app.cna.common.data

data class BookMarkData(
    val message: String?,
    val status: Int?
)
