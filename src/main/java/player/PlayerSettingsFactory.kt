/*
 * Builds BeyondWords PlayerSettings, mapping dynamicRegistrationId onto projectId and passing the
 * other values through.
 */
package player

import com.zennoren.security.NativeConstant
import io.beyondwords.player.PlayerSettings

object PlayerSettingsFactory {
    /**
     * contentId and startTime have no defaults and follow defaulted parameters, so a call skipping
     * defaults must name them, e.g. createPlayerSettings(contentId = "a1", startTime = 0f).
     */
    fun createPlayerSettings(
        dynamicRegistrationId: Int = NativeConstant.beyondWordsProjectId,
        contentId: String,
        sourceId: String = "",
        endTime: Int? = null,
        skipButtonStyle: String = "seconds",
        playerStyle: String = "standard",
        startTime: Float
    ):PlayerSettings{

        // Auto-scroll is always disabled. projectId defaults to NativeConstant.beyondWordsProjectId, and endTime
        // stays null unless it is given.
        return PlayerSettings(
            projectId = dynamicRegistrationId,
            sourceId = sourceId,
            contentId = contentId,
            playerStyle = playerStyle,

            startTime = startTime,
            endTime = endTime,

            enableAutoScroll = false,
            skipButtonStyle = skipButtonStyle
        )
    }
}
