/*
 * Builds the listen-feed hero for a radio channel from its schedule and the current instant. The
 * result holds at most one HeroRadioItem. That item pairs the on-air programme with the upcoming
 * programme or, when there is none, with the earliest programme of today.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.HeroRadioItem
import app.util.DateFormatter
import util.reportMessage
import org.threeten.bp.Instant

class HeroRadioComponent(
  override val id: String,
  override val originalId: String,
  override val label: String?,
  override val labelDisplay: Boolean,
  override val backgroundColor: Int,
  val radioSchedule: RadioSchedule?,
  var now: Instant? = null,
  themeColor: String?,
  personalisationId: String
) : ListenComponent(id, originalId, label, labelDisplay, backgroundColor, themeColor, personalisationId) {

  override fun toListenItems(backgroundColor: Int): List<FeedItem> {
    // Both now, a var that defaults to null and must be set before this call, and radioSchedule
    // must be non-null, otherwise the result is an empty list.
    return now?.let { nw ->
      radioSchedule?.let { radioSchedule ->
        val items = mutableListOf<FeedItem>()
        val onAirProgramme = radioSchedule.getOnAirProgramme(nw)
        if (onAirProgramme.duration == null) {
          // This return leaves toListenItems itself, so an on-air programme without a duration
          // yields no items.
          return emptyList()
        } else {
          radioSchedule.getUpcomingProgramme(nw)?.let {
            items += HeroRadioItem(
              id,
              onAirProgramme,
              true,
              backgroundColor,
              it,
              radioSchedule.programFile,
              radioSchedule.channel,
              label,
              labelDisplay
            )
          } ?: kotlin.runCatching {
            // No upcoming programme: fall back to the earliest programme of today's schedule
            val localTime = DateFormatter.toOffsetDateTime(nw)
            // Weekdays are matched by day-of-week name ignoring case, so an instant falling on
            // MONDAY matches a day stored as Monday.
            val today = radioSchedule.weekdays?.firstOrNull { it.day.equals(localTime.dayOfWeek.name, ignoreCase = true) }
            // The earliest start time wins, and a missing start time counts as an empty string.
            // Any exception is reported and leaves the list empty.
            today?.programList?.sortedBy { it.startTime }?.minByOrNull { it.startTime ?: "" }
          }.onSuccess { it ->
            it?.let { program ->
              items +=
                HeroRadioItem(
                  id,
                  onAirProgramme,
                  true,
                  backgroundColor,
                  program,
                  radioSchedule.programFile,
                  radioSchedule.channel,
                  label,
                  labelDisplay
                )
            }
          }.onFailure { it.message.reportMessage() }
        }
        items
      }
    } ?: emptyList()
  }
}
