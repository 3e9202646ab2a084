/*
 * Holds a nullable game URL together with its entry-point analytics value and mix-panel key.
 */
package app.gameentry

import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.ui.main.tab.games.GameEntryAnalytics

data class GameAnalytics(
    val gameUrl: String?,
    val gameEntryAnalytics: GameEntryAnalytics?,
    val gameEntryMixPanel: MixPanelKeys.GameEntryMixPanel?
)
