package app.util

import java.time.LocalDate

/** The date [daysFromToday] days from today, as yyyy-MM-dd. */
fun dateString(daysFromToday: Int): String = LocalDate.now().plusDays(daysFromToday.toLong()).toString()
