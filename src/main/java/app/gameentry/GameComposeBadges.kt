package app.gameentry

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import com.zennoren.R
import com.zennoren.content.model.BadgeInfoDetail
import com.zennoren.ui.compose.AppAsyncImage
import com.zennoren.ui.compose.AppText
import app.theme.AppTheme

/** One cell of a game's badges page (BelvoDorList): the badge's icon, its name and its day streak. */
object GameComposeViews {
    /**
     * A badge is earned once the reader has played ([isSignedIn]) and [longestStreak] reaches its
     * streak; earned badges show their enabled icon and full-colour text, the others are muted.
     */
    @Composable
    fun belvoDorContent(belvoDor: BadgeInfoDetail, isSignedIn: Boolean, isLandscape: Boolean, longestStreak: Int) {
        val earned = belvoDor.isEnabled(isSignedIn, longestStreak)
        val color = if (earned) AppTheme.appColors.textPrimary else AppTheme.appColors.outline
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            AppAsyncImage(
                model = belvoDor.getIconUrl(isSignedIn, isLandscape, longestStreak).orEmpty(),
                modifier = Modifier.size(64.dp),
                placeholder = painterResource(R.drawable.placeholder_image),
                error = painterResource(R.drawable.placeholder_image),
                contentDescription = belvoDor.name
            )
            Spacer(modifier = Modifier.height(4.dp))
            AppText(
                text = belvoDor.name,
                color = color,
                style = AppTheme.appTypography.body.copy(fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            )
            AppText(
                text = stringResource(R.string.day_streak_signed_in_label, (belvoDor.streakCount ?: 0).toString()),
                color = color,
                style = AppTheme.appTypography.body.copy(textAlign = TextAlign.Center)
            )
        }
    }
}
