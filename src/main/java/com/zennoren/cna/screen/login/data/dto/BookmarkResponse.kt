/*
 * Wraps the cnarevamp object; a missing or null cnarevamp fails parsing.
 */
package com.zennoren.cna.screen.login.data.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BookmarkResponse(
    val cnarevamp: Cnarevamp
)
