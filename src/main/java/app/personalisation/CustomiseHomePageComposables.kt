/*
 * Defines a reusable composable lambda that draws a single hint row: localized text asking the
 * user to scroll down for more sections, followed by a small downward-arrow icon, both tinted with
 * the same colour.
 */
package app.personalisation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zennoren.R
import com.zennoren.ui.compose.AppText
import app.theme.AppTheme

/**
 * Composable lambda for the hint row prompting to scroll down for more sections.
 */
internal object CustomiseHomePageComposables {

    val contentLambda: @Composable () -> Unit = {
        val hintTextStyle =
            AppTheme.getAppTypography().labelMedium.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 16.sp
            )
        Row(
            modifier = Modifier.padding(start = 14.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Placed first so the arrow sits to its right, 4.dp apart.
            AppText(
                text = stringResource(R.string.scroll_down_to_add_more_sections),
                color = Color.a(),
                textStyle = hintTextStyle,
            )
            // With a null contentDescription, accessibility services skip the icon and rely on the
            // adjacent text.
            Icon(
                painter = painterResource(id = R.drawable.ic_scroll_down_arrow),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.a(),
            )
        }
    }
}
