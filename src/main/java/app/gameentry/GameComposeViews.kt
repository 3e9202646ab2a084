/*
 * Compose building blocks for a badge and game screen, all driven by parameters with no shared
 * state. BelvoDorContent turns one BadgeInfoDetail into a clickable tile with an icon, the badge
 * name and a streak line. GameCompletionSection draws a title row, with an optional tooltip icon
 * and right-aligned indicator text, above caller content. It picks the tooltip text from the title
 * resource and hands it through Balloon to the private GameToolTipContainer. GameParentContainer
 * pads its content and centres it with a maximum width.
 */
package app.gameentry

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zennoren.R
import com.zennoren.content.model.BadgeInfoDetail
import com.zennoren.ui.compose.AppAsyncImage
import com.zennoren.ui.compose.AppText
import com.skydoves.balloon.compose.Balloon
import app.theme.AppTheme
import app.details.lazy.defaultSpacing

/**
 * Renders one badge tile; the icon URL, the enabled colour and the streak count all come from the
 * badge, keyed by the dark-mode flag and badgeVariant, and the icon lookup also uses isHighRes.
 */
@Composable
internal fun BelvoDorContent(
    iconSize: Int = 64,
    badge: BadgeInfoDetail,
    isDarkMode: Boolean,
    isHighRes: Boolean,
    badgeVariant: Int,
    nameFontSize: TextUnit = 14.sp,
    nameLineHeight: TextUnit = 18.sp,
    streakFontSize: TextUnit = 12.sp,
    streakLineHeight: TextUnit = 16.sp,
    showStreak: Boolean = true,
    useNumberDayStreakValue: Boolean = false,
    onBadgeClick: (BadgeInfoDetail) -> Unit = {},
) {
    // The clickable modifier sits on the whole column, so taps on the icon or the text all report
    // the same badge object that was passed in.
    Column(
        modifier = Modifier.clickable(onClick = { onBadgeClick(badge) })
    ) {
        // A null URL from getIconUrl is replaced before loading, and one placeholder drawable
        // serves as both the loading and the error image; Crop fills the square iconSize box.
        AppAsyncImage(
            imageUrl = badge.getIconUrl(isDarkMode, isHighRes, badgeVariant).orEmpty(),
            modifier = Modifier.size(iconSize.dp).align(Alignment.CenterHorizontally),
            placeholder = painterResource(R.drawable.placeholder_image),
            error = painterResource(R.drawable.placeholder_image),
            contentScale = ContentScale.Crop,
            contentDescription = "Remote photo"
        )
        // When showStreak is false, only the icon is drawn, with no spacers and no text.
        if (showStreak) {
            Spacer(modifier = Modifier.height(4.dp))
            // The colour is chosen once and shared by the name and the streak line, so both switch
            // together when isEnabled changes for the given mode and variant.
            val color =
                if (badge.isEnabled(isDarkMode, badgeVariant)) AppTheme.getAppColors()
                    .s() else AppTheme.getAppColors().r()
            AppText(
                text = badge.name,
                style = AppTheme.getAppTypography().b().copy(
                    color = color,
                    fontSize = nameFontSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = nameLineHeight
                ),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(4.dp))
            // A null streakCount counts as 0 days, so the streak text is still shown rather than
            // skipped.
            val days = badge.streakCount ?: 0
            // useNumberDayStreakValue selects a plain formatted string instead of the plural
            // resource.
            val streakText = if (useNumberDayStreakValue) {
                stringResource(R.string.number_day_streak, days)
            } else {
                // days is passed twice: once as the quantity that picks the plural form and once
                // as the format argument; with days = 1, the singular form is chosen and shows 1.
                pluralStringResource(R.plurals.day_plurals, days, days)
            }
            AppText(
                text = streakText,
                style = AppTheme.getAppTypography().c().copy(
                    color = color,
                    fontSize = streakFontSize,
                    textAlign = TextAlign.Center,
                    lineHeight = streakLineHeight
                ),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
    }
}

/**
 * Header row with the title, an optional tooltip trigger and optional indicator text, followed by
 * the caller's content in a column spaced 12dp apart.
 */
@Composable
fun GameCompletionSection(
    @StringRes titleRes: Int,
    showBalloon: Boolean = false,
    @DrawableRes toolTipIcon: Int = R.drawable.ic_information,
    showIndicatorText: Boolean = false,
    indicatorText: String = "this is indicator text",
    indicatorFontWeight: FontWeight = FontWeight.Medium,
    indicatorFontSize: TextUnit = 14.sp,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Only the R.string.freeze title gets freeze_info; every other title falls back to badge_info.
    // This is resolved even when showBalloon is false.
    val description = if (titleRes == R.string.freeze) stringResource(R.string.freeze_info)
    else stringResource(R.string.badge_info)
    val balloonBuilder = tooltipBuilder()
    Column(
        modifier = modifier
            .padding(vertical = 20.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = defaultSpacing, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start)
        ) {
            AppText(
                text = stringResource(titleRes), style = AppTheme.getAppTypography().t().copy(
                    fontWeight = FontWeight.Normal
                )
            )
            // The tooltip anchor and its balloon exist only when showBalloon is set; otherwise the
            // row holds just the title and, if enabled, the indicator text.
            if (showBalloon) {
                Balloon(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    builder = balloonBuilder, balloonContent = {
                        GameToolTipContainer(
                            description = description
                        )
                    }, content = {
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .size(24.dp)
                                .clickable {
                                    // it is the balloon window passed to Balloon's content lambda;
                                    // tapping the 24dp box shows the tooltip aligned to the end
                                    // side of that box.
                                    it.showAlignEnd()
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            AppAsyncImage(
                                imageUrl = toolTipIcon,
                                modifier = Modifier
                                    .size(18.dp)
                                    .wrapContentSize(),
                                contentDescription = "image description",
                            )
                        }
                    },
                )
            }
            // fillMaxWidth combined with TextAlign.End pushes the indicator text to the row's
            // right edge, after the title and the icon.
            if (showIndicatorText) {
                AppText(
                    text = indicatorText, modifier = Modifier.fillMaxWidth(), style = AppTheme.getAppTypography().c().copy(
                        fontSize = indicatorFontSize,
                        fontWeight = indicatorFontWeight,
                        textAlign = TextAlign.End
                    )
                )
            }
        }
        // Caller content goes below the header and inherits the column's centred horizontal
        // alignment and 12dp spacing.
        content()
    }
}

/**
 * Wraps content in a full-width box padded by the game_parent_horizontal_margin dimension.
 */
@Composable
internal fun GameParentContainer(
    modifier: Modifier = Modifier, content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.game_parent_horizontal_margin),
                vertical = 0.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // align(Center) overrides the outer TopStart alignment for this box. widthIn sets only a
        // maximum, so narrow content keeps its own width and wide content stops at
        // game_parent_max_width, staying centred.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .widthIn(max = dimensionResource(R.dimen.game_parent_max_width)),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }

    }
}

/**
 * Tooltip bubble that shows the description chosen in GameCompletionSection; its colours come from
 * the app theme.
 */
@Composable
private fun GameToolTipContainer(description: String) {
    val borderColor = AppTheme.getAppColors().c()
    val bgColor = AppTheme.getAppColors().b()
    val textColor = AppTheme.getAppColors().d()
    // Modifier order matters: the border and the background share the 10dp rounded shape and are
    // applied before padding, so the 12dp inset falls inside the bubble around the text at a fixed
    // 250dp width.
    AppText(
        text = description, modifier = Modifier
            .width(250.dp)
            .border(
                1.dp, borderColor, RoundedCornerShape(10.dp)
            )
            .background(bgColor, RoundedCornerShape(10.dp))
            .padding(12.dp), color = textColor, style = AppTheme.getAppTypography().c()
    )
}
