/*
 * Shows a loading indicator for the games area: a small Lottie animation above a centred loading
 * caption, stacked in a full-width column. When show is false nothing is drawn, so callers toggle
 * the indicator through that flag.
 */
package app.gameloader

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import com.zennoren.R
import com.zennoren.ui.compose.AppLottie
import com.zennoren.ui.compose.AppText

@Composable
fun GameLoaderCompose(show: Boolean) {
    // When false, the function emits no layout at all, so the indicator takes up no space instead
    // of leaving an empty column.
    if (show) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Fixed at 30 by 30 dp. The animation resource follows the system dark-theme setting,
            // not any in-app theme choice.
            AppLottie(
                modifier = Modifier
                    .width(30.dp)
                    .height(30.dp)
                    .wrapContentSize(),
                resId = if (isSystemInDarkTheme()) {
                    R.raw.games_loading_darkmode
                } else {
                    R.raw.games_loading_lightmode
                },
            )
            // The caption starts from the theme's body style and overrides only size, line height
            // and alignment, so its other attributes still come from AppTheme.
            AppText(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(vertical = 10.dp),
                text = stringResource(R.string.loading_three_dots),
                style = AppTheme.appTypography.body.copy(
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 17.sp
                )
            )
        }
    }
}
