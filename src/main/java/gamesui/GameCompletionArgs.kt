/*
 * Rebuilds the completion page's arguments from a navigation Bundle. fromBundle sets the class
 * loader, unparcels the game and reads the date and time strings, throwing on any missing one.
 * Only puzzleTitle may be absent.
 */
package gamesui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zennoren.content.model.Game

/**
 * Arguments of the game completion page (Safe Args style): the game, the puzzle's date, time taken and title, as ArchiveDirections.OpenGameCompletion writes them.
 */
data class GameCompletionArgs(
    val game: Game,
    val date: String,
    val timeTaken: String,
    val puzzleTitle: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameCompletionArgs {
            // Set before getParcelable so that Game can be unparcelled with the app's own classes.
            bundle.classLoader = GameCompletionArgs::class.java.classLoader
            val game = bundle.getParcelable<Game>("game")
                ?: throw IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.")
            // A key that is absent or holds null fails here.
            val date = bundle.getString("date")
                ?: throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
            val timeTaken = bundle.getString("timeTaken")
                ?: throw IllegalArgumentException("Argument \"timeTaken\" is marked as non-null but was passed a null value.")
            // puzzleTitle is read with no check, so a missing key simply gives null.
            return GameCompletionArgs(game, date, timeTaken, bundle.getString("puzzleTitle"))
        }
    }
}
