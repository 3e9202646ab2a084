/*
 * Holds a nullable name, url and uuid, read through a Moshi-generated JSON adapter.
 */
package com.zennoren.cna.screen.profile.entities

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep @JsonClass(generateAdapter = true)
data class TopicsWithUuid(
    val name: String?,
    val url: String?,
    val uuid: String?
)
