/*
 * Describes a programme with string fields that a Moshi-generated adapter reads under the same
 * JSON key names.
 */
package com.zennoren.cna.screen.details.domain.entities

import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class Programme(
    val bundle: String?,
    val description: String?,
    val id: String?,
    val name: String?,
    val type: String?,
    val uuid: String?
)
