/*
 * Wraps one optional media image string, which is null when not given.
 */
package com.app.cna.common.data

data class SmartTvImage(
    val mediaImage: String? = null,
)
