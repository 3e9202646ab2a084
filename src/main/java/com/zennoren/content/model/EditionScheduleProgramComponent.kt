/*
 * Shows what is on now in a watch feed, based on a programme schedule. It finds the first
 * programme whose time window contains the current moment. It then emits that programme and at
 * most one after it, in a distinct row type for each. When no programme is airing, it emits
 * nothing.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LandingScheduleFirstItem
import app.feed.items.LandingScheduleSecondItem
import com.zennoren.settings.model.TextSize
import com.zennoren.util.isNowInWindow

class EditionScheduleProgramComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    public val programmes: List<Program> = listOf(),
    public val programFile: String?,
    themeColor: String?,
    public val edition: String?,
    personalisationId: String,
) : WatchComponent(
    id, originalId, label, labelDisplay, backgroundColor, themeColor, personalisationId
) {

    override fun toWatchItems(
        clusterPosition: Int,
        componentPosition: Int,
        headlineTextSize: TextSize?
    ): List<FeedItem> {
        // Takes the first match in list order. The result is -1 when no programme's start time and
        // duration cover now.
        val i = programmes.indexOfFirst { program ->
            isNowInWindow(program.startTime, program.duration)
        }
        // Example: with 5 programmes and i = 3, the slice is the items at 3 and 4. With i = 4,
        // only one item is left.
        val slicePrograms = if (i > -1) {
            // the current programme and the one after it
            programmes.subList(i, programmes.size).take(2)
        } else {
            emptyList()
        }
        val returnItems = mutableListOf<FeedItem>()
        // Index 0 always gets the first-row type. Only the following programme receives
        // programFile.
        slicePrograms.forEachIndexed { index, program ->
            if (index == 0) {
                returnItems.add(
                    LandingScheduleFirstItem(
                        program, clusterPosition
                    )
                )
            } else {
                returnItems.add(
                    LandingScheduleSecondItem(
                        program, clusterPosition, programFile
                    )
                )
            }
        }
        return returnItems
    }

}
