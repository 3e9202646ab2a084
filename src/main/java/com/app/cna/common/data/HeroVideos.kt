/*
 * Describes a scheduled video with start and end times plus countdown and background flags; every
 * field is nullable, none defaulted.
 */
package com.app.cna.common.data

data class HeroVideos(
    val bundle: String?,
    val checkRecurring: Boolean?,
    val created: String?,
    val endTime: String?,
    val id: String?,
    val image: ImageX?,
    val mediaId: String?,
    val name: String?,
    val showBackgroundImage: Boolean?,
    val showCountdown: Boolean?,
    val startTime: String?,
    val videoHouseId: String?,
    val duration: String?

)
