/*
 * Pairs a menu entry's shown title with a type string; Moshi requires both keys when decoding.
 */
package com.zennoren.cna.screen.profile.entities

import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class ProfileMenu(val title: String, val type: String)
