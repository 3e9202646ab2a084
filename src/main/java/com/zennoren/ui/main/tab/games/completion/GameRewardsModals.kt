/*
 * Draws the game reward pop-ups (a freeze earned, a badge unlocked, double rewards) and a
 * notification-settings sheet, each as a full-height modal bottom sheet. Every public entry point
 * creates its own sheet state and a close lambda that runs the hide animation before calling the
 * caller's onClose. It passes that lambda to GameBottomSheet, which sends back presses and dismiss
 * requests to it. Each content composable reads counts and thresholds from Game and Streak,
 * treating nulls as 0, and draws a scrolling column over a confetti animation. The freeze
 * explanation block is shared by the freeze and double-reward sheets.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.zennoren.ui.main.tab.games.completion

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zennoren.R
import com.zennoren.content.model.Game
import com.zennoren.content.model.Streak
import com.zennoren.ui.SettingViewModel
import com.zennoren.ui.compose.AnnotatedAppText
import com.zennoren.ui.compose.AppAsyncImage
import com.zennoren.ui.compose.AppLottie
import com.zennoren.ui.compose.AppSurface
import com.zennoren.ui.compose.AppText
import com.zennoren.ui.compose.roundedButtonRadius
import gameentry.gameBadgeContent
import notificationsettings.NotificationSettingScreen
import app.theme.AppTheme
import kotlinx.coroutines.launch


/**
 * Freeze Reward Bottom Sheet
 */
@Composable
fun FreezeBottomSheet(
    game: Game,
    streak: Streak,
    onClose: () -> Unit
) {

    // Remembered across recompositions, so the close coroutine outlives a single composition pass
    // and is cancelled only when this sheet leaves the composition.
    val coroutine = rememberCoroutineScope()
    // skipPartiallyExpanded = true makes the sheet open straight to its expanded state, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Hides the sheet first, then reports the close
    val closeWithAnimation = {
        coroutine.launch {
            // hide() suspends until the slide-down animation ends, so onClose runs only after the
            // sheet is off screen. If the order were swapped, the caller could remove the sheet
            // mid-animation.
            sheetState.hide()
            onClose()
        }
    }

    // Back presses, scrim taps and swipes reach closeWithAnimation through GameBottomSheet, and
    // the content's close button calls the same lambda.
    GameBottomSheet(
        modalValue = sheetState,
        onClose = {
            closeWithAnimation()
        }
    ) {
        // Each part of the config chain may be null. A missing config yields 0 here and for the
        // threshold below, and those zeros still reach the plural lookups.
        val maxFreezeInventory = game.freezeConfig?.freezeConfig?.maxFreezeInventory ?: 0
        // A null freeze count is shown as 0, which selects the zero or other plural form rather
        // than the one form.
        val freezeCount = streak.freezeCount ?: 0
        val consecutiveThreshold = game.freezeConfig?.freezeConfig?.consecutiveThreshold ?: 0

        FreezeRewardSheetContent(
            maxFreezeInventory = maxFreezeInventory,
            consecutiveThreshold = consecutiveThreshold,
            freezeCount = freezeCount,
            onClose = { closeWithAnimation() }
        )
    }
}

/**
 * Shows the Freeze reward as a bottom sheet modal.
 */
@Composable
private fun FreezeRewardSheetContent(
    maxFreezeInventory: Int,
    consecutiveThreshold: Int,
    freezeCount: Int,
    onClose: () -> Unit
) {

    // Box stacks its children in order, so the confetti is drawn first and the Column later, on
    // top of it. The padding keeps the content clear of the status bar, the navigation bar and the
    // bottom bar, and verticalScroll keeps tall content reachable on short screens.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(bottom = dimensionResource(R.dimen.bottom_bar_size))
            .verticalScroll(rememberScrollState())
            .background(AppTheme.appColors.background)
    ) {
        // confetti
        AppLottie(
            animationRes = R.raw.confetti,
            modifier = Modifier
                .width(150.dp)
                .height(200.dp)
                .padding(top = 40.dp)
                .align(Alignment.TopCenter)
        )
        // spacedBy(16.dp) puts 16dp between every child, including the extra Spacer at the end.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 32.dp),
        ) {
            // close button
            Column(modifier = Modifier.fillMaxWidth()) {
                // The corner radius is larger than half of the 32dp size, so the background is
                // drawn as a full circle. align(End) works because the wrapping Column fills the
                // width, which pushes the button to the right while the outer column centres
                // everything else.
                Box(
                    modifier = Modifier
                        .width(32.dp)
                        .height(32.dp)
                        .background(AppTheme.appColors.closeButtonBackground, RoundedCornerShape(88.23529.dp))
                        .clickable(enabled = true, onClick = onClose)
                        .align(Alignment.End)
                ) {
                    // The 12dp icon sits centred in the 32dp tap area, so a tap anywhere on the
                    // circle calls onClose.
                    AppAsyncImage(
                        model = R.drawable.ic_close,
                        modifier = Modifier
                            .size(12.dp)
                            .align(Alignment.Center)
                    )
                }
            }

            // freeze icon
            AppAsyncImage(
                model = R.drawable.ic_freeze_available,
                modifier = Modifier
                    .size(integerResource(R.integer.reward_freeze_size).dp)
            )

            // Main text
            AppText(
                text = stringResource(R.string.freeze_earned),
                style = AppTheme.appTypography.title
            )
            // The style copies the body typography and overrides only the size, the line height
            // and the centring.
            AppText(
                text = stringResource(R.string.keep_your_streak_alive),
                style = AppTheme.appTypography.body.copy(
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    textAlign = TextAlign.Center
                )
            )
            // Freeze count
            AppSurface(color = AppTheme.appColors.chipBackground) {
                // count picks the plural form and the trailing freezeCount fills the format
                // argument. For example, freezeCount 1 picks the one form showing 1, and 3 picks
                // the other form showing 3.
                AppText(
                    text = pluralStringResource(
                        id = R.plurals.freeze_available_plurals,
                        count = freezeCount,
                        freezeCount
                    ),
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
                    style = AppTheme.appTypography.body.copy(
                        fontSize = 16.sp,
                        lineHeight = 20.sp
                    )
                )
            }
            // "What is a Freeze?" section
            FreezeExplanationContent(
                consecutiveThreshold = consecutiveThreshold,
                maxFreezeInventory = maxFreezeInventory
            )
            // Together with the column's 16dp spacing, this leaves 24dp below the explanation
            // block.
            Spacer(Modifier.height(8.dp))

        }
    }

}

/**
 * "What is a Freeze?" Explanation Section (Expandable)
 */
@Composable
private fun FreezeExplanationContent(
    consecutiveThreshold: Int,
    maxFreezeInventory: Int,
    modifier: Modifier = Modifier,
    initiallyExpanded: Boolean = true,
) {
    // rememberSaveable keeps the expanded flag across configuration changes and recreation.
    // initiallyExpanded is read only when no saved value exists, so later changes to the argument
    // do not reset the state.
    var isExpanded by rememberSaveable {
        mutableStateOf(initiallyExpanded)
    }
    // The arrow animates between 0° and 180°, so the down arrow points up while the details are
    // shown. A spring with stiffness 350 lets the rotation keep its speed if it is toggled
    // mid-way.
    val rotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        animationSpec = spring(stiffness = 350f),
        label = "arrowRotation"
    )
    // The caller's modifier comes first, so it wraps the width, background and padding set here.
    // animateContentSize smooths the column's height change while AnimatedVisibility expands or
    // shrinks the details.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.appColors.cardBackground)
            .padding(12.dp)
            .animateContentSize(spring(stiffness = 300f)),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // This header row holds the title and the toggle button. The title's weight leaves the
        // button pinned to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all width left over after the icon button, so a long
            // translation wraps instead of pushing the button off.
            AppText(
                text = stringResource(R.string.what_is_a_freeze),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium)
            )

            // Flipping the flag drives both the arrow rotation and the AnimatedVisibility below in
            // the same recomposition.
            IconButton(onClick = { isExpanded = !isExpanded }) {
                // The content description follows the current state, so it names the action a tap
                // would perform.
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = if (isExpanded) "Collapse" else "Expand",
                    modifier = Modifier.rotate(rotation),
                    tint = AppTheme.appColors.text
                )
            }
        }

        // The short answer stays visible in both states, and only the details below collapse.
        AppText(
            text = stringResource(R.string.freeze_answer),
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium
        )
        // Inside the column this spacer adds to the 8dp spacedBy gap, so the gap above the details
        // is 28dp when they are shown.
        Spacer(Modifier.height(12.dp))
        // Details content

        AnimatedVisibility(
            visible = isExpanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            // A plain Column groups the detail rows, so AnimatedVisibility animates them as one
            // block.
            Column {
                // Heading for the three rule rows that follow.
                AppText(
                    text = stringResource(R.string.how_freeze_works),
                    style = AppTheme.appTypography.body.copy(fontWeight = FontWeight.Medium)
                )
                // A fixed gap between the heading and the first rule row.
                Spacer(Modifier.height(12.dp))
                // First rule: the consecutive-day threshold, shown next to a small freeze icon.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 16dp icon matches the size of the markers in the next two rows, so the
                    // row texts line up.
                    AppAsyncImage(
                        model = R.drawable.ic_freeze_small,
                        modifier = Modifier
                            .size(16.dp)
                    )
                    // The threshold is both the plural selector and the format argument. For
                    // example, 5 gives the other form with 5, and a missing config gives 0.
                    AppText(
                        text = pluralStringResource(
                            id = R.plurals.awarded_after_streak_in_a_row,
                            count = consecutiveThreshold,
                            consecutiveThreshold
                        ),
                        style = AppTheme.appTypography.body
                    )
                }
                // Same spacing as between the earlier rows.
                Spacer(Modifier.height(12.dp))
                // Second rule: the inventory cap, with the cap drawn inside a small dot.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 16dp accent circle holds the cap number as 10sp text in the card colour.
                    // With a cap of 3, the dot shows 3 and the text beside it uses the plural form
                    // for 3.
                    AppSurface(
                        modifier = Modifier.size(16.dp),
                        shape = CircleShape,
                        color = AppTheme.appColors.accent
                    ) {
                        // The text colour is the card background, so the number reads as a cut-out
                        // on the accent fill.
                        AppText(
                            text = maxFreezeInventory.toString(),
                            color = AppTheme.appColors.cardBackground,
                            style = AppTheme.appTypography.body.copy(fontSize = 10.sp)
                        )
                    }
                    // The same cap value drives this plural string, so the dot and the sentence
                    // always show the same number.
                    AppText(
                        text = pluralStringResource(
                            id = R.plurals.max_freeze_description,
                            count = maxFreezeInventory,
                            maxFreezeInventory
                        ),
                        style = AppTheme.appTypography.body
                    )
                }
                // Same spacing before the last rule row.
                Spacer(Modifier.height(12.dp))
                // Third rule: freezes apply on their own, marked by a check circle.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The clip and the background fill a 16dp accent circle. The border uses that
                    // same accent colour, so it adds no visible ring.
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape)
                            .background(AppTheme.appColors.accent)
                            .border(2.dp, AppTheme.appColors.accent, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        // The icon is decorative (its description is null), because the text
                        // beside it already carries the meaning.
                        Icon(
                            imageVector = Icons.Rounded.Check,
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = AppTheme.appColors.cardBackground
                        )
                    }
                    // A fixed sentence with no counts, so a plain string resource is enough.
                    AppText(
                        text = stringResource(R.string.freezes_automatically_applied),
                        style = AppTheme.appTypography.body
                    )
                }
            }
        }
    }
}


/**
 * App Modal Bottom Sheet Wrapper
 */
@Composable
private fun GameBottomSheet(
    modalValue: SheetState,
    onClose: () -> Unit,
    content: @Composable () -> Unit
) {
    // While the sheet is composed, this handler takes the back press, so back runs the caller's
    // animated close instead of the default navigation.
    BackHandler(enabled = true) {
        onClose()
    }
    // The shape is rectangular and the container transparent, so only the content's own background
    // colour shows. The empty dragHandle removes the grab bar, and a scrim tap or swipe reaches
    // onDismissRequest, which calls the same onClose.
    ModalBottomSheet(
        onDismissRequest = { onClose() },
        sheetState = modalValue,
        shape = RectangleShape,
        containerColor = Color.Transparent,
        scrimColor = Color.Black.copy(alpha = 0.72f),
        dragHandle = {}
    ) {
        // The content is placed inside the sheet's column, so the sheet sizes itself to the
        // content's height.
        content()
    }
}

/**
 * Notification Setting Bottom Sheet
 */

@Composable
fun NotificationSettingBottomSheet(
    viewModel: SettingViewModel,
    onClose: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    // Same hide-then-close pattern as the freeze sheet, with this sheet's own scope and state.
    val coroutine = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Smooth close with animation
    val closeWithAnimation = {
        coroutine.launch {
            // Waits for the hide animation before notifying the caller.
            sheetState.hide()
            onClose()
        }
    }

    // Back, scrim tap and swipe run the animated close that ends in onClose.
    GameBottomSheet(
        modalValue = sheetState,
        onClose = {
            closeWithAnimation()
        }
    ) {
        // Gives the settings screen an opaque background, since GameBottomSheet's container is
        // transparent.
        Box(
            modifier = Modifier
                .background(AppTheme.appColors.background)
        ) {
            // The screen's own close action goes to onDismiss, not to closeWithAnimation, so this
            // sheet does not hide itself when it fires. With the default empty onDismiss, nothing
            // happens here for that action.
            NotificationSettingScreen(
                model = viewModel,
                isPreview = false,
                onClose = onDismiss
            )
        }
    }

}

/**
 * Shows the Badge reward as a bottom sheet modal.
 */
@Composable
fun BadgeBottomSheet(
    game: Game,
    streak: Streak,
    onClose: () -> Unit,
    onShareGameRewardClick:() -> Unit
) {
    // Same hide-then-close wiring as the other sheets.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Smooth close
    val closeWithAnimation = {
        scope.launch {
            // Suspends until the sheet has slid away, then reports the close.
            sheetState.hide()
            onClose()
        }
    }

    // GameBottomSheet sends back presses and dismiss requests into the animated close.
    GameBottomSheet(
        modalValue = sheetState,
        onClose = {
            closeWithAnimation()
        }
    ) {
        // The arguments are positional, so the third slot is the close callback and the fourth is
        // the share callback.
        BadgeRewardSheetContent(game, streak, { closeWithAnimation() }, onShareGameRewardClick)
    }
}

/**
 * Draws the badge whose threshold equals the longest streak, or closes at once when no badge has
 * that threshold.
 */
@Composable
private fun BadgeRewardSheetContent(game: Game, streak: Streak, onClose: () -> Unit,onShareGameRewardClick:() -> Unit) {
    // Null counts on both sides become 0, so a badge with no count matches a streak with no
    // longest count. For example, with badges at 3, 7 and 30 and a longest streak of 7, the 7
    // badge is picked.
    val badge = game.badgeInfo?.badges?.firstOrNull {
        (it.streakCount ?: 0) == (streak.longestStreakCount ?: 0)
    } ?: run {
        // With no matching badge, an effect starts the hide-then-close coroutine once, and the
        // early return draws no content.
        LaunchedEffect(Unit) { onClose() }
        return
    }

    // A badge was found above, so badgeInfo and badges are non-null and non-empty here, which
    // maxBy needs to avoid throwing. A null count counts as 0 when picking the highest.
    val highestBadge = game.badgeInfo!!.badges!!.maxBy { it.streakCount ?: 0 }
    // True when the longest streak has reached the top badge's threshold. With thresholds 3, 7 and
    // 30, a longest streak of 30 gives true, and 7 gives false.
    val isNewLongestStreak = highestBadge.streakCount == streak.longestStreakCount

    // Same scrolling, inset-padded layout as the freeze sheet. The confetti here is taller and
    // sits closer to the top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(bottom = dimensionResource(R.dimen.bottom_bar_size))
            .verticalScroll(rememberScrollState())
            .background(AppTheme.appColors.background)
    ) {

        // confetti
        AppLottie(
            animationRes = R.raw.confetti,
            modifier = Modifier
                .width(150.dp)
                .height(250.dp)
                .padding(top = 10.dp)
                .align(Alignment.TopCenter)
        )
        // This column has no spacedBy, so explicit Spacers set every vertical gap below.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 32.dp)
        ) {
            // close button
            Column(modifier = Modifier.fillMaxWidth()) {
                // Circular 32dp close button pinned to the right edge, wired to the animated
                // close.
                Box(
                    modifier = Modifier
                        .width(32.dp)
                        .height(32.dp)
                        .background(AppTheme.appColors.closeButtonBackground, RoundedCornerShape(88.23529.dp))
                        .clickable(enabled = true, onClick = onClose)
                        .align(Alignment.End)
                ) {
                    // The close icon is centred inside the tap circle.
                    AppAsyncImage(
                        model = R.drawable.ic_close,
                        modifier = Modifier
                            .size(12.dp)
                            .align(Alignment.Center)
                    )
                }
            }

            // The matched badge, the longest streak (null as 0), the sign-in flag and the system
            // dark-theme flag are passed to the shared badge renderer, along with reward-sheet
            // font sizes.
            gameBadgeContent(
                badgeSize = integerResource(R.integer.reward_badge_size),
                badge = badge,
                isSignedInUser = game.isSignedInUser,
                isDarkTheme = isSystemInDarkTheme(),
                longestStreakCount = streak.longestStreakCount ?: 0,
                titleFontSize = 20.sp,
                titleLineHeight = 24.sp,
                descriptionFontSize = 16.sp,
                descriptionLineHeight = 20.sp,
                isRewardSheet = true
            )
            // Separates the badge artwork from the heading.
            Spacer(Modifier.height(32.dp))
            // Heading
            AppText(
                text = stringResource(R.string.new_badge_unlocked),
                style = AppTheme.appTypography.title
            )
            // The encouragement line appears only while a higher badge threshold is still ahead,
            // so it is hidden once the top badge is reached.
            if (!isNewLongestStreak) {
                // The spacer sits inside the branch, so no empty gap is left when the line is
                // hidden.
                Spacer(Modifier.height(8.dp))
                // Centred body text in the same size as the freeze sheet's subtitle.
                AppText(
                    text = stringResource(R.string.keep_building_your_streak),
                    style = AppTheme.appTypography.body.copy(
                        fontSize = 16.sp,
                        lineHeight = 20.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }

            // Separates the text from the share button.
            Spacer(Modifier.height(32.dp))
            // Share button
            AppSurface(
                shape = RoundedCornerShape(roundedButtonRadius),
                color = AppTheme.appColors.buttonBackground,
                borderWidth = 1.dp,
                borderColor = AppTheme.appColors.buttonBorder
            ) {
                // The clickable comes after the padding, so taps register on the text's own bounds
                // inside the 32dp by 12dp padding.
                AppText(
                    text = stringResource(R.string.share_badge),
                    modifier = Modifier
                        .padding(horizontal = 32.dp, vertical = 12.dp)
                        .clickable { onShareGameRewardClick() },
                    color = AppTheme.appColors.buttonText,
                    style = AppTheme.appTypography.body.copy(fontWeight = FontWeight.SemiBold)
                )
            }
        }
    }
}

/**
 * Show Double reward as a Bottom Sheet Modal
 */
@Composable
fun DoubleRewardBottomSheet(
    game: Game,
    streak: Streak,
    onClose: () -> Unit,
    onShareGameRewardClick: () -> Unit
) {

    // Same hide-then-close wiring as the badge sheet.
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Smooth close
    val closeWithAnimation = {
        scope.launch {
            // The caller is told only after the hide animation finishes.
            sheetState.hide()
            onClose()
        }
    }

    // Back and dismiss gestures go through the animated close.
    GameBottomSheet(
        modalValue = sheetState,
        onClose = {
            closeWithAnimation()
        }
    ) {
        // The threshold is read here and passed in, while the content reads the inventory cap from
        // game itself. Both default to 0 when the config is missing.
        val consecutiveThreshold = game.freezeConfig?.freezeConfig?.consecutiveThreshold ?: 0

        // Game and streak are passed whole, because the content also needs the badge list and the
        // counts.
        DoubleRewardSheetContent(
            game = game,
            consecutiveThreshold = consecutiveThreshold,
            streak = streak,
            onClose = { closeWithAnimation() },
            onShareGameRewardClick = onShareGameRewardClick
        )
    }
}

/**
 * Combines the badge unlock with the freeze grant: both icons, one sentence naming the badge and
 * the freeze count, and the shared explanation block.
 */
@Composable
private fun DoubleRewardSheetContent(
    game: Game,
    consecutiveThreshold: Int,
    streak: Streak,
    onClose: () -> Unit,
    onShareGameRewardClick: () -> Unit
) {
    // A missing freeze count shows as 0 and selects the plural label below.
    val freezeCount = streak.freezeCount ?: 0
    val maxFreezeInventory = game.freezeConfig?.freezeConfig?.maxFreezeInventory ?: 0
    // Same matching rule as the badge sheet: the badge whose count equals the longest streak, with
    // null read as 0.
    val badge = game.badgeInfo?.badges?.firstOrNull {
        (it.streakCount ?: 0) == (streak.longestStreakCount ?: 0)
    } ?: run {
        // With no matching badge, the effect runs the animated close once and the return skips all
        // drawing.
        LaunchedEffect(Unit) { onClose() }
        return
    }
    // The matched badge's count equals the longest streak, or 0 when both are null. It is passed
    // to the icon lookup.
    val streakCount = badge.streakCount ?: 0
    // Same scrolling, inset-padded layout as the other reward sheets, with the content drawn over
    // confetti.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(bottom = dimensionResource(R.dimen.bottom_bar_size))
            .verticalScroll(rememberScrollState())
            .background(AppTheme.appColors.background)
    ) {
        // confetti
        AppLottie(
            animationRes = R.raw.confetti,
            modifier = Modifier
                .width(150.dp)
                .height(200.dp)
                .padding(top = 40.dp)
                .align(Alignment.TopCenter)
        )
        // spacedBy(16.dp) sets the gaps, so only the final Spacer adds extra space.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 32.dp)
        ) {
            // close button
            Column(modifier = Modifier.fillMaxWidth()) {
                // Circular close button on the right edge, wired to the animated close.
                Box(
                    modifier = Modifier
                        .width(32.dp)
                        .height(32.dp)
                        .background(AppTheme.appColors.closeButtonBackground, RoundedCornerShape(88.23529.dp))
                        .clickable(enabled = true, onClick = onClose)
                        .align(Alignment.End)
                ) {
                    // The close icon is centred inside the tap circle.
                    AppAsyncImage(
                        model = R.drawable.ic_close,
                        modifier = Modifier
                            .size(12.dp)
                            .align(Alignment.Center)
                    )
                }
            }
            // Heading
            AppText(
                text = stringResource(R.string.double_rewards_unlocked),
                style = AppTheme.appTypography.title
            )
            // wrapContentSize keeps the two icons together as one block, which the column centres.
            Row(
                modifier = Modifier
                    .wrapContentSize(Alignment.Center)
            ) {
                // The icon URL depends on sign-in state, the system theme and the streak count. A
                // null result is replaced with an empty string, and the placeholder and error
                // painters supply the fallback drawable.
                AppAsyncImage(
                    model = badge.getIconUrl(game.isSignedInUser, isSystemInDarkTheme(), streakCount = streakCount) ?: "",
                    modifier = Modifier
                        .size(integerResource(R.integer.reward_badge_size).dp),
                    contentDescription = "Remote photo",
                    placeholder = painterResource(R.drawable.placeholder_image),
                    error = painterResource(R.drawable.placeholder_image),
                    contentScale = ContentScale.Crop
                )
                // A fixed gap between the badge and the freeze icon.
                Spacer(Modifier.width(10.dp))
                // Freeze icon at the same size used on the freeze sheet.
                AppAsyncImage(
                    model = R.drawable.ic_freeze_available,
                    modifier = Modifier
                        .size(integerResource(R.integer.reward_freeze_size).dp)
                )
            }

            // The singular label is used only when the count is exactly 1. Counts 0 and 2 both
            // take the plural label, giving "2 " followed by the plural word.
            val freezeLabel = if (freezeCount == 1) stringResource(R.string.freeze) else stringResource(
                R.string.freezes
            )
            // The sentence is built from three parts: the first string, the badge name in bold
            // with a space on each side, and the second string.
            AnnotatedAppText(
                text = buildAnnotatedString {
                    // The spaces added around the name mean neither surrounding string needs its
                    // own.
                    append(stringResource(R.string.msg_unlocked_badges1))
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(" ${badge.name} ")
                    }
                    // The second string gets two format arguments: the badge count (null as 0) and
                    // the pre-joined count-and-label text, such as 1 and its singular label.
                    append(
                        stringResource(
                            R.string.msg_unlocked_badges2, badge.streakCount ?: 0,
                            "$freezeCount $freezeLabel"
                        )
                    )

                },
                style = AppTheme.appTypography.body.copy(
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    textAlign = TextAlign.Center
                )
            )
            // The same expandable explanation as on the freeze sheet, starting expanded.
            FreezeExplanationContent(
                consecutiveThreshold = consecutiveThreshold,
                maxFreezeInventory = maxFreezeInventory
            )
            // With the 16dp column spacing, this puts 36dp between the explanation and the share
            // button.
            Spacer(Modifier.height(4.dp))

            // Share button
            AppSurface(
                shape = RoundedCornerShape(roundedButtonRadius),
                color = AppTheme.appColors.buttonBackground,
                borderWidth = 1.dp,
                borderColor = AppTheme.appColors.buttonBorder
            ) {
                // The tap target is the text's own bounds inside the padding, and a tap calls the
                // share callback.
                AppText(
                    text = stringResource(R.string.share_badge),
                    modifier = Modifier
                        .padding(horizontal = 32.dp, vertical = 12.dp)
                        .clickable { onShareGameRewardClick() },
                    color = AppTheme.appColors.buttonText,
                    style = AppTheme.appTypography.body.copy(fontWeight = FontWeight.SemiBold)
                )
            }
        }
    }
}
