/*
 * Builds the ordered rows of a streak details list from a game, its streak, other games and
 * stories. Signed-in users get a congratulations row with a week strip, an optional notification
 * row, a freeze row when freezes remain, a badge row, then stories and more games. Everyone else
 * gets a congratulations row with a subset of badges, a notification row, stories and more games.
 * Each call builds a new list, and the order of the appends is the order of the result.
 */
package app.details.lazy

import app.util.DateFormatter
import com.zennoren.content.model.Game
import com.zennoren.content.model.Story
import com.zennoren.content.model.Streak
import com.zennoren.ui.main.tab.games.completion.DayState

fun buildItems(
    game: Game,
    streak: Streak,
    games: List<Game>,
    isDarkMode: Boolean,
    notificationEnabled: Boolean,
    shouldGameNotificationShown: Boolean,
    stories: List<Story>
): List<StreakListItem> {
    val items = mutableListOf<StreakListItem>()

    if (game.isSignedInUser) {
        // A missing streak count, duration or freeze count falls back to 0 rather than null.
        val streakCount = streak.streakCount ?: 0
        // timeTaken is a string, so "95" gives 95, while null or a non-numeric value such as
        // "1:35" gives 0.
        val duration = streak.timeTaken?.toIntOrNull() ?: 0
        val days = DateFormatter.getWeekDays().map { (label, date) ->
            StreakListItem.StreakDayItem(
                label = label,
                state = when {
                    // Streak history is checked before freeze history, so a date found in both is
                    // shown as STREAK.
                    date in streak.streakHistory -> DayState.STREAK
                    date in streak.freezeHistory -> DayState.FREEZE
                    else -> DayState.EMPTY
                }
            )
        }

        items += StreakListItem.SignedInCongratulationsItem(
            streak = streakCount,
            duration = duration,
            weekDays = days,
            game = game
        )
        // This row is added only when the flag is true, so the item always receives true for
        // shouldGameNotificationShown.
        if (shouldGameNotificationShown) {
            items += StreakListItem.SignedInNotificationItemItem(
                gameName = game.gameLandingTitle.orEmpty(),
                notificationEnabled = notificationEnabled,
                shouldGameNotificationShown = shouldGameNotificationShown
            )
        }
        val freezeCount = streak.freezeCount ?: 0
        // With no freeze config the maximum is 0, so a FreezeItem can hold a count greater than
        // its maximum.
        val maxFreezeCount = game.freezeConfig?.freezeConfig?.maxFreezeInventory ?: 0
        // There is no freeze row for a count of 0 or below, including a missing count.
        if (freezeCount > 0) {
            items += StreakListItem.FreezeItem(
                freezeCount = freezeCount,
                maxFreezeCount = maxFreezeCount
            )
        }
        val longestStreakCount = streak.longestStreakCount ?: 0
        items += StreakListItem.BadgeListItem(
            badgeInfo = game.badgeInfo,
            longestStreakCount = longestStreakCount,
            isSignedIn = game.isSignedInUser,
            isDarkMode = isDarkMode
        )
        items += StreakListItem.StoryListItem(
            storyItems = stories.take(5).map {
                StreakListItem.StoryItem(story = it)
            }
        )
        items += StreakListItem.MoreGameListItem(
            gameItems = games.map {
                StreakListItem.GameItem(game = it)
            }
        )
    } else {
        // These are zero-based positions. With 13 badges they pick the 3rd, 6th, 11th and 13th.
        val stateIndexes = arrayOf(2, 5, 10, 12)
        val date = streak.gameDate
        val duration = streak.timeTaken?.toIntOrNull() ?: 0
        // A full badge set shows only the badges at the listed positions
        val badges = if ((game.badgeInfo?.badges?.size ?: 0) >= 13) {
            game.badgeInfo?.badges?.filterIndexed { index, _ -> stateIndexes.contains(index) }
        } else {
            // With fewer than 13 badges, the first four are used, or all of them if there are
            // fewer. Missing badge info gives an empty list.
            game.badgeInfo?.badges?.take(4)
        } ?: emptyList()
        // Unlike the signed-in path, the notification row is always added here, whatever the value
        // of shouldGameNotificationShown.
        items += listOf(
            StreakListItem.AnonymousCongratulationsItem(
                date = date,
                timeTaken = streak.timeTaken,
                duration = duration,
                game = game,
                badgeInfos = badges
            ),
            StreakListItem.AnonymousNotificationItemItem(
                gameName = game.gameLandingTitle.orEmpty(),
                notificationEnabled = notificationEnabled,
                shouldGameNotificationShown = shouldGameNotificationShown
            ),
            StreakListItem.StoryListItem(
                storyItems = stories.take(5).map {
                    StreakListItem.StoryItem(story = it)
                }
            ),
            StreakListItem.MoreGameListItem(
                gameItems = games.map {
                    StreakListItem.GameItem(game = it)
                }
            )
        )
    }

    return items
}
