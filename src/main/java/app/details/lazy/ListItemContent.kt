/*
 * Renders one row of the streak details list by choosing a section composable from the runtime
 * type of the item at the row index. Each section gets only the callbacks it uses; the two
 * notification switches wrap onToggle in ToggleHandler or FlagHandler, while onFlag goes to the
 * story list section. After the section, the row may add a divider or, on the last row, a bottom
 * spacer.
 */
package app.details.lazy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

internal class ListItemContent(
    private val items: List<StreakListItem>,
    private val onSignInClick: (Any?, Any?, Any?) -> Unit,
    private val onShare: (StreakListItem) -> Unit,
    private val onSignedInShare: (StreakListItem) -> Unit,
    private val onBadgeClick: (StreakListItem) -> Unit,
    private val badgeSpacing: Int,
    private val onToggle: (Boolean) -> Unit,
    private val onFlag: (Boolean) -> Unit,
    private val onStoryClick: (StreakListItem) -> Unit,
    private val onMoreGameClick: (StreakListItem) -> Unit,
    private val allItems: List<StreakListItem>
) : (LazyItemScope, Int, Composer?, Int) -> Unit {
    /**
     * index must be valid for items; the divider and spacer checks below use allItems instead.
     */
    internal fun renderListItem(e: LazyItemScope, index: Int, c: Composer?, flags: Int) {
        val listItem = items[index]
        // Subtypes not matched below show a fallback text rather than failing.
        when (listItem) {
            is StreakListItem.CongratulationsItem -> {
                AnonymousCongratulationSectionUpdate(
                    item = listItem,
                    onSignInClick = onSignInClick,
                    onShare = onShare
                )
            }

            is StreakListItem.HeaderItem -> {
                SignedInCongratulationRecompose(
                    item = listItem,
                    onSignedInShare = onSignedInShare,
                    onShare = onShare
                )
            }

            is StreakListItem.FreezeItem -> {
                FreezeSectionRecompose(item = listItem)
            }

            is StreakListItem.BadgeListItem -> {
                BadgeListSectionRecompose(
                    item = listItem,
                    onBadgeClick = onBadgeClick,
                    badgeSpacing = badgeSpacing
                )
            }

            is StreakListItem.AnonymousNotificationItem -> {
                AnonymousNotificationSwitchUpdate(item = listItem, onToggle = ToggleHandler(onToggle))
            }

            is StreakListItem.SignedInNotificationItem -> {
                // Both notification variants receive the same onToggle, only in different wrapper
                // classes.
                SignedInNotificationSwitchRecompose(item = listItem, onToggle = FlagHandler(onToggle))
            }

            is StreakListItem.StoryListItem -> {
                StoryListSectionReapply(item = listItem, onStoryClick = onStoryClick, onFlag = onFlag)
            }

            is StreakListItem.MoreGameListItem -> {
                MoreGamesSectionRecompose(item = listItem, onMoreGameClick = onMoreGameClick)
            }

            else -> Text(text = "Not supported")
        }
        // Dividers go only on rows strictly between the first and last of allItems: with five
        // items (lastIndex 4), rows 1, 2 and 3 get one, while rows 0 and 4 do not.
        if (index < allItems.lastIndex && index > 0) HorizontalDivider(
            modifier = Modifier.padding(8.dp),
            thickness = 1.dp,
            color = AppTheme.getAppColors().dividerColor
        )
        // The last row gets a 12.dp bottom spacer instead of a divider.
        if (index == allItems.lastIndex) Spacer(modifier = Modifier.h(12.dp))
    }

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer?, p4: Int) {
        renderListItem(p1, p2, p3, p4)
    }
}
