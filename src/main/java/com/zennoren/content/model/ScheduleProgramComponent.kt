/*
 * Builds the watch feed's schedule rows from a list of programmes. It finds the first programme
 * for which isNowInWindow(startTime, duration) is true. It emits a first-row item for that
 * programme and, if another follows in list order, a second-row item for the next one, which also
 * carries programFile. With no matching programme the result is empty. themeColor and
 * personalisationId are only passed on to WatchComponent and are not kept as fields here.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LandingScheduleFirstItem
import app.feed.items.LandingScheduleSecondItem
import com.zennoren.settings.model.TextSize
import com.zennoren.util.isNowInWindow

class ScheduleProgramComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val programmes: List<Program> = emptyList(),
    val programFile: String?,
    themeColor: String?,
    personalisationId: String,
) : WatchComponent(
    id = id,
    originalId = originalId,
    label = label,
    labelDisplay = labelDisplay,
    backgroundColor = backgroundColor,
    themeColor = themeColor,
    personalisationId = personalisationId,
) {
    override fun toWatchItems(
        widthSize: Int,
        heightSize: Int,
        textSize: TextSize?
    ): List<FeedItem> {
        // indexOfFirst scans in list order and returns -1 when no programme matches.
        val currentIndex = programmes.indexOfFirst {
            isNowInWindow(it.startTime, it.duration)
        }
        return if (currentIndex > -1) {
            // subList starts at the matching programme, and take(2) caps the output at two items.
            // For example, with five programmes and a match at index 3 this yields items for 3 and
            // 4, while a match at index 4 yields only the first-row item.
            programmes.subList(currentIndex, programmes.size)
                .take(2)
                .flatMapIndexed { index, program ->
                    if (index == 0) listOf(
                        LandingScheduleFirstItem(
                            program = program,
                            backgroundColor = widthSize
                        )
                    ) else listOf(
                        LandingScheduleSecondItem(
                            program = program,
                            backgroundColor = widthSize,
                            programFile = programFile
                        )
                    )
                }
        } else emptyList()
    }
}
