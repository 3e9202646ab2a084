/*
 * Draws a one-row sign-in prompt card with a title and description on the left, a pill-shaped
 * sign-in button, and a close icon on the right. The composable holds no state and passes each tap
 * straight to its matching callback. Colors come from AppTheme, except the button text, which
 * switches between black and white with the system dark-mode setting.
 */
package app.signin

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zennoren.ui.compose.AppText
import app.theme.AppTheme
import app.util.isTablet
import com.zennoren.R

@Composable
fun GameSignIn(
    onSignInClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    val context = LocalContext.current
    // Despite its name, this value is only used as the maximum width of the card on tablets.
    val maxHeight = 500.dp
    // Read during composition, so it picks the button text color for the system theme currently in
    // effect.
    val isDark = isSystemInDarkTheme()

    // Width is only capped on tablets
    Row(
        modifier = Modifier
            .widthIn(max = maxHeight.takeIf { isTablet(context) ?: false } ?: Dp.Unspecified)
            .fillMaxWidth()
            .background(AppTheme.colors.surface, RoundedCornerShape(2.dp))
            .border(1.dp, AppTheme.colors.outline, RoundedCornerShape(3.dp))
            .padding(10.dp)
    ) {
        // The weight makes the text column take whatever width is left after the button, spacers
        // and icon are measured, so long text wraps instead of pushing them out of the row.
        Column(modifier = Modifier.weight(1f)) {
            AppText(
                text = stringResource(R.string.game_sign_in_toast_title),
                modifier = Modifier.padding(bottom = 8.dp),
                style = AppTheme.typography.titleMedium.copy(
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 18.sp
                )
            )
            AppText(
                text = stringResource(R.string.game_sign_in_toast_desc),
                style = AppTheme.typography.body.copy(
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 18.sp
                )
            )
        }

        Spacer(modifier = Modifier.width(16.dp))

        // The background is applied before the padding, so the 24 by 12 dp padding is filled and
        // clickable, which makes the whole pill the tap target.
        AppText(
            text = stringResource(R.string.game_sign_in),
            modifier = Modifier
                .background(AppTheme.colors.primary, RoundedCornerShape(20.dp))
                .clickable { onSignInClick() }
                .padding(horizontal = 24.dp, vertical = 12.dp)
                .align(Alignment.CenterVertically),
            style = AppTheme.typography.labelLarge.copy(
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                lineHeight = 18.sp
            ),
            color = if (isDark) Color.Black else Color.White
        )

        Spacer(modifier = Modifier.width(16.dp))

        // Because clickable comes after size, the tap area of the close icon is exactly 24 by 24
        // dp.
        Icon(
            painter = painterResource(R.drawable.ic_close_white_24),
            contentDescription = "Close",
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterVertically)
                .clickable { onCloseClick() },
            tint = AppTheme.colors.onSurface
        )
    }
}
