/*
 * Shared Compose building blocks for the app's screens: themed text, network and Lottie images,
 * bordered boxes, story flag tags, a horizontal list with a drawn scrollbar, a switch,
 * pull-to-refresh and a story time row. Most colour and typography defaults come from AppTheme and
 * are read when each composable is called. Several pieces are built from others. FlagTag adds a
 * BlinkingDot and AppText for live flags. LazyRowWithScrollBar hands its LazyListState to
 * HorizontalLazyScrollbar, which turns the list layout into a thumb position. PullToRefresh shows
 * ClassicSwipeIndicator while a refresh runs, and TimeInfo lays out AppText captions.
 */
package com.zennoren.ui.compose

import android.graphics.drawable.Animatable
import androidx.annotation.RawRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zennoren.R
import com.zennoren.content.model.Flag
import com.zennoren.content.model.Story
import kotlin.math.max
import app.theme.AppTheme
import app.theme.NotchedShape as FlagTagShape

val MaxDimension = 999.dp

@Composable
fun AnnotatedAppText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textAnnotated,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    style: TextStyle = AppTheme.typography.body,
) {
    // Passes every argument straight through, so callers get the app's annotated colour and body
    // style by default but no text layout callback.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        style = style
    )
}

@Composable
fun AppAsyncImage(
    model: Any,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
    contentDescription: String? = null,
    cornerRadius: Int = 0,
    placeholder: Painter? = null,
    error: Painter? = null,
    contentScale: ContentScale = ContentScale.Crop,
    crossfade: Boolean = true,
    showLoadingIndicator: Boolean = true,
    onSuccess: (() -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    content: @Composable () -> Unit = {}
) {
    // The context is read during composition because the ImageRequest builder below needs it, and
    // builder lambdas cannot read composition locals.
    val context = LocalContext.current
    // Wrapping the callbacks in updated state lets the listener, which is built once per request,
    // always call the latest lambdas the caller passed, not the ones from the first composition.
    val currentOnSuccess by rememberUpdatedState(onSuccess)
    val currentOnError by rememberUpdatedState(onError)

    // The request is rebuilt only when model or crossfade changes. Changes to other parameters,
    // such as the callbacks, reach the existing listener through the updated state above.
    val request = remember(model, crossfade) {
        ImageRequest.Builder(context)
            .data(model)
            .crossfade(crossfade)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .listener(object : ImageRequest.Listener {
                override fun onCancel(request: ImageRequest) {}

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    // The caller receives only the throwable from the error result, not the
                    // request or the result itself.
                    currentOnError?.invoke(result.throwable)
                }

                override fun onStart(request: ImageRequest) {}

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    // Animated drawables do not start playing by themselves
                    (result.drawable as? Animatable)?.start()
                    // Called after the animated drawable is started, so a caller reacting to
                    // success sees it already playing.
                    currentOnSuccess?.invoke()
                }
            })
            .build()
    }

    // The corner radius is an Int taken as dp, and clipping is added only for positive values. For
    // example, 8 clips to an 8.dp rounded rectangle, while 0 or a negative value leaves the
    // modifier as given.
    SubcomposeAsyncImage(
        model = request,
        contentDescription = contentDescription,
        modifier = if (cornerRadius > 0) modifier.clip(RoundedCornerShape(cornerRadius.dp)) else modifier,
        loading = {
            if (placeholder != null) {
                // A placeholder painter takes precedence over the spinner. If there is no
                // placeholder and showLoadingIndicator is false, the loading slot draws nothing.
                Image(
                    painter = placeholder,
                    contentDescription = contentDescription,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = contentScale
                )
            } else if (showLoadingIndicator) {
                // The box fills the image bounds so the progress indicator is centred in the space
                // the image will take.
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        },
        error = {
            if (error != null) {
                // An explicit error painter wins. Otherwise the caller's content lambda is shown
                // as the fallback, and with its default empty lambda the error slot stays blank.
                Image(
                    painter = error,
                    contentDescription = contentDescription,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = contentScale
                )
            } else {
                Box(modifier = Modifier.fillMaxSize()) {
                    content()
                }
            }
        },
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}

@Composable
fun AppLottie(
    @RawRes resId: Int,
    modifier: Modifier = Modifier,
    play: Boolean = true,
    restartOnPlay: Boolean = true,
    reverse: Boolean = false,
    clipSpec: LottieClipSpec? = null,
    speed: Float = 1f,
    iterations: Int = Int.MAX_VALUE
) {
    // The composition is loaded asynchronously from the raw resource and is null until ready.
    // Progress and drawing both accept that null, so nothing shows until it loads.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    // The default iteration count of Int.MAX_VALUE makes the animation repeat for as long as it
    // stays in composition. reverse maps to reverseOnRepeat, so with it set, every other pass
    // plays backwards.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = play,
        restartOnPlay = restartOnPlay,
        reverseOnRepeat = reverse,
        clipSpec = clipSpec,
        speed = speed,
        iterations = iterations
    )
    // Progress is passed as a lambda, so the state is read inside the animation's drawing rather
    // than in this function's composition.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
    )
}

@Composable
fun AppText(
    text: String?,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textDefault,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = AppTheme.typography.body,
) {
    // A null text renders as an empty string, so callers can pass nullable model fields directly.
    Text(
        text = text.orEmpty(),
        modifier = modifier,
        color = color,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style
    )
}

@Composable
fun BackgroundWrapper(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = Color.Transparent,
    borderColor: Color = Color.Transparent,
    borderWidth: Dp = 0.dp,
    contentAlignment: Alignment = Alignment.Center,
    content: @Composable () -> Unit
) {
    // The order matters: clipping first keeps the background inside the shape, and the border is
    // drawn with the same shape on top. With the default zero width and transparent colours, only
    // the clip shows.
    Box(
        modifier = modifier
            .clip(shape)
            .background(color)
            .border(borderWidth, borderColor, shape),
        contentAlignment = contentAlignment
    ) {
        content()
    }
}

@Composable
fun BlinkingDot(
    modifier: Modifier = Modifier,
    size: Dp = 6.dp,
    color: Color = Color.Red,
    durationMs: Int = 900,
    minAlpha: Float = 0.25f,
    maxAlpha: Float = 1f,
) {
    // The infinite transition runs while the dot is composed and stops when it leaves composition.
    val transition = rememberInfiniteTransition(label = "blink")
    // Reverse repeat moves alpha from minAlpha to maxAlpha in durationMs, then back, so one full
    // blink takes twice that. With the defaults, 0.25 rises to 1 over 900 ms and returns over
    // another 900 ms, 1800 ms in total.
    val alpha by transition.animateFloat(
        initialValue = minAlpha,
        targetValue = maxAlpha,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMs, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "alpha"
    )

    // drawCircle with no radius or centre fills the largest circle centred in the canvas, so the
    // dot's diameter equals size.
    Canvas(modifier = modifier.size(size)) {
        drawCircle(color = color.copy(alpha = alpha))
    }
}

@Composable
fun ClassicSwipeIndicator(
    modifier: Modifier,
    indicatorColor: Color,
    backgroundColor: Color
) {
    // The shadow and background both use CircleShape, and the 6.dp padding around the 20.dp
    // spinner makes the visible disc 32.dp across.
    Box(
        modifier = modifier
            .shadow(2.dp, CircleShape)
            .background(backgroundColor, CircleShape)
            .padding(6.dp)
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = indicatorColor,
            strokeWidth = 3.dp
        )
    }
}

@Composable
fun FlagTag(
    modifier: Modifier = Modifier,
    text: String? = null,
    flagType: Int? = Flag.UNSPECIFIED,
    radius: Dp = 10.dp
) {
    // Nothing is composed for the UNSPECIFIED value, so callers can place the tag unconditionally.
    if (flagType != Flag.UNSPECIFIED) {
        val shape = FlagTagShape(radius)
        // DEVELOPING and BREAKING share one colour pair. Any other value that passes the check
        // above gets the generic flag colours.
        val backgroundColor = when (flagType) {
            Flag.LIVE -> AppTheme.colors.flagLiveBackground
            Flag.DEVELOPING, Flag.BREAKING -> AppTheme.colors.flagBreakingBackground
            Flag.ADVERTORIAL -> AppTheme.colors.flagAdvertorialBackground
            else -> AppTheme.colors.flagBackground
        }
        val textColor = when (flagType) {
            Flag.LIVE -> AppTheme.colors.flagLiveText
            Flag.DEVELOPING, Flag.BREAKING -> AppTheme.colors.flagBreakingText
            Flag.ADVERTORIAL -> AppTheme.colors.flagAdvertorialText
            else -> AppTheme.colors.flagText
        }
        // Known flag types take their label from string resources and ignore the text parameter.
        // Only flag types not listed here show the caller's text, which may be null.
        val flagText = when (flagType) {
            Flag.LIVE -> stringResource(id = R.string.ayp_live)
            Flag.BREAKING -> stringResource(id = R.string.breaking_label)
            Flag.ADVERTORIAL -> stringResource(id = R.string.advertorial_label)
            Flag.EXCLUSIVE -> stringResource(id = R.string.exclusive_label)
            Flag.ANALYSIS -> stringResource(id = R.string.analysis_label)
            Flag.DEVELOPING -> stringResource(id = R.string.developing_label)
            Flag.COMMENTARY -> stringResource(id = R.string.developing_label)
            else -> text
        }
        // Labels are upper-cased with the default locale at display time, so resource strings need
        // not be stored in capitals.
        val upperText = flagText?.uppercase()
        val isLive = flagType == Flag.LIVE

        // The border uses the background colour, so it thickens the filled shape by 2.dp rather
        // than adding a contrasting outline. The padding is asymmetric, with 20.dp at the end and
        // 10.dp at the start.
        Box(
            modifier = modifier
                .border(2.dp, backgroundColor, shape)
                .background(backgroundColor, shape)
                .padding(start = 10.dp, top = 6.dp, end = 20.dp, bottom = 6.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isLive) {
                    // Live tags get a blinking dot tinted with the tag text colour, placed before
                    // the label with 4.dp spacing.
                    BlinkingDot(color = textColor)
                }
                AppText(
                    text = upperText,
                    color = textColor,
                    style = AppTheme.typography.body.copy(fontSize = 12.sp, fontWeight = FontWeight.Bold)
                )
            }
        }
    }
}

@Composable
fun HorizontalLazyScrollbar(
    state: LazyListState,
    modifier: Modifier = Modifier,
    trackColor: Color = AppTheme.colors.scrollbarTrack.copy(alpha = 0.12f),
    thumbColor: Color = AppTheme.colors.scrollbarThumb.copy(alpha = 0.12f),
    height: Dp = 4.dp,
    minThumbWidth: Dp = 24.dp
) {
    // Density is captured here because the Canvas draw block converts minThumbWidth from dp to
    // pixels.
    val density = LocalDensity.current
    Canvas(
        modifier = modifier
            .height(height)
            .clip(RoundedCornerShape(50))
    ) {
        // Layout info is read inside the draw block, so scrolling triggers a redraw of the bar
        // without recomposing this function.
        val info = state.layoutInfo
        val visibleItemInfo = info.visibleItemsInfo

        // With no items, or none visible yet, only the track is drawn, so no average is taken over
        // an empty list.
        if (info.totalItemsCount == 0 || visibleItemInfo.isEmpty()) {
            drawRoundRect(
                color = trackColor,
                size = size,
                cornerRadius = CornerRadius(size.height / 2)
            )
            return@Canvas
        }

        // The content width is estimated from the average size of the visible items
        val viewportSize = (info.viewportEndOffset - info.viewportStartOffset).toFloat()
        // The average is kept at 1 or more so that zero-size items cannot make the estimated total
        // zero and the division below blow up.
        val avgItemSize = visibleItemInfo.map { it.size }.average().toFloat().coerceAtLeast(1f)
        val estimatedTotalSize = info.totalItemsCount * avgItemSize
        // This fraction sets the thumb length. For example, 20 items averaging 100 px give an
        // estimated 2000 px. A 300 px viewport gives 0.15, so a 200 px track gets a 30 px thumb,
        // unless minThumbWidth in pixels is larger.
        val visibleFraction = (viewportSize / estimatedTotalSize).coerceIn(0f, 1f)

        val thumbWidth = max(visibleFraction * size.width, with(density) { minThumbWidth.toPx() })
        val firstItem = visibleItemInfo.first()
        // The scrolled distance is the first visible item's estimated start minus its offset,
        // which is negative when the item is partly scrolled off. For example, index 5 at offset
        // -40 gives 540 px. Divided by the 1700 px of scrollable range, that is about 0.32, and
        // times the 170 px of free track it places the thumb at about 54 px. The range is clamped
        // to at least 1 so content that fits the viewport does not divide by zero.
        val thumbOffset = ((avgItemSize * firstItem.index - firstItem.offset) /
            (estimatedTotalSize - viewportSize).coerceAtLeast(1f)).coerceIn(0f, 1f) *
            (size.width - thumbWidth)

        drawRoundRect(
            color = trackColor,
            size = size,
            cornerRadius = CornerRadius(size.height / 2)
        )
        drawRoundRect(
            color = thumbColor,
            topLeft = Offset(thumbOffset, 0f),
            size = Size(thumbWidth, size.height),
            cornerRadius = CornerRadius(size.height / 2)
        )
    }
}

@Composable
fun LazyRowWithScrollBar(
    modifier: Modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
    scrollbarModifier: Modifier = Modifier.width(160.dp).padding(start = 16.dp, top = 16.dp, end = 16.dp),
    scrollbarHeight: Dp = 3.dp,
    trackColor: Color = AppTheme.colors.scrollbarTrack.copy(alpha = 0.12f),
    thumbColor: Color = AppTheme.colors.scrollbarThumb.copy(alpha = 0.12f),
    initialIndex: Int = -1,
    content: LazyListScope.() -> Unit
) {
    // The same list state drives both the row and the scrollbar, which is how the thumb follows
    // the scroll.
    val listState = rememberLazyListState()

    // Scroll to the given index whenever it changes
    LaunchedEffect(initialIndex) {
        // The effect restarts whenever initialIndex changes. A negative value, including the
        // default of -1, leaves the scroll position alone.
        if (initialIndex >= 0) {
            listState.scrollToItem(initialIndex)
        }
    }

    Column {
        LazyRow(
            modifier = modifier,
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            content()
        }
        // Only the default height and the given colours are passed, so the thumb uses
        // HorizontalLazyScrollbar's default minimum width. Centring is applied on top of the
        // caller's scrollbar modifier.
        HorizontalLazyScrollbar(
            state = listState,
            modifier = scrollbarModifier.align(Alignment.CenterHorizontally),
            trackColor = trackColor,
            thumbColor = thumbColor,
            height = scrollbarHeight
        )
    }
}

@Composable
fun NotificationSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?
) {
    // The same colour is used for both border and track in each state, so no separate outline
    // shows around the track.
    val colors = SwitchDefaults.colors(
        uncheckedThumbColor = AppTheme.colors.textPrimary,
        uncheckedTrackColor = AppTheme.colors.switchUncheckedTrack,
        uncheckedBorderColor = AppTheme.colors.switchUncheckedTrack,
        uncheckedIconColor = AppTheme.colors.switchCheckedTrack,
        checkedThumbColor = AppTheme.colors.switchCheckedThumb,
        checkedTrackColor = AppTheme.colors.switchCheckedTrack,
        checkedBorderColor = AppTheme.colors.switchCheckedTrack,
        checkedIconColor = AppTheme.colors.switchCheckedThumb,
    )
    // A null onCheckedChange is passed through, which leaves the switch showing its state without
    // handling toggles.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        thumbContent = {
            if (!checked) {
                val thumbColor = AppTheme.colors.textPrimary
                Canvas(modifier = Modifier.size(SwitchDefaults.IconSize)) {
                    drawCircle(color = thumbColor)
                }
            }
        },
        colors = colors
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefresh(
    enabled: Boolean,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    backgroundColor: Color = AppTheme.colors.refreshBackground,
    indicatorColor: Color = AppTheme.colors.refreshIndicator,
    content: @Composable BoxScope.() -> Unit,
) {
    // The state is remembered even when pulling is disabled, so it survives enabled being toggled.
    val state = rememberPullToRefreshState()
    // When disabled, content is still hosted in a Box so its BoxScope receiver is satisfied, but
    // no pull gesture or indicator is attached.
    if (enabled) {
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = { onRefresh() },
            state = state,
            indicator = {
                PullToRefreshDefaults.IndicatorBox(
                    state = state,
                    isRefreshing = refreshing,
                    modifier = Modifier.align(Alignment.TopCenter),
                    maxDistance = PullToRefreshDefaults.PositionalThreshold,
                    containerColor = backgroundColor
                ) {
                    // During the pull itself the container stays empty. The spinning
                    // ClassicSwipeIndicator appears only once refreshing is true.
                    if (refreshing) {
                        ClassicSwipeIndicator(Modifier, indicatorColor, backgroundColor)
                    }
                }
            },
            content = {
                content()
            }
        )
    } else {
        Box {
            content()
        }
    }
}

@Composable
fun TimeInfo(
    modifier: Modifier = Modifier,
    story: Story
) {
    // Test tags include the story id, so several stories on one screen can be told apart in UI
    // tests.
    Row(
        modifier = modifier.testTag("time_info_${story.id}"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            text = story.timeDistance,
            modifier = Modifier.testTag("time_distance_${story.id}"),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.caption
        )
        val duration = story.duration
        val programIcon = story.programIcon
        // The separator dot, media icon and duration appear only together, when the duration is
        // non-empty and an icon resource id is present. Otherwise only the relative time is shown.
        if (!duration.isNullOrEmpty() && programIcon != null) {
            Spacer(modifier = Modifier.width(4.dp))
            AppText(
                text = "\u00b7",
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The icon is decorative, so it has no content description. Its test tag also encodes
            // the story's type and media type.
            Icon(
                painter = painterResource(id = programIcon),
                contentDescription = null,
                modifier = Modifier.width(10.dp)
                    .testTag("media_icon_${story.type}_${story.mediaType}_${story.id}"),
                tint = AppTheme.colors.textSecondary
            )
            Spacer(modifier = Modifier.width(4.dp))
            AppText(
                text = duration,
                modifier = Modifier.testTag("duration_${story.id}"),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
        }
    }
}
