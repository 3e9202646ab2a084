/*
 * Pairs a list of content components with the text size for showing them.
 */
package app.videodetails.items

import com.zennoren.content.model.Component
import com.zennoren.settings.model.TextSize

data class WatchProgramComponent(
    val components: List<Component>,
    val textSize: TextSize
)
