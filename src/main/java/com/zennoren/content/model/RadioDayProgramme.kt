/*
 * Groups one weekday's name with that day's radio programme list.
 */
package com.zennoren.content.model

data class RadioDayProgramme(
    val day: String?,
    val programList: List<RadioProgramme>?
)
