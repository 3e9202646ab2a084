/*
 * Holds one schedule entry; isOnAir and startDateTime are mutable because getOnAirProgramme writes
 * them during its search.
 */
package com.app.cna.common.data

import java.util.Date

/**
 * Unless given, startDateTime is the creation time as a Date string.
 */
data class ScheduleProgrammeData(
    val scheduledDate: String?,
    var startTime: String?,
    val duration: String?,
    val title: String?,
    val episode: String?,
    val desc: String?,
    val timeZone: String?,
    val day: String = "",
    val month: String = "",
    var isOnAir: Boolean = false,
    var isOnDemand: Boolean = false,
    var tId: Long?,
    var localStartTime: String?,
    var startDateTime: String = Date().toString(),
    var posterUrl: String?,
)
