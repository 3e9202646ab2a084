/*
 * Ignores the game it receives and always passes the bound item's game to the callback.
 */
package app.details.lazy

import com.zennoren.content.model.Game

internal class GameClickHandler(
    private val callback: (Game) -> Unit,
    private val item: StreakListItem.GameItem
) : (Game) -> Unit {
    override fun invoke(it: Game) {
        callback(item.game)
    }
}
