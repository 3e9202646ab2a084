/*
 * Summary of one season; all three fields are nullable, including episodeCount.
 */
package com.app.cna.common.data

data class Season(
    val episodeCount: Int?,
    val id: String?,
    val name: String?
)
