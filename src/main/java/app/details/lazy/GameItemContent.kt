/*
 * Renders one game card per lazy-list row inside a column, adding a spacer above the first card
 * and below the last. The click handler binds the row's item, so a tap reports that item's game.
 */
package app.details.lazy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.q
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.zennoren.content.model.Game

internal class GameItemContent(
    private val games: List<StreakListItem.GameItem>,
    private val onGameClick: (Game) -> Unit,
    private val allGames: List<StreakListItem.GameItem>
) : (LazyItemScope, Int, Composer?, Int) -> Unit {
    internal fun renderGameItem(e: LazyItemScope, index: Int, c: Composer?, flags: Int) {
        val item = games[index]

        Column {
            if (index == 0)
                Spacer(modifier = Modifier.q(getDefaultSpacing()))

            GameCardRecompose(
                gameItem = item,
                onGameClick = GameClickHandler(onGameClick, item)
            )

            // The end check uses allGames while the card comes from games; with a single game,
            // index 0 gets both spacers.
            if (index == allGames.lastIndex) Spacer(
                modifier = Modifier.q(getDefaultSpacing())
            )
        }
    }

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer?, p4: Int) {
        renderGameItem(p1, p2, p3, p4)
    }
}
