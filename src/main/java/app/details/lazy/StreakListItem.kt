/*
 * Defines the kinds of rows in the streak details list as one sealed hierarchy. Each subclass
 * defaults its type to a fixed integer code that tells its kind apart. The codes used are 1 to 7
 * and 9 to 12. Container rows hold lists of nested rows that are also subclasses: story and game
 * entries, and day entries inside the signed-in congratulations row.
 */
package app.details.lazy

import com.zennoren.content.model.BadgeInfo
import com.zennoren.content.model.BadgeInfoDetail
import com.zennoren.content.model.Game
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.games.completion.DayState

sealed class StreakListItem {
    /**
     * The type is a constructor parameter with a default, so a caller can pass a different code.
     * Because the classes are data classes, type also takes part in equals and hashCode.
     */
    abstract val type: Int

    /**
     * Both timeTaken and its parsed duration are kept, so the raw string stays available when
     * parsing fails and duration is 0.
     */
    data class AnonymousCongratulationsItem(
        override val type: Int = 1,
        val date: String?,
        val timeTaken: String?,
        val duration: Int,
        val game: Game,
        val badgeInfos: List<BadgeInfoDetail>
    ) : StreakListItem()

    data class SignedInCongratulationsItem(
        override val type: Int = 2,
        val streak: Int,
        val duration: Int,
        val weekDays: List<StreakDayItem>,
        val game: Game
    ) : StreakListItem()

    /**
     * This class has the same fields as SignedInNotificationItemItem. Only the default type code,
     * 3 versus 4, tells them apart.
     */
    data class AnonymousNotificationItemItem(
        override val type: Int = 3,
        val gameName: String,
        val notificationEnabled: Boolean,
        val shouldGameNotificationShown: Boolean
    ) : StreakListItem()

    data class SignedInNotificationItemItem(
        override val type: Int = 4,
        val gameName: String,
        val notificationEnabled: Boolean,
        val shouldGameNotificationShown: Boolean
    ) : StreakListItem()

    data class BadgeListItem(
        override val type: Int = 5,
        val badgeInfo: BadgeInfo?,
        val longestStreakCount: Int,
        val isSignedIn: Boolean,
        val isDarkMode: Boolean
    ) : StreakListItem()

    data class StoryListItem(
        override val type: Int = 6,
        val storyItems: List<StoryItem>
    ) : StreakListItem()

    data class MoreGameListItem(
        override val type: Int = 7,
        val gameItems: List<GameItem>
    ) : StreakListItem()

    data class StoryItem(
        override val type: Int = 9,
        val story: Story
    ) : StreakListItem()

    data class GameItem(
        override val type: Int = 10,
        val game: Game
    ) : StreakListItem()

    /**
     * Each instance is one weekday label with its state, and the list of them is nested in
     * SignedInCongratulationsItem.
     */
    data class StreakDayItem(
        override val type: Int = 11,
        val label: String,
        val state: DayState
    ) : StreakListItem()

    /**
     * Nothing here keeps freezeCount at or below maxFreezeCount.
     */
    data class FreezeItem(
        override val type: Int = 12,
        val freezeCount: Int,
        val maxFreezeCount: Int
    ) : StreakListItem()

    /**
     * The companion object is empty.
     */
    companion object
}
