/*
 * Draws the completion page from GameViewModel's UI state and its two reward flows, plus
 * SettingViewModel's notification setting. Nothing is drawn until the state carries data. After
 * that, each section of the scrolling column appears only when its own data is there. Clicks leave
 * through the caller's callbacks. The notification switch also writes to SettingViewModel itself.
 */
package gamesui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.topics.toSwipeStory
import com.zennoren.R
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.model.Game
import com.zennoren.content.model.GameRecency
import com.zennoren.content.model.GameRewardShare
import com.zennoren.content.model.GameRewardType
import com.zennoren.ui.SettingViewModel
import com.zennoren.ui.compose.AppText
import com.zennoren.ui.main.details.model.SwipeArticleStory
import com.zennoren.ui.main.tab.games.GameViewModel

/**
 * The page shown when a puzzle is finished: the streak the user data hub recorded (or the sign-in offer for a
 * signed-out reader), the badge it earned, the answers, the game's notifications, top stories and the other games.
 */
@Composable
fun GameCompletionScreen(
    gameViewModel: GameViewModel,
    settingViewModel: SettingViewModel,
    game: Game,
    showSubscribe: Boolean,
    onSubscribeClick: (Game, String?, String?) -> Unit,
    onSubscribeStatus: (Boolean) -> Unit,
    onArticleClick: (SwipeArticleStory) -> Unit,
    onTopStoryClick: (MixPanelKeys.GameCompletionTopStoryCTA) -> Unit,
    onMoreGameClick: (Game) -> Unit,
    onShareBadge: (GameRewardShare) -> Unit,
    onViewAnswers: (Game) -> Unit,
) {
    // collectAsState recomposes the page whenever any of these four flows emits.
    val state by gameViewModel.fetchUiStateFlow().collectAsState()
    val badgeEarned by gameViewModel.fetchBadgeEarnedChannel().collectAsState()
    val doubleEarned by gameViewModel.fetchDoubleEarnedChannel().collectAsState()
    val notification by settingViewModel.gameCompletionFlow.collectAsState()
    // Destructures into games, streak and stories. While state.data is null the composable returns
    // early and emits nothing.
    val (games, streak, stories) = state.data ?: return
    val heading = AppTheme.appTypography.body.copy(fontWeight = FontWeight.Bold)
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        AppText(text = stringResource(R.string.game_completed), style = heading)
        // Shows the time only when a streak exists and its timeTaken holds text, so both "" and "
        // " hide the line.
        streak?.timeTaken?.takeIf { it.isNotBlank() }?.let {
            AppText(text = stringResource(R.string.game_time_taken, it))
        }
        // Signed-in users see their streak count, with 0 when there is no streak. Everyone else
        // gets the sign-in prompt, which passes null and today's recency to onSubscribeClick.
        if (game.isSignedInUser()) {
            AppText(text = stringResource(R.string.day_streak_signed_in_label, (streak?.streakCount ?: 0).toString()), style = heading)
        } else {
            AppText(
                text = stringResource(R.string.game_sign_in_toast_desc),
                modifier = Modifier.clickable { onSubscribeClick(game, null, GameRecency.TODAY.recency) }
            )
        }
        // The badge whose streak the longest streak has just reached.
        val badge = game.badgeInfo?.badges?.firstOrNull { it.streakCount == streak?.longestStreakCount }
        // Either reward flag is enough, but a matching badge must exist. The streak check lets the
        // share click use streak without null handling.
        if ((badgeEarned || doubleEarned) && badge != null && streak != null) {
            AppText(text = stringResource(R.string.game_badge_unlocked, badge.name.orEmpty()), style = heading)
            AppText(
                text = stringResource(R.string.share_badge),
                modifier = Modifier.clickable {
                    // Missing strings become "" and a missing count becomes 0. The reward type is
                    // always BADGE.
                    onShareBadge(GameRewardShare(game.gameSeries, game.getGameLandingTitle().orEmpty(), game.gameUrl.orEmpty(),
                        game.getGameLandingImageUrl().orEmpty(), badge.lightModeEnabledIconUrl.orEmpty(),
                        streak.streakCount ?: 0, badge.name.orEmpty(), GameRewardType.BADGE))
                }
            )
        }
        AppText(text = stringResource(R.string.game_view_answers), modifier = Modifier.clickable { onViewAnswers(game) })
        // Copied into a local val because a delegated property cannot be smart-cast to non-null.
        val subscription = notification
        // The row needs both the caller's permission and a loaded setting.
        if (showSubscribe && subscription != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AppText(text = stringResource(R.string.game_notify, game.getGameLandingTitle().orEmpty()), modifier = Modifier.weight(1f))
                // The triple gives the section, the tag and the checked state. A toggle updates
                // both the section and the tag with the new value, then reports it. The switch
                // only redraws when the flow emits the new state.
                Switch(checked = subscription.third, onCheckedChange = { enabled ->
                    settingViewModel.toggleNotificationSection(subscription.first, enabled)
                    settingViewModel.toggleNotificationTag(subscription.second, enabled)
                    onSubscribeStatus(enabled)
                })
            }
        }
        // An empty story list hides the whole section, "more stories" link included.
        if (stories.isNotEmpty()) {
            AppText(text = stringResource(R.string.game_top_stories), style = heading)
            // Mapped once, so every click passes the clicked story along with the full mapped
            // list.
            val swipeStories = stories.map { it.toSwipeStory() }
            swipeStories.forEach { story ->
                AppText(text = story.title, modifier = Modifier.clickable {
                    onArticleClick(SwipeArticleStory(story, "", swipeStories))
                })
            }
            AppText(
                text = stringResource(R.string.game_more_stories),
                modifier = Modifier.clickable { onTopStoryClick(MixPanelKeys.GameCompletionTopStoryCTA.MORE_STORIES) }
            )
        }
        // Drops every game in the current game's series. When nothing is left, the heading is
        // hidden too.
        val otherGames = games.filter { it.gameSeries != game.gameSeries }
        if (otherGames.isNotEmpty()) {
            AppText(text = stringResource(R.string.game_more_games), style = heading)
            otherGames.forEach { other ->
                AppText(text = other.getGameLandingTitle(), modifier = Modifier.clickable { onMoreGameClick(other) })
            }
        }
    }
}
