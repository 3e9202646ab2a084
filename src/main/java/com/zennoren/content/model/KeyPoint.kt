/*
 * Plain data pairing a required id with an optional time and title.
 */
package com.zennoren.content.model

data class KeyPoint(
    val id: String,
    val time: String?,
    val title: String?
)
