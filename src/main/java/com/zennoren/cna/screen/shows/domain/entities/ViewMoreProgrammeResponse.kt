/*
 * Moshi decodes this wrapper, whose one required result field holds a Results value.
 */
package com.zennoren.cna.screen.shows.domain.entities

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ViewMoreProgrammeResponse(val result: Results)
