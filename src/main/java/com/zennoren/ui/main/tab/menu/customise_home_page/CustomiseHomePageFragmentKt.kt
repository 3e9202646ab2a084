/*
 * Renders a screen for arranging home page sections: a header with a close button, a lazily
 * laid-out list of the current sections that can be reordered by long-press dragging, a block of
 * chips for adding sections, and save and reset buttons. The screen keeps no list of its own. It
 * reports moves, additions, removals, saves and resets through callbacks and redraws from the
 * lists passed back in. Drag state (the dragged key, its drawn offset and an auto-scroll speed) is
 * shared between each row's pointer handler and a LaunchedEffect loop that scrolls the list while
 * the finger rests near an edge. Both use moveListItem's rule of returning the same instance to
 * decide whether a swap is allowed. The first row is pinned, and a scroll-down prompt shows until
 * the add-sections block has been on screen once.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.zennoren.R
import com.zennoren.content.db.entity.ComponentWithDetailsEntity
import com.zennoren.ui.compose.AppCard
import com.zennoren.ui.compose.AppText
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme.AppTheme

/**
 * Reads the lazy list's current layout and is true while the item keyed "add_sections_area" is at
 * least partly laid out in the viewport; it is wrapped in derivedStateOf below so readers
 * recompose only when the boolean flips, not on every scroll frame.
 */
private fun isAddSectionsAreaVisible(listState: LazyListState): Boolean =
    listState.layoutInfo.visibleItemsInfo.any { it.key == "add_sections_area" }

/**
 * The whole list state lives with the caller: `components` is the current order with its first
 * entry pinned, a row gets a remove icon only if it is also contained in `unpinnedComponents`, and
 * `availableComponents` become the add chips. Here `isSaveButtonVisible` only gates the
 * scroll-down prompt; the save button is drawn regardless.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun CustomiseHomePageComposeScreen(
    components: List<ComponentWithDetailsEntity>,
    unpinnedComponents: List<ComponentWithDetailsEntity>,
    availableComponents: List<ComponentWithDetailsEntity>,
    isSaveButtonVisible: Boolean,
    onCloseIconClick: () -> Unit,
    onMoveList: (fromPosition: Int, toPosition: Int) -> Unit,
    onSaveClick: () -> Unit,
    onResetClick: () -> Unit,
    onAddSection: (ComponentWithDetailsEntity) -> Unit,
    onRemoveSection: (ComponentWithDetailsEntity) -> Unit,
) {
    val screenBackgroundColor = colorResource(R.color.personalisation_bg_color)
    val headerBackgroundColor = colorResource(R.color.default_background_color)
    val bodyTextColor = colorResource(R.color.default_text_color)
    val dividerColor = colorResource(R.color.brand_background_color)
    val bottomSectionBackgroundColor = colorResource(R.color.personalisation_bottom_section)

    // One list state drives the LazyColumn, the visibility check, the drag auto-scroll and the
    // prompt's animated scroll.
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // The pointerInput block and the auto-scroll effect are not restarted when a new list arrives,
    // so they read this delegate to see the order produced by the latest onMoveList round trip
    // instead of the list captured when they started.
    val currentComponents by rememberUpdatedState(components)
    // With no sections the add-sections item is not emitted at all, so the visibility check can
    // never see it.
    val hasComponents = components.isNotEmpty()

    val isAddSectionsAreaCurrentlyVisible by remember {
        derivedStateOf { isAddSectionsAreaVisible(lazyListState) }
    }
    // Latches to true the first time the add-sections block becomes visible and is never set back
    // while this composable stays in composition, so scrolling up again does not bring the prompt
    // back.
    var hasSeenAddSectionsArea by remember { mutableStateOf(false) }
    // Keyed on the boolean, so it reruns only when visibility changes, not on each scroll.
    LaunchedEffect(isAddSectionsAreaCurrentlyVisible) {
        if (isAddSectionsAreaCurrentlyVisible) {
            hasSeenAddSectionsArea = true
        }
    }
    // Example: save visible, the add block never yet on screen and two chips available gives a
    // shown prompt; once the block appears the latch hides it for good.
    val scrollDownPromptButtonVisible = isSaveButtonVisible && !hasSeenAddSectionsArea && availableComponents.isNotEmpty()

    val configuration = LocalConfiguration.current
    val viewConfiguration = LocalViewConfiguration.current
    // Shorter long press so dragging a section starts sooner
    val customViewConfiguration = remember(viewConfiguration) {
        // Delegates every other value to the inherited configuration; it is provided below so
        // detectDragGesturesAfterLongPress in the rows picks up the 300 ms timeout.
        object : ViewConfiguration by viewConfiguration {
            override val longPressTimeoutMillis: Long = 300L
        }
    }
    // Screens whose smallest width is at least 600dp get wider side padding, widest in landscape;
    // the same value pads the header and the list so their contents line up.
    val contentPadding = when {
        configuration.smallestScreenWidthDp >= 600 &&
            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> dimensionResource(R.dimen.dp_176dp)
        configuration.smallestScreenWidthDp >= 600 -> dimensionResource(R.dimen.dp_128dp)
        else -> dimensionResource(R.dimen.dp_20)
    }

    // Auto-scroll while a sortable item is being dragged
    var draggingKey by remember { mutableStateOf<String?>(null) }
    // Vertical translation in pixels of the dragged row away from its laid-out position; set back
    // to 0 on drag start, end and cancel.
    var draggedItemOffset by remember { mutableFloatStateOf(0f) }
    // Pixels per auto-scroll step: 0 means no scrolling, a negative value scrolls toward the top
    // and a positive one toward the bottom.
    var dragAutoScrollSpeed by remember { mutableFloatStateOf(0f) }
    // Height of the band at each viewport edge that triggers auto-scroll. Example: at density 3
    // this is 216 px, and the speed set in onDrag is a quarter of it, 54 px per step.
    val autoScrollEdgeThreshold = with(LocalDensity.current) { 72.dp.toPx() }

    // Keyed on both values, so the loop is relaunched when a drag starts or ends or the speed
    // changes; a relaunch with speed 0 exits at once.
    LaunchedEffect(draggingKey, dragAutoScrollSpeed) {
        // Runs about once per 16 ms for as long as a row is being dragged and the list can still
        // scroll.
        while (draggingKey != null) {
            val speed = dragAutoScrollSpeed
            if (speed == 0f) break
            // Returns the pixels actually scrolled, which can be less than asked for near the ends
            // of the list.
            val consumed = lazyListState.scrollBy(speed)
            // Nothing left to scroll at this end; the loop stays stopped until the speed or the
            // dragged key changes.
            if (consumed == 0f) break
            // The scroll moves every laid-out row, the dragged one too, by the consumed amount.
            // Adding it back keeps the dragged row under the still finger, and the rows now passing
            // under it are swapped in as a drag would.
            draggedItemOffset += consumed
            // The rest of this step repeats the swap check from onDrag, because rows now slide
            // under a finger that is not moving and no drag event would arrive to swap them.
            val items = currentComponents
            val layoutInfo = lazyListState.layoutInfo
            val draggedItem = layoutInfo.visibleItemsInfo.firstOrNull { it.key == draggingKey }
            if (draggedItem != null) {
                // Center of the dragged row as drawn, in viewport pixels: laid-out offset plus
                // translation plus half its height.
                val draggedCenter = draggedItem.offset + draggedItemOffset + draggedItem.size / 2f
                // The first other visible row whose span contains that center; `it.index <
                // items.size` excludes the add-sections item, which sits at index components.size.
                val targetItem = layoutInfo.visibleItemsInfo.firstOrNull {
                    it.key != draggingKey && it.index < items.size &&
                        draggedCenter >= it.offset && draggedCenter < it.offset + it.size
                }
                // moveListItem serves only as a check here: it returns the same instance when a
                // move is refused (same index, out of range, or touching pinned index 0), so `!==`
                // means the move is allowed, and the real reordering is left to the caller through
                // onMoveList.
                if (targetItem != null && moveListItem(items, draggedItem.index, targetItem.index) !== items) {
                    // After the swap the dragged row is laid out in the target's slot, so the
                    // translation shrinks by the gap between slots. Example with equal row
                    // heights: dragged offset 300, target offset 420, translation 130 drawn at
                    // 430; after the swap it is laid out at 420 with translation 10, still drawn
                    // at 430.
                    draggedItemOffset -= (targetItem.offset - draggedItem.offset)
                    onMoveList(draggedItem.index, targetItem.index)
                }
            }
            // Roughly one frame at 60 Hz between scroll steps.
            delay(16)
        }
    }

    // Everything inside, the rows' long-press detectors included, sees the shortened timeout.
    CompositionLocalProvider(LocalViewConfiguration provides customViewConfiguration) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(screenBackgroundColor)
                .semantics { testTagsAsResourceId = true }
        ) {
            AppCard(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = headerBackgroundColor
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = contentPadding, vertical = dimensionResource(R.dimen.dp_16))
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AppText(
                            text = stringResource(R.string.homepage_customisation),
                            modifier = Modifier
                                .weight(1f)
                                .testTag("customise_homepage_title"),
                            color = bodyTextColor,
                            style = AppTheme.typography.titleLarge.copy(fontSize = 20.sp, lineHeight = 24.sp)
                        )
                        IconButton(
                            onClick = onCloseIconClick,
                            modifier = Modifier
                                .size(40.dp)
                                .testTag("customise_homepage_close_btn")
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_close),
                                contentDescription = stringResource(R.string.close),
                                colorFilter = ColorFilter.tint(bodyTextColor)
                            )
                        }
                    }
                    Spacer(Modifier.height(dimensionResource(R.dimen.dp_16)))
                    AppText(
                        text = stringResource(R.string.customise_your_homepage_by_adding_new_sections_or_rearranging_existing_ones),
                        modifier = Modifier.testTag("customise_homepage_subtitle"),
                        color = bodyTextColor,
                        style = AppTheme.typography.body
                    )
                }
            }
            // weight(1f) gives the list all height left between the header and the bottom bar, and
            // the Box lets the prompt overlay the list's lower edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Item indices 0 to components.size - 1 are sections; index components.size is the
                // add-sections block when it is present.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("customise_sections_list"),
                    state = lazyListState,
                    contentPadding = PaddingValues(
                        horizontal = contentPadding,
                        vertical = dimensionResource(R.dimen.dp_24)
                    ),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4))
                ) {
                    // Keyed by personalisationId so rows keep their identity across reorders and
                    // the drag code can find the dragged row by key; ids must be distinct, as
                    // LazyColumn requires unique keys.
                    itemsIndexed(
                        items = components,
                        key = { _, item -> item.componentEntity.personalisationId }
                    ) { index, component ->
                        val personalisationId = component.componentEntity.personalisationId
                        // Only the first row is pinned: it shows the pin icon and gets no drag
                        // handler.
                        val isPinned = index == 0
                        val isDragging = draggingKey == personalisationId
                        // This modifier ends up only on the handle icon inside the row, so the
                        // long press has to land on that icon to start a drag.
                        val dragHandleModifier = if (isPinned) {
                            Modifier
                        } else {
                            // Keyed on the id, so the gesture detector restarts only if this row's
                            // id changes; its callbacks reach the shared drag state through the
                            // remembered delegates.
                            Modifier.pointerInput(personalisationId) {
                                detectDragGesturesAfterLongPress(
                                    onDragStart = {
                                        draggingKey = personalisationId
                                        draggedItemOffset = 0f
                                    },
                                    onDragEnd = {
                                        draggingKey = null
                                        draggedItemOffset = 0f
                                        dragAutoScrollSpeed = 0f
                                    },
                                    onDragCancel = {
                                        draggingKey = null
                                        draggedItemOffset = 0f
                                        dragAutoScrollSpeed = 0f
                                    },
                                    onDrag = { change, dragAmount ->
                                        change.consume()
                                        draggedItemOffset += dragAmount.y
                                        val items = currentComponents
                                        val layoutInfo = lazyListState.layoutInfo
                                        val draggedItem = layoutInfo.visibleItemsInfo
                                            .firstOrNull { it.key == personalisationId }
                                        if (draggedItem != null) {
                                            // The same center calculation as the auto-scroll loop,
                                            // using the translation just increased by this event's
                                            // movement.
                                            val draggedCenter =
                                                draggedItem.offset + draggedItemOffset + draggedItem.size / 2f
                                            // The same target rule as the loop: another section
                                            // row, not the add block, whose span holds the center.
                                            val targetItem = layoutInfo.visibleItemsInfo.firstOrNull {
                                                it.key != personalisationId && it.index < items.size &&
                                                    draggedCenter >= it.offset && draggedCenter < it.offset + it.size
                                            }
                                            // Once the caller reorders and recomposes,
                                            // currentComponents and the layout reflect the new
                                            // order for the next drag event.
                                            if (targetItem != null &&
                                                moveListItem(items, draggedItem.index, targetItem.index) !== items
                                            ) {
                                                // The same slot-gap compensation as in the
                                                // auto-scroll loop, keeping the row under the finger
                                                // after the swap.
                                                draggedItemOffset -= (targetItem.offset - draggedItem.offset)
                                                onMoveList(draggedItem.index, targetItem.index)
                                            }
                                            // Example with a 216 px band: a center 100 px below
                                            // the viewport start gives -54, and the loop scrolls
                                            // toward the top; a center in the middle gives 0,
                                            // which ends the loop.
                                            dragAutoScrollSpeed = when {
                                                draggedCenter < layoutInfo.viewportStartOffset + autoScrollEdgeThreshold ->
                                                    -autoScrollEdgeThreshold / 4f
                                                // The same test against the bottom edge gives a
                                                // positive speed and scrolls toward the end.
                                                draggedCenter > layoutInfo.viewportEndOffset - autoScrollEdgeThreshold ->
                                                    autoScrollEdgeThreshold / 4f
                                                else -> 0f
                                            }
                                        }
                                    }
                                )
                            }
                        }
                        // The dragged row is drawn above its neighbours and shifted in a graphics
                        // layer, so dragging changes only drawing; the layout moves only when the
                        // caller reorders the list.
                        PersonalisationListItem(
                            modifier = Modifier
                                .zIndex(if (isDragging) 1f else 0f)
                                .graphicsLayer { translationY = if (isDragging) draggedItemOffset else 0f }
                                .testTag("homepage_section_$personalisationId"),
                            name = component.componentEntity.label.orEmpty(),
                            showHandle = isPinned,
                            rowModifier = Modifier,
                            dragHandleModifier = dragHandleModifier,
                            canRemove = component in unpinnedComponents,
                            onRemove = { onRemoveSection(component) },
                            personalisationId = personalisationId
                        )
                    }
                    // The add block follows the sections only when there is at least one section.
                    if (hasComponents) {
                        // This key is the one isAddSectionsAreaVisible looks for.
                        item(key = "add_sections_area") {
                            AddSectionsArea(availableComponents, onAddSection)
                        }
                    }
                }
                if (scrollDownPromptButtonVisible) {
                    // Index components.size is the add-sections item; the animated scroll runs in
                    // a scope tied to this composable.
                    ScrollDownPromptButton(
                        onClick = {
                            coroutineScope.launch { lazyListState.animateScrollToItem(components.size) }
                        },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 20.dp)
                    )
                }
            }
            // Bottom bar: a thin divider line above a centered save and reset row.
            Column(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.line_width))
                        .background(dividerColor)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(bottomSectionBackgroundColor)
                        .padding(
                            top = dimensionResource(R.dimen.dp_16),
                            bottom = dimensionResource(R.dimen.dp_34)
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Wider padding on screens whose smallest width is at least 600dp gives a
                    // wider button, since its width comes only from the padding around the text.
                    PersonalisationActionButton(
                        text = stringResource(R.string.save),
                        onClick = onSaveClick,
                        foregroundColor = colorResource(R.color.default_background_color),
                        backgroundColor = colorResource(R.color.default_background_color_inverse),
                        horizontalPadding = if (configuration.smallestScreenWidthDp >= 600) {
                            dimensionResource(R.dimen.dp_120)
                        } else {
                            dimensionResource(R.dimen.dp_74dp)
                        },
                        modifier = Modifier.testTag("customise_homepage_save_btn")
                    )
                    Spacer(Modifier.width(dimensionResource(R.dimen.dp_10)))
                    // Drawn as an outline: its background matches the bottom bar and it is the
                    // only button given a visible border.
                    PersonalisationActionButton(
                        text = stringResource(R.string.reset),
                        onClick = onResetClick,
                        foregroundColor = colorResource(R.color.default_background_color_inverse),
                        backgroundColor = colorResource(R.color.personalisation_bottom_section),
                        horizontalPadding = if (configuration.smallestScreenWidthDp >= 600) {
                            dimensionResource(R.dimen.dp_80)
                        } else {
                            dimensionResource(R.dimen.dp_46dp)
                        },
                        borderColor = colorResource(R.color.default_background_color_inverse),
                        modifier = Modifier.testTag("customise_homepage_reset_btn")
                    )
                }
            }
        }
    }
}

/**
 * Pill-shaped text button sized by its text and padding. The border defaults to transparent, so
 * only callers that pass a color get a visible outline. Padding is applied after clickable, so the
 * padded area also responds to taps.
 */
@Composable
private fun PersonalisationActionButton(
    text: String,
    onClick: () -> Unit,
    foregroundColor: Color,
    backgroundColor: Color,
    horizontalPadding: androidx.compose.ui.unit.Dp,
    borderColor: Color = Color.Transparent,
    modifier: Modifier = Modifier,
) {
    val cornerRadius = dimensionResource(R.dimen.dp_50)
    val verticalPadding = dimensionResource(R.dimen.dp_12)
    Box(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(cornerRadius))
            .border(dimensionResource(R.dimen.line_width), borderColor, RoundedCornerShape(cornerRadius))
            .clickable(onClick = onClick)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        contentAlignment = Alignment.Center
    ) {
        AppText(
            text = text,
            color = foregroundColor,
            style = AppTheme.typography.body.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )
        )
    }
}

/**
 * Card for one section row. `showHandle` selects pinned styling, meaning pin colors, the pin icon
 * and no remove icon. `dragHandleModifier` is applied only to the trailing icon, and `rowModifier`
 * to the whole row.
 */
@Composable
private fun PersonalisationListItem(
    modifier: Modifier,
    name: String,
    showHandle: Boolean,
    rowModifier: Modifier,
    dragHandleModifier: Modifier,
    canRemove: Boolean = false,
    onRemove: (() -> Unit)? = null,
    personalisationId: String = "",
) {
    // Pinned rows use the pin color for text and icons and their own background and stroke; other
    // rows use the regular section colors.
    val pinnedIconColor = colorResource(R.color.bg_pinned_icon_color)
    val textColor = if (showHandle) pinnedIconColor else colorResource(R.color.black)
    val iconColor = if (showHandle) pinnedIconColor else colorResource(R.color.personalisation_section_icon_color)
    val backgroundColor = if (showHandle) {
        colorResource(R.color.bg_pinned_color)
    } else {
        colorResource(R.color.default_text_color_dark)
    }
    val borderColor = if (showHandle) {
        colorResource(R.color.bg_pinned_stroke)
    } else {
        colorResource(R.color.default_text_color)
    }
    AppCard(
        modifier = modifier,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        borderWidth = dimensionResource(R.dimen.line_width)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(rowModifier)
                .padding(dimensionResource(R.dimen.dp_14)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = name,
                modifier = Modifier
                    .weight(1f)
                    .testTag("section_name_" + name.lowercase().replace(' ', '_')),
                color = textColor,
                style = AppTheme.typography.bodyLarge.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp
                )
            )
            // The remove icon needs a non-pinned row, permission from the caller and a callback;
            // without all three the row shows only its name and trailing icon.
            if (!showHandle && canRemove && onRemove != null) {
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.remove_section, name),
                    modifier = Modifier
                        .testTag("delete_section_$personalisationId")
                        .clickable { onRemove() },
                    colorFilter = ColorFilter.tint(iconColor)
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.dp_8)))
            }
            // Pin icon for the pinned row, drag bars otherwise; the drag handler arrives here
            // through dragHandleModifier and is an empty Modifier for the pinned row.
            Image(
                painter = painterResource(if (showHandle) R.drawable.ic_pin else R.drawable.ic_drag_bars),
                contentDescription = if (showHandle) "Pinned section" else "Drag $name",
                modifier = Modifier
                    .testTag(if (showHandle) "customise_section_pin_icon" else "customise_section_drag_$name")
                    .then(dragHandleModifier),
                colorFilter = ColorFilter.tint(iconColor)
            )
        }
    }
}

/**
 * Heading plus chips for sections that can be added; with an empty list it returns before emitting
 * anything, so the list item has no content.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun AddSectionsArea(
    availableComponents: List<ComponentWithDetailsEntity>,
    onAddSection: (ComponentWithDetailsEntity) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (availableComponents.isEmpty()) return
    val headingColor = colorResource(R.color.default_text_color)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        AppText(
            text = stringResource(R.string.add_sections_label),
            modifier = Modifier.testTag("add_sections_heading"),
            color = headingColor,
            style = AppTheme.typography.titleSmall.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp
            )
        )
        // Chips wrap onto further lines when a line is full, with 8dp gaps both ways.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each chip reports its own component to onAddSection; the screen only changes when
            // the caller passes back updated lists.
            availableComponents.forEach { component ->
                val label = component.componentEntity.label.orEmpty()
                AvailableSectionChip(
                    label = label,
                    personalisationId = component.componentEntity.personalisationId,
                    onClick = { onAddSection(component) }
                )
            }
        }
    }
}

/**
 * Rounded, outlined chip showing a label and a plus icon, clickable through Surface.
 */
@Composable
private fun AvailableSectionChip(
    label: String,
    personalisationId: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // In dark theme the background turns grey, but text and icon stay black in both themes.
    val backgroundColor = if (isSystemInDarkTheme()) colorResource(R.color.colorGrey4) else Color.White
    val contentColor = Color.Black
    val borderColor = colorResource(R.color.colorGrey4)
    // The tag uses the raw label, spaces included, unlike the lowercased section-name tag.
    Surface(
        onClick = onClick,
        modifier = modifier
            .height(34.dp)
            .testTag("add_section_chip_$label")
            .semantics { contentDescription = "Add $label" },
        shape = RoundedCornerShape(100.dp),
        color = backgroundColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        Row(
            modifier = Modifier.padding(start = 14.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = label,
                color = contentColor,
                style = AppTheme.typography.labelMedium.copy(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 16.sp
                )
            )
            Icon(
                painter = painterResource(R.drawable.ic_add_dark),
                contentDescription = stringResource(R.string.add_section_content_desc, label),
                modifier = Modifier.size(16.dp),
                tint = contentColor,
            )
        }
    }
}

/**
 * White rounded button with a down chevron, shown over the bottom of the list by the screen above.
 */
@Composable
private fun ScrollDownPromptButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Surface(
        onClick = onClick,
        modifier = modifier
            .height(49.dp)
            .testTag("scroll_down_prompt_btn"),
        shape = RoundedCornerShape(100.dp),
        color = Color.White,
        shadowElevation = 4.dp,
        border = BorderStroke(1.dp, colorResource(R.color.colorGrey4))
    ) {
        Image(
            painter = painterResource(id = R.drawable.chevron_down_white),
            contentDescription = stringResource(R.string.scroll_down),
            contentScale = ContentScale.Inside,
            modifier = Modifier.graphicsLayer {
                // Set inside graphicsLayer, where the layer's density converts 2dp to pixels.
                this.shadowElevation = 2.dp.toPx()
            }
        )
    }
}

/**
 * Never changes the input. It returns the same instance when the move is refused and a new list
 * otherwise, which the drag code checks by identity. Example: [A, B, C, D] from 1 to 3 removes B
 * to get [A, C, D], then inserts it at 3 to give [A, C, D, B]; from 3 to 1 gives [A, D, B, C].
 */
internal fun <T> moveListItem(
    components: List<T>,
    fromPosition: Int,
    toPosition: Int
): List<T> {
    // A move onto itself is a no-op.
    if (fromPosition == toPosition) {
        return components
    }
    // Any index outside the list, for example the add-sections item's index, refuses the move
    // instead of throwing.
    if (fromPosition !in components.indices || toPosition !in components.indices) {
        return components
    }
    // Index 0 is the pinned section: nothing may leave it or be moved into it.
    if (fromPosition == 0 || toPosition == 0) {
        return components
    }
    val mutableComponents = components.toMutableList()
    val component = mutableComponents.removeAt(fromPosition)
    // Insertion happens after removal, so toPosition is read against the shortened list; that
    // places the item in the target's old slot both when moving down and when moving up.
    mutableComponents.add(toPosition, component)

    // The copy is always a new instance, which is what makes the callers' `!==` check report an
    // allowed move.
    return mutableComponents.toList()
}
