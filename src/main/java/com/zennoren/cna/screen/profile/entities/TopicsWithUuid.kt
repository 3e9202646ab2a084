package com.zennoren.cna.screen.profile.entities

import D8.l_2
import androidx.annotation.Keep

/**
 * All fields are nullable, so callers must handle a topic lacking name, url or uuid.
 */
@Keep @l_2(generateAdapter = true)
data class TopicsWithUuid(
    val name: String?,
    val url: String?,
    val uuid: String?
)
