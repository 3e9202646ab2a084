package com.zennoren.feed

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.feed.items.CnarInfiniteScrollFeaturedItem
import app.feed.items.CnarInfiniteScrollListingItem
import app.feed.items.CnarInfiniteScrollListingSSColumnStoryItem
import app.feed.items.CnarInfiniteScrollListingSSLabelItem
import app.feed.items.CnarInfiniteScrollListingViewMoreItem
import app.feed.items.ComponentCta
import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.FeedItem
import app.feed.items.HomeFeaturedStory
import app.feed.items.HomeLabel
import app.feed.items.LoadingItem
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

    /** A listener that answers every callback with its type's empty value. */
    private val listener = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(LandingViewHolder.ItemClickListener::class.java)
    ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null }
            as LandingViewHolder.ItemClickListener

    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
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
}
