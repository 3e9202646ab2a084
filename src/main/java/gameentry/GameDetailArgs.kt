package gameentry

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zennoren.content.model.Game

/**
 * Arguments of a game's details page (Safe Args style): the game under "game" and the screen it
 * was opened from under "entrySource" (GamesDirections2.OpenGameDetails writes both).
 */
data class GameDetailArgs(val game: Game, val entrySource: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameDetailArgs {
            bundle.classLoader = GameDetailArgs::class.java.classLoader
            val game = bundle.getParcelable<Game>("game")
                ?: throw IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.")
            return GameDetailArgs(game, bundle.getString("entrySource"))
        }
    }
}
