/*
 * Renders the Latest News home block inside a RecyclerView holder by hosting Compose in a
 * ComposeView. onItemEvent copies a LatestNewsCarouselItem into the holder's NewsFeedState and
 * stores two callbacks there. The composition set up in init reads that state in ListContent and
 * passes it to LatestNewsBlock. LatestNewsBlock draws an optional header with a reorder button, a
 * horizontal carousel of story cards and an optional call-to-action row. Taps flow back through
 * the stored callbacks to the LandingViewHolder.ItemClickListener, and every card in the carousel
 * gets one shared height by sitting over an invisible card that holds the longest title.
 */
package com.zennoren.ui.main.tab.home

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.zennoren.R
import com.zennoren.content.model.Flag
import com.zennoren.ui.main.tab.LandingViewHolder
import app.binding.ComposeViewBinding
import app.feed.items.LatestNewsCarouselItem
import app.story.list.NewsFeedState
import com.zennoren.ui.main.tab.home.LatestNewsBlock as showLatestNewsBlock
import app.theme.AppTheme
import app.util.inflateView
import app.util.shouldShowReorderButton
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zennoren.content.model.Story
import com.zennoren.ui.compose.AppText
import com.zennoren.ui.compose.FlagTag
import com.zennoren.ui.compose.ReorderSectionButton
import com.zennoren.ui.compose.TimeInfo

class LatestNewsVH(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener,
) : LandingViewHolder(view) {
    private val rootView: View = view
    private val binding = ComposeViewBinding.bind(view)
    private val composeView = binding.composeView
    /**
     * Holds the values that onItemEvent last wrote and that ListContent reads; there is one
     * instance for the life of the holder.
     */
    private val state = NewsFeedState()

    init {
        composeView.apply {
            // The composition is disposed when the view leaves the window or the holder is
            // released from the RecyclerView pool, not at a lifecycle event.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            // setContent runs once per holder, so later binds change only the state, never the
            // content lambda.
            setContent { Content(this@LatestNewsVH) }
        }
    }
    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            adsEnabled: Boolean,
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_latest_news_compose, adsEnabled)
            return LatestNewsVH(view, itemClickListener)
        }

        @Composable
        private fun Content(vh: LatestNewsVH) {
            AppTheme {
                ListContent(vh)
            }
        }

        @Composable
        private fun ListContent(vh: LatestNewsVH) {
            // The state fields are passed by position. query becomes the header title, loading
            // decides whether the header shows, articles are the stories, errorMessage is the CTA
            // text, and refreshing controls the reorder button.
            val query = vh.state.query.value

            val loading = vh.state.loading.value

            val articles = vh.state.articles.value

            val errorMessage = vh.state.errorMessage.value

            val refreshing = vh.state.refreshing.value

            showLatestNewsBlock(
                query,
                loading,
                articles,
                errorMessage,
                refreshing,
                onStoryClick = vh.itemClickListener::onItemAction,
                onCtaClick = { onViewMoreClick(vh) },
                onReorderClick = { onSectionBarClick(vh) }
            )
        }

        private fun onViewMoreClick(vh: LatestNewsVH) {
            vh.state.onRetry.invoke()
        }

        private fun onSectionBarClick(vh: LatestNewsVH) {
            vh.state.onQueryChanged.invoke(vh.state.query.value)
        }

        private fun onCtaClick(item: LatestNewsCarouselItem, vh: LatestNewsVH) {
            // When the item has no CTA, getCta returns null and the tap does nothing.
            item.ctaInfo.getCta()?.let {
                vh.itemClickListener.onItemAction(it)
            }
        }

        private fun onSectionNameClick(vh: LatestNewsVH, sectionName: String) {
            // The section name received here is the header label that onSectionBarClick read from
            // state.query.
            vh.itemClickListener.onDismiss(sectionName)
        }
    }

    override fun getImageViews() = null

    override fun onItemEvent(item: LatestNewsCarouselItem) {
        val context = itemView.context

        // Combines the item's own reorder flag with the holder's ad setting. The result is then
        // also gated by shouldShowAds before it reaches the reorder button.
        val sparse = context.shouldShowReorderButton(item.showReorderButton, getAdsEnabled())
        state.apply {
            // Each assignment overwrites what the previous bind wrote, so a recycled holder shows
            // only this item's data.
            query.value = item.label
            loading.value = item.labelDisplay
            articles.value = item.stories
            errorMessage.value = item.ctaInfo.viewMoreTitle
            refreshing.value = sparse && itemClickListener.shouldShowAds()
            // Both callbacks capture this item, so they are reassigned on every bind; a lambda
            // kept from an earlier bind would act on that earlier item's CTA.
            onRetry = {
                onCtaClick(item, this@LatestNewsVH)
            }
            // it is the header label passed in by onSectionBarClick.
            onQueryChanged = {
                onSectionNameClick(this@LatestNewsVH, it)
            }
        }
    }
}

/**
 * Draws one carousel card at the height of the tallest possible card. The Box takes the size of
 * its larger child, and the invisible dummy holding the longest title is at least as tall as the
 * real card drawn over it. IntrinsicSize.Min on the Row lets the divider's fillMaxHeight match
 * that card height rather than stretching further.
 */
@Composable
private fun LatestNewsMaxHeightCard(
    story: Story,
    maxHeightStory: Story,
    onClick: () -> Unit,
    showSpacer: Boolean = false,
) {
    Row(
        modifier = Modifier.fillMaxHeight().height(IntrinsicSize.Min)
    ) {
        Box {
            // Invisible card holding the longest title, so every card gets the same height
            LatestNewsCard(
                story = maxHeightStory,
                onWholeCardClick = {},
                isDummyMode = true,
                modifier = Modifier.alpha(0f)
            )
            // Drawn second, so it sits on top of the dummy and takes the taps; the dummy's click
            // lambda is empty.
            LatestNewsCard(
                story = story,
                onWholeCardClick = onClick
            )
        }
        // Only the last story leaves out the divider, so no line trails the final card.
        if (showSpacer) {
            VerticalDivider(
                modifier = Modifier.width(1.dp).fillMaxHeight(),
                color = AppTheme.appColors.mainBackground
            )
        }
    }
}

/**
 * Lays out the header row, the carousel and the CTA row in a column, and skips each part when its
 * input is empty. An item with no stories and no CTA text therefore draws only the header, or
 * nothing if the header is hidden too.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun LatestNewsBlock(
    headerTitle: String,
    shouldScroll: Boolean,
    stories: List<Story>,
    ctaText: String?,
    showReorderButton : Boolean,
    onStoryClick: (Story) -> Unit,
    onCtaClick: () -> Unit,
    onReorderClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Holds the header row's measured width in pixels, and starts again at 0 whenever the title
    // changes.
    var scrollState by remember(headerTitle) { mutableIntStateOf(0) }

    // Keyed on the width and the title, so a new width or a new title resets it to false and the
    // next text layout decides again. For example, a rotation that changes the width from 1080 to
    // 720 px clears it, and a title that then wraps to two lines sets it back to true.
    var isExpanded by remember(scrollState, headerTitle) { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("latest_news_block")
            .semantics {
                // Exposes the test tags below as resource ids, for UI tests that find views by id.
                testTagsAsResourceId = true
                contentDescription = "Latest News section"
            }
    ) {
        // The header shows only when shouldScroll is true and there is a title to show.
        if(shouldScroll && headerTitle.isNotEmpty()) {
            val horizontalPadding = dimensionResource(R.dimen.component_label_horizontal_padding)
            val topPadding = dimensionResource(R.dimen.dp_26)
            val bottomPadding = dimensionResource(R.dimen.dp_16)
            val spacerWidth = dimensionResource(R.dimen.dp_24)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged {
                        // The width is written only when it really changes, because each write
                        // resets isExpanded.
                        if (it.width != scrollState) {
                            scrollState = it.width
                        }
                    }
                    .padding(start = horizontalPadding, top = topPadding,
                        end = horizontalPadding, bottom = bottomPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ){
                AppText(
                    text = headerTitle,
                    modifier = Modifier.testTag("latest_news_header").weight(1f, false),
                    style = AppTheme.appTypography.largeSemibold.copy(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 26.sp
                    ),
                    onTextLayout = { result ->
                        if (!isExpanded && result.lineCount > 1) {
                            // The check on isExpanded means the flag is set once per width and
                            // title, not on every layout pass.
                            isExpanded = true
                        }
                    }
                )
                if(showReorderButton){
                    Spacer(modifier = Modifier.width(spacerWidth))
                    // multiline tells the reorder button whether the title took more than one
                    // line.
                    ReorderSectionButton(
                        color = colorResource(R.color.default_text_color),
                        multiline = isExpanded,
                        onClick = onReorderClick,
                        modifier = Modifier.testTag("latest_news_reorder_button"),
                    )
                }
            }
        }

        // LatestNewsCarousel reads stories.first(), so this check is what keeps it from being
        // called with an empty list.
        if (stories.isNotEmpty()) {
            LatestNewsCarousel(stories, onStoryClick,Modifier.padding(top = 8.dp))
        }

        // Blank CTA text hides the whole row, including its tap target.
        if (ctaText != null && !ctaText.isNullOrBlank()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("latest_news_cta")
                    .semantics {
                        contentDescription = "View more latest news"
                    }
                    .clickable(onClick = onCtaClick)
                    .padding(start = 20.dp, top = 16.dp, end = 16.dp, bottom = 48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = ctaText,
                    style = AppTheme.appTypography.smallSemibold.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    modifier = Modifier.padding(vertical = 10.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_sf_right_chevron),
                    contentDescription = null,
                    tint = AppTheme.appColors.linkColor
                )
            }
        }
    }
}

/**
 * Builds the horizontal row of story cards. It needs a non-empty list, because stories.first()
 * throws NoSuchElementException otherwise.
 */
@Composable
private fun LatestNewsCarousel(
    stories: List<Story>,
    onStoryClick: (Story) -> Unit,
    modifier: Modifier = Modifier
) {
    // Length is counted in characters and a null title counts as 0. For example, titles of 40
    // characters, 72 characters and null pick the 72-character one, and a list whose titles are
    // all null gives an empty title.
    val longestTitle = stories.maxByOrNull { it.title?.length ?: 0 }?.title ?: ""
    val hasFlag = stories.any { it.flag != Flag.UNSPECIFIED }

    // Copy of the first story carrying the longest title, measured invisibly behind each card
    val newStory = stories.first().copy(
        title = longestTitle,
        flag = if (hasFlag) 1 else -1
    )
    // lastStory decides which card drops its divider.
    val lastStory = stories.lastOrNull()

    LazyRow(
        modifier = modifier
            .testTag("latest_news_carousel"),
        horizontalArrangement = Arrangement.spacedBy(0.dp),
        contentPadding = PaddingValues(
            start = 0.dp,
            end = 0.dp
        )
    ) {
        // Every card gets the same newStory, so all cards measure against one shared height.
        items(stories) { story ->
            LatestNewsMaxHeightCard(
                story,
                newStory,
                { onStoryClick(story) },
                showSpacer = story != lastStory
            )
        }
    }
}

/**
 * Draws one 280 dp wide card with time info, a flag tag and the bold headline. Dummy mode keeps
 * the same widths and paddings but leaves out the test tags and the content description, so the
 * invisible measuring copy adds neither.
 */
@Composable
private fun LatestNewsCard(
    story: Story,
    onWholeCardClick : () -> Unit,
    isDummyMode: Boolean = false,
    modifier: Modifier = Modifier
) {
    val contentModifier = if (isDummyMode) {
        modifier
            .width(280.dp)
            .clickable(onClick = onWholeCardClick)
            .padding(horizontal = 16.dp, vertical = 16.dp)
    } else {
        modifier
            .testTag("latest_news_card_${story.id}")
            .semantics {
                contentDescription = "${story.title} article"
            }
            .width(280.dp)
            .clickable(onClick = onWholeCardClick)
            .padding(horizontal = 16.dp, vertical = 16.dp)
    }

    Column(
        modifier = contentModifier
    ) {

        // The paddings are the same in both modes, so the dummy's height equals what a real card
        // with that content would take.
        val timestampMod = if (isDummyMode) {
             Modifier.padding(bottom = 12.dp)
        } else {
             Modifier.testTag("latest_news_timestamp_${story.id}").padding(bottom = 12.dp)
        }

        val tagMod = if (isDummyMode) {
            Modifier.padding(bottom = 8.dp)
        } else {
            Modifier.testTag("latest_news_flag_${story.id}").padding(bottom = 8.dp)
        }

        TimeInfo(
            modifier = timestampMod,
            story = story
        )

        FlagTag(
            text = story.flagString,
            flagType = story.flag,
            modifier = tagMod
        )

        Spacer(modifier = Modifier.size(4.dp))

        val headlineMod = if (isDummyMode) {
            Modifier.fillMaxWidth()
        } else {
            Modifier
                .testTag("latest_news_headline_${story.id}")
                .fillMaxWidth()
        }

        AppText(
            text = story.title,
            style = AppTheme.appTypography.smallSemibold.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp
            ),
            modifier = headlineMod
        )
    }
}
