/*
 * Immutable newsletter entry; only title may be null.
 */
package com.zennoren.content.model

data class Newsletter(
    val title: String?,
    val subscriptionType: String,
    val email: String,
    val position: Int
)
