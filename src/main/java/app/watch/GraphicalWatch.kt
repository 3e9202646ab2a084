/*
 * Immutable bundle of watch-page state: the components to show, the video autoplay setting,
 * selected seasons by key, and optional editions.
 */
package app.watch

import com.zennoren.content.db.entity.MenuEntity
import com.zennoren.content.model.Component
import com.zennoren.settings.model.VideoAutoPlay

data class GraphicalWatch(
    val components: List<Component>,
    val videoAutoPlay: VideoAutoPlay,
    val selectedSeason: Map<String, String>,
    val settingEdition: MenuEntity?,
    val watchPageSwitcherEdition: String?
)
