/*
 * Renders one badge per lazy-list row, with a leading spacer before the first badge and a trailing
 * spacer after the last. The row index picks the badge from badges, while the end check uses
 * allBadges, and each badge's click is wrapped in a BadgeClickHandler.
 */
package app.details.lazy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.q
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.zennoren.content.model.BadgeInfoDetail
import app.gameentry.BadgeItem

internal class BadgeItemContent(
    private val badges: List<BadgeInfoDetail>,
    private val item: StreakListItem.BadgeListItem,
    private val streakCount: Int,
    private val onBadgeClick: (BadgeInfoDetail) -> Unit,
    private val allBadges: List<BadgeInfoDetail>
) : (LazyItemScope, Int, Composer?, Int) -> Unit {
    internal fun renderBadgeItem(e: LazyItemScope, index: Int, composer: Composer?, flags: Int) {
        val badge = badges[index]

        //padding start
        if (index == 0) {
            Spacer(modifier = Modifier.q(getDefaultSpacing()))
        }

        BadgeItem(
            badgeInfoDetail = badge,
            isSignedIn = item.isSignedIn,
            isDarkMode = item.isDarkMode,
            streakCount = streakCount,
            onClick = BadgeClickHandler(onBadgeClick)
        )

        //padding end
        if (index == allBadges.lastIndex) {
            Spacer(modifier = Modifier.q(getDefaultSpacing()))
        }
    }

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer?, p4: Int) {
        renderBadgeItem(p1, p2, p3, p4)
    }
}
