package com.zennoren.feed

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.feed.items.CnarInfiniteScrollFeaturedItem
import app.feed.items.CnarInfiniteScrollListingItem
import app.feed.items.CnarInfiniteScrollListingSSColumnStoryItem
import app.feed.items.CnarInfiniteScrollListingSSLabelItem
import app.feed.items.CnarInfiniteScrollListingViewMoreItem
import app.feed.items.CnarListing1x4Item
import app.feed.items.ComponentCta
import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.FeedItem
import app.feed.items.HomeFeaturedStory
import app.feed.items.HomeLabel
import app.feed.items.LatestNewsCarouselItem
import app.feed.items.LoadingItem
import com.zennoren.PhoneScreen
import com.zennoren.R
import com.zennoren.StandInRunner
import com.zennoren.content.model.Cta
import com.zennoren.content.model.CtaInfo
import com.zennoren.content.model.PrimaryTopStories
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryListComponent
import com.zennoren.content.model.StoryMediaType
import com.zennoren.content.model.StoryType
import com.zennoren.ui.main.tab.LandingViewHolder
import com.zennoren.ui.main.tab.StoryViewHolder
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The feed adapter's view type is the row's layout id, and StoryViewHolder.creators turns that id
 * into the holder: every row a landing's components produce must find its holder there, and the
 * holder must bind the row into the layout it inflates.
 */
@RunWith(StandInRunner::class)
class LandingRowsTest {

    private fun story(id: String, title: String) = Story(
        id = id, nid = id, tid = null, uuid = "uuid-$id", type = StoryType.ARTICLE,
        mediaType = StoryMediaType.ARTICLE, title = title, timeDistance = "1h ago", imageUrl = null,
        originalImageUrl = null, imageUrlAspect16x9 = null, imageUrlAspect1x1 = null,
        imageUrlAspect4x3 = null, imageUrlAspect4x5 = null, imageUrlAspect5x4 = null,
        imageUrlAspect9x16 = null, category = "Asia", url = "https://example.com/$id", flag = -1,
        flagString = null, video = null, description = null, durationInSeconds = null,
        landingPage = null, releaseDate = null, videoProgramTitle = null, contentOrigin = null,
        season = null, contentOriginId = null, summitTemplateSection = null,
        generateImageForMobile = null, developingStory = null, storiesCount = null,
        audioInfoDetails = null, mediaCount = null, imageGallery = null
    )

    /** The actions rows hand on; every callback answers its type's empty value. */
    private val opened = mutableListOf<Any>()
    private val listener = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(LandingViewHolder.ItemClickListener::class.java)
    ) { _, method, args ->
        if (method.name == "onItemAction") opened += args[0]
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as LandingViewHolder.ItemClickListener

    private fun texts(view: View): List<String> =
        if (view is TextView && view.visibility == View.VISIBLE) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else emptyList()

    @Test
    fun everyLandingRowFindsItsHolderAndShowsItsText() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val parent = FrameLayout(context)
        val bg = R.color.transparent
        val list = StoryListComponent(
            id = "c1", originalId = "c1", label = "Top stories", labelDisplay = true,
            stories = listOf(story("1", "Harbour reopens"), story("2", "Rates unchanged")),
            backgroundColor = bg, themeColor = null, personalisationId = "p1"
        )
        // Home's landing starts with top_stories_primary: a lead story and its companions.
        val primary = PrimaryTopStories(
            id = "c0", originalId = "c0", label = null, labelDisplay = false,
            stories = listOf(story("7", "Lead story"), story("8", "Second"), story("9", "Third")),
            backgroundColor = bg, ctaInfo = CtaInfo(null, null, null, null), isNavigable = false,
            themeColor = null, personalisationId = "p0"
        )
        val rows: List<Pair<FeedItem, String?>> =
            primary.toLandingItems(bg, 0).map { it to "Lead story" } +
            list.toLandingItems(bg, 0).map { it to (it as app.feed.items.NormalStory).story.title } +
                listOf(
                    HomeLabel("Latest", bg, isNavigable = false) to "Latest",
                    HomeFeaturedStory(listOf(story("10", "Featured lead"), story("11", "Below")), bg, numberOfThumbnailStories = 1) to "Featured lead",
                    ComponentLabel("Asia", bg, navigable = true) to "Asia",
                    ComponentCta(list, Cta.LandingPage("asia"), "View more", bg) to "View more",
                    ComponentDivider(bg) to null,
                    LoadingItem(bg) to null,
                    CnarInfiniteScrollListingItem(story("3", "Markets open"), bg, null, true, 0) to "Markets open",
                    CnarInfiniteScrollListingSSLabelItem("More news", bg, null) to "More news",
                    CnarInfiniteScrollFeaturedItem(story("4", "Lead"), story("5", "Second"), bg, null) to "Second",
                    CnarInfiniteScrollListingSSColumnStoryItem(story("6", "Column"), bg, false, null) to "Column",
                    CnarInfiniteScrollListingViewMoreItem("c9", bg) to null,
                )
        for ((item, shown) in rows) {
            val create = StoryViewHolder.creators[item.layoutId]
            assertNotNull("no holder for ${item.javaClass.simpleName}", create)
            val holder = create!!(parent, listener, false)
            item.bind(holder)
            if (shown != null) {
                assertTrue("${item.javaClass.simpleName}: $shown", shown in texts(holder.itemView))
            }
        }
    }

    private fun shown(cta: CtaInfo): List<String> {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val row = CnarListing1x4Item(
            storyList = listOf(story("1", "Rates hold"), story("2", "Shares rise")),
            label = "Business", ctaInfo = cta, backgroundColor = R.color.transparent,
            componentBgColor = "#FFFFFF", componentBgImage = null, componentTheme = 0
        )
        val holder = StoryViewHolder.creators.getValue(row.layoutId)(FrameLayout(context), listener, false)
        row.bind(holder)
        holder.itemView.measure(
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        holder.itemView.layout(0, 0, 720, holder.itemView.measuredHeight)
        return texts(holder.itemView)
    }

    @Test
    fun listingShowsItsStoriesAndViewMoreOnlyWithACallToAction() {
        val withCta = shown(CtaInfo("landing_page", "business", null, "More business"))
        assertTrue(withCta.toString(), withCta.containsAll(listOf("Business", "Rates hold", "Shares rise", "More business")))

        val withoutCta = shown(CtaInfo(null, null, null, "More business"))
        assertTrue(withoutCta.toString(), "Rates hold" in withoutCta)
        assertEquals(withoutCta.toString(), false, "More business" in withoutCta)
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun latestNewsShowsItsStoriesAndViewMoreOpensTheCallToAction() {
        PhoneScreen.onboardingDone()
        val screen = PhoneScreen()
        val row = LatestNewsCarouselItem(
            componentId = "latest", label = "Latest News", labelDisplay = true,
            stories = listOf(story("1", "Rates hold"), story("2", "Shares rise")),
            ctaInfo = CtaInfo("landing_page", "latest", null, "More latest news"),
            isNavigable = false, backgroundColor = R.color.transparent, showReorderButton = false
        )
        val parent = screen.activity.findViewById<ViewGroup>(android.R.id.content)!!
        val holder = StoryViewHolder.creators.getValue(row.layoutId)(parent, listener, false)
        parent.addView(holder.itemView)
        row.bind(holder)
        // The row composes on the program's frames, which come later on a loaded machine.
        fun root() = ((holder.itemView as ComposeView).getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode
        fun texts() = root()?.let { nodes(it) }.orEmpty().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        screen.runUntil { texts().isNotEmpty() }
        val root = root()!!
        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Latest News", "Rates hold", "Shares rise", "More latest news")))

        nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == "latest_news_cta" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(opened.toString(), 1, opened.filterIsInstance<Cta>().size)
    }
}
