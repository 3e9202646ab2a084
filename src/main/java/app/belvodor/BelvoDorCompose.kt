/*
 * Renders a game's badges in a four-column lazy grid whose first row is a full-width header
 * showing the game name. BelvoDorList reads the screen orientation and the badge list, sets up the
 * grid container and hands its content to buildBadgeGrid. buildBadgeGrid emits the header through
 * badgeGridItem, then one cell per badge. When the game has no badge info the list is empty, so
 * only the header is shown.
 */
package app.belvodor

import android.content.res.Configuration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zennoren.R
import com.zennoren.content.model.BadgeInfoDetail
import com.zennoren.content.model.Game
import com.zennoren.ui.compose.AppText
import app.gameentry.GameComposeViews
import app.theme.AppTheme

@Composable
fun BelvoDorList(game: Game) {
    val gridState = rememberLazyGridState()
    // Orientation is read once here and passed to every cell; reading LocalConfiguration makes
    // this composable recompose when the device rotates.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val badges = game.badgeInfo?.badges ?: emptyList()
    
    // Fixed(4) keeps four columns at any width, with 12dp between rows and 20dp between columns.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        state = gridState,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.appColors.background)
            .padding(horizontal = dimensionResource(R.dimen.game_badge_page_horizontal_spacing)),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
    ) {
        buildBadgeGrid(
            badges = badges,
            game = game,
            isLandscape = isLandscape,
        )
    }
}


/**
 * The header item is emitted before the badges, so it always fills row one and the badges start on
 * row two; for example, the fifth badge opens row three.
 */
fun LazyGridScope.buildBadgeGrid(
    badges: List<BadgeInfoDetail>,
    game: Game,
    isLandscape: Boolean,
) {
    // Header spanning the whole row
    item(span = { GridItemSpan(maxLineSpan) }) {
        badgeGridItem(game)
    }

    // The index is ignored and no key is given, so cells are identified by position; a missing
    // game profile passes a longest streak of 0.
    itemsIndexed(badges) { _, badge ->
        GameComposeViews.belvoDorContent(
            belvoDor = badge,
            isSignedIn = game.isSignedInUser(),
            isLandscape = isLandscape,
            longestStreak = game.gameProfile?.longestStreakCount ?: 0
        )
    }
}

@Composable
fun LazyGridItemScope.badgeGridItem(game: Game) {
    // Missing badge info passes null text to AppText; the name is centered with 20dp of padding
    // above and below.
    Box(modifier = Modifier.fillMaxWidth()) {
        AppText(
            modifier = Modifier.align(Alignment.Center).padding(top = 20.dp, bottom = 20.dp),
            text = game.badgeInfo?.gameName,
            style = AppTheme.appTypography.body.copy(fontSize = 24.sp)
        )
    }
}
