/*
 * Draws a vertically scrolling help screen on the theme's screen background: a large title, an
 * intro line, then three sections, each made of an icon-and-label header followed by a bordered
 * card. LearnIconLabel draws one icon-and-text row. It is used for the 40dp section headers and
 * for the small 16dp bullet rows inside the freeze card. LearnInfoDetail stacks a title, a
 * description and an image in a card, and can add a bullet list. LearnInfoDetailBadge puts its
 * text beside a fixed-size image. The only state is the scroll position held by GameLearnCompose,
 * and all text and images come from resources.
 */
package app.game

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zennoren.R
import com.zennoren.ui.compose.AppText
import app.theme.AppTheme

@Composable
fun GameLearnCompose() {
    // The scroll state is remembered, so the list keeps its offset when the screen recomposes.
    val scrollState = rememberScrollState()
    val configuration = LocalConfiguration.current
    // The tablet check uses the current configuration width. For example, a 411dp-wide phone gets
    // Dp.Infinity below and fills the screen, while an 800dp-wide layout is capped at the
    // game_parent_max_width dimension.
    val isTablet = configuration.screenWidthDp >= 600
    val parentWidth = dimensionResource(id = R.dimen.game_parent_max_width)

    // Only the page title uses this style. It keeps titleLarge's font and weight but sets 24sp
    // text on a 28sp line.
    val textStyle = AppTheme.appTypography.titleLarge.copy(
        fontSize = 24.sp,
        lineHeight = 28.sp,
        textAlign = TextAlign.Start
    )

    Box(
        Modifier.fillMaxSize().background(AppTheme.appColors.screenBackground),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters here. widthIn comes before fillMaxWidth, so filling stops at the
        // cap, and align(TopCenter) then centres the capped column in the Box. verticalScroll
        // comes before padding, so the padding scrolls with the content instead of staying fixed
        // at the edges.
        Column(
            // Content width is capped only on tablets
            modifier = Modifier.widthIn(max = if (isTablet) parentWidth else Dp.Infinity)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .verticalScroll(scrollState)
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // This align(Start) repeats the column's own horizontalAlignment, so it changes
            // nothing unless that alignment is changed.
            AppText(
                text = stringResource(R.string.learn_title),
                modifier = Modifier.align(Alignment.Start).padding(top = 8.dp, bottom = 8.dp),
                style = textStyle)

            AppText(
                text = stringResource(R.string.learn_sign_in),
                modifier = Modifier.align(Alignment.Start).padding(bottom = 8.dp),
                style = AppTheme.appTypography.body.copy(
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    textAlign = TextAlign.Start))

            // Each section is a header followed by its card. Between the two cards and the next
            // header, spacedBy(8dp) applies on both sides of the 2dp Spacer, which gives an 18dp
            // gap (8 + 2 + 8).
            LearnIconLabel(
                labelRes = R.string.learn_streak,
                iconRes = R.drawable.ic_game_fire)

            LearnInfoDetail(
                titleRes = R.string.learn_streak_build,
                descRes = R.string.learn_streak_daily,
                iconRes = R.drawable.game_streak_timeline)

            Spacer(modifier = Modifier.fillMaxWidth().height(2.dp))

            LearnIconLabel(
                labelRes = R.string.learn_freeze,
                iconRes = R.drawable.ic_freeze)

            // Only this card turns on the extra freeze bullet list.
            LearnInfoDetail(
                titleRes = R.string.learn_freeze_build,
                descRes = R.string.learn_freeze_daily,
                iconRes = R.drawable.game_freeze_timeline,
                isFreezeInfoVisible = true)

            Spacer(modifier = Modifier.fillMaxWidth().height(2.dp))

            LearnIconLabel(
                labelRes = R.string.learn_badge,
                iconRes = R.drawable.ic_game_badge)

            // The badge section uses a side-by-side layout instead of the stacked card used by the
            // other two sections.
            LearnInfoDetailBadge(
                titleRes = R.string.learn_badge_info_title,
                descRes = R.string.learn_badge_info_desc,
                iconRes = R.drawable.game_learn_badges)
        }
    }
}

/**
 * Renders an icon and a label in a full-width row, with the icon and text centred vertically. A
 * caller-supplied iconModifier replaces the default 40dp size completely, so callers must set
 * their own size. The 6dp row spacing plus the text's 4dp start padding leaves a 10dp gap between
 * icon and text.
 */
@Composable
fun LearnIconLabel(
    labelRes: Int,
    iconRes: Int,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier.size(40.dp, 40.dp),
    textStyle: TextStyle = AppTheme.appTypography.titleLarge.copy(
        fontSize = 20.sp,
        lineHeight = 24.sp,
        textAlign = TextAlign.Start)
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the label beside it.
        Image(painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = iconModifier
        )
        AppText(
            text = stringResource(id = labelRes),
            modifier = Modifier.padding(start = 4.dp).align(Alignment.CenterVertically),
            style = textStyle)
    }
}

/**
 * Renders a rounded, bordered card with a title, a description and an illustration stacked with
 * 8dp spacing. When isFreezeInfoVisible is true, it also shows a sub-heading and three small icon
 * rows after the image.
 */
@Composable
fun LearnInfoDetail(
    titleRes: Int,
    descRes: Int,
    iconRes: Int,
    modifier: Modifier = Modifier,
    isFreezeInfoVisible: Boolean = false
) {

    val mBgColor = AppTheme.appColors.cardBackground
    // Background and border share the same 3dp rounded shape and are applied before padding. This
    // keeps the 10dp inset inside the drawn outline.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(mBgColor , shape = RoundedCornerShape(3.dp))
            .border(1.dp, AppTheme.appColors.cardBorder, RoundedCornerShape(3.dp))
            .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {

        AppText(
            text = stringResource(titleRes),
            modifier = Modifier.padding(start = 4.dp),
            style = AppTheme.appTypography.titleLarge.copy(
                fontSize = 14.sp,
                lineHeight = 18.sp,
                textAlign = TextAlign.Start)
        )

        AppText(
            text = stringResource(descRes),
            modifier = Modifier.padding(start = 4.dp, bottom = 4.dp),
            style = AppTheme.appTypography.body.copy(
                fontSize = 14.sp,
                lineHeight = 18.sp,
                textAlign = TextAlign.Start)
        )

        // The illustration has no size modifier, so it draws at the drawable's own size, limited
        // only by the card's width.
        Image(painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 10.dp)
        )

        // The bullet rows reuse LearnIconLabel with 16dp icons and 14sp body text, so they look
        // lighter than the 40dp section headers.
        if (isFreezeInfoVisible) {
            AppText(
                text = stringResource(R.string.learn_freeze_info_title),
                style = AppTheme.appTypography.titleSmall.copy(
                    fontSize = 14.sp,
                    lineHeight = 18.sp,
                    textAlign = TextAlign.Start)
            )

            LearnIconLabel(
                labelRes = R.string.learn_freeze_info_1,
                iconRes = R.drawable.ic_freeze_small,
                iconModifier = Modifier.size(16.dp, 16.dp),
                textStyle = AppTheme.appTypography.body.copy(
                    fontSize = 14.sp,
                    lineHeight = 18.sp,
                    textAlign = TextAlign.Start)
            )

            LearnIconLabel(
                labelRes = R.string.learn_freeze_info_2,
                iconRes = R.drawable.ic_freeze_count_info,
                iconModifier = Modifier.size(16.dp, 16.dp),
                textStyle = AppTheme.appTypography.body.copy(
                    fontSize = 14.sp,
                    lineHeight = 18.sp,
                    textAlign = TextAlign.Start)
            )

            LearnIconLabel(
                labelRes = R.string.learn_freeze_info_3,
                iconRes = R.drawable.ic_freeze_tick,
                iconModifier = Modifier.size(16.dp, 16.dp),
                textStyle = AppTheme.appTypography.body.copy(
                    fontSize = 14.sp,
                    lineHeight = 18.sp,
                    textAlign = TextAlign.Start)
            )
        }
    }
}

/**
 * Renders a card with the title and description on the left and a 100dp image on the right,
 * aligned to the top. It has a larger 16dp bottom inset than LearnInfoDetail.
 */
@Composable
fun LearnInfoDetailBadge(
    titleRes: Int,
    descRes: Int,
    iconRes: Int,
    modifier: Modifier = Modifier
){

    val mBgColor = AppTheme.appColors.cardBackground
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(mBgColor, shape = RoundedCornerShape(3.dp))
            .border(1.dp, AppTheme.appColors.cardBorder, RoundedCornerShape(3.dp))
            .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text column whatever width is left after the spacer and image, so
        // the image is never squeezed. On a 360dp phone: 360 − 32 outer padding − 20 card padding
        // − 10 spacer − 100 image leaves 198dp, and 194dp after the 4dp start padding.
        Column(
            modifier = Modifier.weight(1.0f).padding(start = 4.dp)
        ) {
            AppText(
                text = stringResource(titleRes),
                modifier = Modifier.padding(bottom = 8.dp),
                style = AppTheme.appTypography.titleLarge.copy(fontSize = 14.sp, lineHeight = 18.sp, textAlign = TextAlign.Start)
            )
            AppText(
                text = stringResource(descRes),
                modifier = Modifier.padding(bottom = 12.dp),
                style = AppTheme.appTypography.body.copy(fontSize = 14.sp, lineHeight = 18.sp, textAlign = TextAlign.Start)
            )
        }

        Spacer(modifier = Modifier.width(10.dp))

        // This is the only image on the screen with a content description, so accessibility
        // services announce it.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "Badges",
            modifier = Modifier.size(100.dp)
        )

    }
}
