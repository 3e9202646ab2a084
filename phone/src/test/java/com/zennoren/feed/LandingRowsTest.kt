/*
 * Checks how feed rows map to view holders and what those holders show. Most tests build a row,
 * make its holder with the creator that StoryViewHolder.creators keeps under the row's layoutId,
 * bind it, lay it out 720 pixels wide and collect its visible TextView texts. Some rows come from
 * model components through toLandingItems. The proxy listener records what rows hand on in opened
 * and answers saved grid states from states. The last test opens a real landing in the Singapore
 * edition. It compares the order of its row layouts with a list of expected layouts, scrolls
 * through it checking each bound holder's class, and expects textsThatMeet to find nothing in any
 * row.
 */
package com.zennoren.feed

import android.view.ContextThemeWrapper
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.story.list.FeedAdapter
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
import com.zennoren.fragments
import com.zennoren.startInEdition
import com.zennoren.textsThatMeet
import com.zennoren.texts as shownTexts
import com.zennoren.content.model.Cta
import com.zennoren.content.model.CtaInfo
import com.zennoren.content.model.PrimaryTopStories
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryListComponent
import com.zennoren.content.model.StoryMediaType
import com.zennoren.content.model.StoryType
import com.zennoren.ui.main.MainFragment
import com.zennoren.ui.main.Page
import com.zennoren.ui.main.tab.LandingViewHolder
import com.zennoren.ui.main.tab.home.section_landing.MainGraphSectionLandingFragment
import com.zennoren.ui.main.tab.menu.MenuFragment
import com.zennoren.ui.main.tab.StoryViewHolder
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The feed adapter's view type is the row's layout id, and StoryViewHolder.creators turns that id
 * into the holder: every row a landing's components produce must find its holder there, and the
 * holder must bind the row into the layout it inflates.
 */
@RunWith(StandInRunner::class)
class LandingRowsTest {

    /**
     * Builds an article story with only its ids, title, category, url and time text set and flag
     * -1; nid equals id, which the visual story test relies on when it clears the first nid.
     */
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
    /** The page's saved state of its finite grids, by component id. */
    private val states = mutableMapOf<String, app.feed.items.FiniteViewMoreState>()
    /**
     * Every ItemClickListener call goes through this handler. getComponentState returns early with
     * states' entry for the id in its first argument, or null if there is none. onItemAction and
     * onFilterChanged add to opened. Every call that does not return early gives false when its
     * return type is primitive Boolean and null otherwise.
     */
    private val listener = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(LandingViewHolder.ItemClickListener::class.java)
    ) { _, method, args ->
        if (method.name == "getComponentState") return@newProxyInstance states[args[0]]
        if (method.name == "onItemAction") opened += args[0]
        // A visual story row hands on its ids and the tapped one's index among them.
        if (method.name == "onFilterChanged") opened += (args[1] as List<*>)[args[2] as Int]!!
        // Also reached after onItemAction and onFilterChanged, which are answered the same way
        // once recorded.
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as LandingViewHolder.ItemClickListener

    /**
     * Visibility is checked only on the TextView itself, so text inside a hidden parent is still
     * collected.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView && view.visibility == View.VISIBLE) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else emptyList()

    @Test
    fun everyLandingRowFindsItsHolderAndShowsItsText() {
        // Holders are inflated under the app theme so the layouts' themed attributes resolve.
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
        // Pairs each row with a text its holder must show, or null where only a holder is
        // required. Every row from the primary component is expected to show Lead story. The
        // list's rows are cast to NormalStory, so any other row type there fails with a
        // ClassCastException.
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
            // A missing creator fails with the row's class name.
            val create = StoryViewHolder.creators[item.layoutId]
            assertNotNull("no holder for ${item.javaClass.simpleName}", create)
            // Every holder is made under the same detached FrameLayout and the recording listener.
            val holder = create!!(parent, listener, false)
            item.bind(holder)
            if (shown != null) {
                // texts reads the view right after bind, with no measure or layout, so the
                // expected text must be set by bind itself.
                assertTrue("${item.javaClass.simpleName}: $shown", shown in texts(holder.itemView))
            }
        }
    }

    @Test
    fun aVisualStoryTappedInTheGridOpensThatStory() {
        // The first story has no nid, so the row's id list leaves it out.
        val stories = listOf(story("1", "Dawn market"), story("2", "River lanterns"), story("3", "Tea hills"))
            .map { it.copy(type = StoryType.VISUAL_STORY) }
            .mapIndexed { i, it -> if (i == 0) it.copy(nid = null) else it }
        // River lanterns is the second of three stories but the first of the two listed ids, so
        // only an index counted among the ids records "2"; index 1 would record "3".
        val row = app.feed.items.VisualStoriesFiveGrid("vs", null, stories, R.color.transparent)
        val grid = laidOut(row).findViewById<RecyclerView>(R.id.rvVisualStoriesGrid)!!
        // The tapped child is picked by its text, so the test does not depend on which grid
        // position shows it.
        val tapped = (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { "River lanterns" in texts(it) }
        tapped.performClick()
        // The click must hand on exactly one thing, the story's id.
        assertEquals(listOf<Any>("2"), opened)
    }

    /** A visual stories grid bound again (scrolled back to) with its one story saved as shown still shows it. */
    @Test
    fun aVisualStoriesGridBoundAgainStillShowsTheStoryItShowed() {
        val stories = listOf(story("1", "Dawn market").copy(type = StoryType.VISUAL_STORY))
        // Saved under the row's id vs, which the proxy returns when getComponentState is asked for
        // vs.
        states["vs"] = app.feed.items.FiniteViewMoreState(displayedCount = 1, canLoadMore = false, nextPage = 1)
        val row = app.feed.items.VisualStoriesGridFiniteScrollItem("vs", null, stories, R.color.transparent)
        val grid = laidOut(row).findViewById<RecyclerView>(R.id.rvVisualStoriesGrid)!!
        // Checks the whole grid, so the story counts wherever its cell sits.
        assertTrue("Dawn market" in texts(grid))
    }

    /** A listing left without stories adds no rows: no label, no empty featured row, no More button. */
    @Test
    fun aListingWithoutStoriesAddsNoRows() {
        val listing = com.zennoren.content.model.DefaultStoryListingComponent(
            id = "c2", originalId = "c2", label = "Business", labelDisplay = true, stories = emptyList(),
            backgroundColor = R.color.transparent, ctaInfo = CtaInfo("landing_page", "business", null, "More business"),
            isNavigable = false, themeColor = null, personalisationId = "p2"
        )
        // A call to action and a label alone do not make rows, so the result must be empty.
        assertEquals(emptyList<FeedItem>(), listing.toLandingItems(R.color.transparent, 0))
    }

    @Test
    fun aTopStorySectionBoundAgainWithOneStoryNoLongerShowsTheEarlierSecondStory() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // One holder is bound twice, as recycling does, so a view left over from the first bind
        // would still show after the second.
        val holder = StoryViewHolder.creators.getValue(R.layout.item_featured_top_story_section)(FrameLayout(context), listener, false)
        fun shown(vararg stories: Story): List<String> {
            // The first story is passed as the lead, and the whole list, lead included, as the
            // section's stories.
            app.feed.items.PrimaryFeaturedStorySection(stories[0], stories.toList(), R.color.transparent).bind(holder)
            // Measured and laid out after each bind so the collected texts reflect the current
            // stories.
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            holder.itemView.layout(0, 0, 720, holder.itemView.measuredHeight)
            return texts(holder.itemView)
        }
        assertTrue("Rates unchanged" in shown(story("1", "Harbour reopens"), story("2", "Rates unchanged")))
        // After one story, Markets open, is bound, the earlier second story's title must be gone.
        assertEquals(false, "Rates unchanged" in shown(story("3", "Markets open")))
    }

    /** A listen direction carousel bound again without stories no longer holds the earlier item's stories. */
    @Test
    fun aCarouselBoundAgainWithoutStoriesNoLongerHoldsTheEarlierStories() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val holder = StoryViewHolder.creators.getValue(R.layout.item_listen_direction_carousel)(FrameLayout(context), listener, false)
        app.feed.items.CarouselItem(listOf(story("1", "Rates hold")), R.color.transparent, false).bind(holder)
        // Binding the empty item to the same holder must leave the thumbnail list's adapter with
        // zero items.
        app.feed.items.CarouselItem(emptyList(), R.color.transparent, false).bind(holder)
        assertEquals(0, holder.itemView.findViewById<RecyclerView>(R.id.rv_thumbnail_list)!!.adapter!!.itemCount)
    }

    /** An editor's pick card bound to another story, as scrolling recycles it, no longer shows the earlier story's playback. */
    @Test
    fun anEditorsPickCardBoundToAnotherStoryDoesNotShowTheEarlierStorysPlayback() {
        // Both stories are audio of 600 seconds, so a card not showing playback reads 10 mins.
        val stories = listOf(story("21", "Morning brief"), story("22", "Evening wrap"))
            .map { it.copy(type = StoryType.AUDIO, durationInSeconds = 600) }
        val cards = recycler(laidOut(app.feed.items.ListenEditorPickBlock(stories, R.color.transparent)))!!
        // The card made for position 0 is rebound to position 1, as recycling would, before
        // playback of story 21 starts; it now shows story 22, so it must show the plain duration.
        val card = cards.findViewHolderForAdapterPosition(0)!!
        (cards.adapter as com.zennoren.ui.main.tab.EditorPickAdapter).bindViewHolder(card, 1)
        app.playback3.PlaybackManager.switchTo("21")
        // stop runs in finally, so a failed assertion does not leave story 21 switched on in the
        // shared PlaybackManager for later tests.
        try {
            assertEquals("10 mins", card.itemView.findViewById<TextView>(R.id.episode_duration)!!.text.toString())
        } finally {
            app.playback3.PlaybackManager.stop("21")
        }
    }

    /** The live hero with a programme airing now and none after it still shows the one airing now. */
    @Test
    fun aHeroWithoutANextProgrammeStillShowsTheProgrammeAiringNow() {
        // Only this programme is given, as the schedule's first item, so no next programme exists.
        val now = com.zennoren.content.model.Program("p1", "20241215", "21:00", "60", null, "News at Nine", null, "The day's news", null, null)
        val row = app.feed.items.HeroVideoItem(story = story("1", "Live"), landingScheduleFirstItem = now, backgroundColor = R.color.transparent)
        val view = laidOut(row)
        assertTrue("News at Nine" in texts(view))
        // The detail block must stay visible even with no next programme.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ll_video_detail)!!.visibility)
    }

    /** A centered luxury title row with a call to action opens it when tapped. */
    @Test
    fun aCenteredTitleWithACallToActionOpensItWhenTapped() {
        val component = StoryListComponent("c1", "c1", "Luxury", true, emptyList(), R.color.transparent, null, "p1")
        val cta = Cta.LandingPage("luxury")
        laidOut(app.feed.items.CenteredLuxuryTitleCta(component, cta, "Luxury", R.color.transparent, null, null)).performClick()
        assertEquals(listOf<Any>(cta), opened)
    }

    /** The top stories' video story that asks for a countdown shows how long until it goes live. */
    @Test
    fun aTopStoryVideoThatAsksForACountdownShowsIt() {
        // Times are in seconds since the epoch, and the video's two times are one and two hours
        // ahead of now, so a countdown text starting with Live in is expected.
        val now = System.currentTimeMillis() / 1000
        val video = Story.Video(null, null, null, null, null, now + 3600, now + 7200, true, null, null, null, null, null, null, null, null, null, null, null)
        val lead = story("1", "Live soon").copy(mediaType = StoryMediaType.VIDEO, video = video)
        val shown = texts(laidOut(app.feed.items.HomeTopStories(null, lead, emptyList(), R.color.transparent, false, false)))
        assertTrue(shown.toString(), shown.any { it.startsWith("Live in") })
    }

    /**
     * Builds a two-story Business listing with the given call to action and gives its laid-out
     * texts.
     */
    private fun shown(cta: CtaInfo): List<String> {
        val row = CnarListing1x4Item(
            storyList = listOf(story("1", "Rates hold"), story("2", "Shares rise")),
            label = "Business", ctaInfo = cta, backgroundColor = R.color.transparent,
            componentBgColor = "#FFFFFF", componentBgImage = null, componentTheme = 0
        )
        // laidOut lays the row out first, so texts placed in inner lists during layout are
        // collected too.
        return texts(laidOut(row))
    }

    /** The row bound to its holder and laid out at the phone's width. */
    private fun laidOut(row: FeedItem): View {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // getValue throws when the layout has no creator, so the row's kind must be registered
        // there.
        val holder = StoryViewHolder.creators.getValue(row.layoutId)(FrameLayout(context), listener, false)
        row.bind(holder)
        // The width is exactly 720 and the height unspecified, so the row takes the height its
        // content needs, and layout then places it at that size.
        holder.itemView.measure(
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        holder.itemView.layout(0, 0, 720, holder.itemView.measuredHeight)
        return holder.itemView
    }

    @Test
    fun listingShowsItsStoriesAndViewMoreOnlyWithACallToAction() {
        // The fourth CtaInfo field is the button text; in the second case the first two fields are
        // null, and the text must not show even though it is given.
        val withCta = shown(CtaInfo("landing_page", "business", null, "More business"))
        assertTrue(withCta.toString(), withCta.containsAll(listOf("Business", "Rates hold", "Shares rise", "More business")))

        val withoutCta = shown(CtaInfo(null, null, null, "More business"))
        assertTrue(withoutCta.toString(), "Rates hold" in withoutCta)
        assertEquals(withoutCta.toString(), false, "More business" in withoutCta)
    }

    /**
     * Flattens a semantics subtree, each node before its children.
     */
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
        // This row is a ComposeView, so it is added to the activity's content view to be attached
        // and composed on the screen's frames.
        val parent = screen.activity.findViewById<ViewGroup>(android.R.id.content)!!
        val holder = StoryViewHolder.creators.getValue(row.layoutId)(parent, listener, false)
        parent.addView(holder.itemView)
        row.bind(holder)
        // The row composes on the program's frames, which come later on a loaded machine.
        fun root() = ((holder.itemView as ComposeView).getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode
        // Gathers the Text values of every node in the unmerged tree, so texts merged into a
        // parent still count one by one.
        fun texts() = root()?.let { nodes(it) }.orEmpty().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The result is not asserted here; root()!! below fails if nothing composed, and the
        // containsAll check fails if only part did.
        screen.runUntil { texts().isNotEmpty() }
        val root = root()!!
        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Latest News", "Rates hold", "Shares rise", "More latest news")))

        // Finds the call to action by its test tag and invokes its click action directly, without
        // a touch; exactly one Cta must then be recorded.
        nodes(root).first { it.config.getOrNull(SemanticsProperties.TestTag) == "latest_news_cta" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(opened.toString(), 1, opened.filterIsInstance<Cta>().size)
    }

    /**
     * The Singapore edition's menu row Showcase opens the data set's landing 2700, which holds one
     * component of each kind the mapper makes whose rows have holders. Walked to its end, each component shows in
     * its own row kind (the row's layout, the feed adapter's view type), each row in the holder made for it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theShowcaseLandingShowsEachComponentInItsOwnRowKind() {
        val screen = startInEdition("Singapore")
        val main = { fragments(screen.activity.supportFragmentManager).filterIsInstance<MainFragment>().firstOrNull() }
        // The menu tab is selected only once MainFragment's binding is set, which happens after
        // its view exists.
        assertTrue(screen.runUntil { main()?.binding != null })
        main()!!.binding!!.tabLayout.getTabAt(Page.MENU.ordinal)!!.select()
        val menu = { fragments(screen.activity.supportFragmentManager).filterIsInstance<MenuFragment>().firstOrNull { it.isResumed } }
        assertTrue(screen.runUntil { menu()?.view?.let { shownTexts(it) }.orEmpty().contains("Showcase") })
        // Climbs from the Showcase text through its parents to the first clickable view, the text
        // itself included; first throws if none is clickable.
        generateSequence(find(menu()!!.requireView(), "Showcase")) { it.parent as? View }.first { it.isClickable }.performClick()

        val landing = { fragments(screen.activity.supportFragmentManager).filterIsInstance<MainGraphSectionLandingFragment>().firstOrNull { it.isResumed } }
        // rows gives an empty string for positions outside a FeedAdapter, so every position keeps
        // its place and the indexes match the list's adapter positions.
        val list = { landing()?.view?.let { recycler(it) } }
        // Each row's layout, in the landing's order (the feed adapter's rows within the page's adapter).
        fun rows(): List<String> = (list()?.adapter as? ConcatAdapter)?.let { page ->
            (0 until page.itemCount).map { position ->
                val (adapter, at) = page.getWrappedAdapterAndPosition(position).let { it.first to it.second }
                (adapter as? FeedAdapter)?.currentList?.get(at)?.layoutId?.let { screen.activity.resources.getResourceEntryName(it) }.orEmpty()
            }
        }.orEmpty()
        // Each component (its view mode) and the rows it makes: one per story where its stories are rows.
        val four = { layout: String -> List(4) { layout } }
        // Each component's expected row layouts, in the landing's order; a component whose stories
        // are rows expects four rows of one layout.
        val components = listOf(
            "top_stories_secondary" to listOf("item_story_secondary"),
            "top_stories_secondary_section" to listOf("item_story_secondary"),
            "cnar_top_stories_secondary_section" to listOf("item_top_stories_secondary_cnar"),
            "cnar_content_listing_2_col" to four("item_content_listing_2_column_cnar"),
            "cnar_carousel_listing_5_4" to listOf("item_carousel_listing_cnar_54"),
            "cnar_carousel_listing_16_9_video" to listOf("item_carousel_listing_cnar_169"),
            "latest_news_mobile" to listOf("item_featured_latest_news"),
            "showcase_3s_2p" to listOf("item_home_featured_story"),
            "showcase_3s_2p_ads" to listOf("item_home_featured_story"),
            "showcase_3s_2p_featured_carousel_ads" to four("item_story"),
            "editors_pick" to listOf("item_editor_pick_carousel"),
            "content_listing_2_column" to four("item_listen_content_listing_2_column"),
            "cnar_latest_news" to listOf("item_latest_news_compose"),
            "cnar_home_top_stories" to listOf("layout_home_top_stories"),
            "cnar_home_more_top_stories" to listOf("item_more_top_stories"),
            "cnar_home_commentary" to listOf("item_home_cna_commentary"),
            "cnar_shorts_5_grid" to listOf("item_cna_shorts_five_grid_list"),
            "cnar_vertical_videos_finite_scroll" to listOf("item_cna_shorts_landing_view_more_list"),
            "cnar_visual_stories_5_grid" to listOf("component_visual_stories_five_grid"),
            "cnar_left_5_stories_5_pix" to listOf("item_cnar_left_5_stories_5_pix"),
            "default listing" to listOf("item_home_featured_story"),
            "cia numbered_carousel_discover" to listOf("item_discover_numbered_carousel"),
            "cia list" to listOf("item_watch_related_article_list"),
            "cia numbered_carousel" to listOf("item_numbered_carousel"),
            "cia showcase_3s_2p" to listOf("item_feature_listing_cia_widget_carousel"),
            "cia default" to listOf("item_related_article_list"),
            "cia cnar_home_trending" to listOf("item_trending_articles"),
            "taxonomy carousel_listing" to listOf("item_home_featured_story"),
            "taxonomy showcase_3s_2p_featured_carousel_ads" to listOf("item_home_featured_story"),
            "taxonomy grid4x4s4p" to listOf("item_taxonomy_listing"),
            "taxonomy default" to listOf("item_listen_direction_carousel"),
            "external_content_listing" to listOf("item_external_content_carousel"),
            "interactive" to listOf("item_interactive"),
            "spotlight" to listOf("item_landing_spotlight"),
            "ad_display" to listOf("item_leader_ad"),
            "discover_more_cta" to listOf("item_discover_widget"),
        )
        // kinds is the full expected sequence of layouts, the four-row components contributing
        // four entries each.
        val kinds = components.flatMap { it.second }
        // Waits until the last component's row, item_discover_widget, is in the adapter, then two
        // more seconds before saving the screen as showcase.
        assertTrue(screen.runUntil { "item_discover_widget" in rows() })
        screen.run(2.0)
        screen.save("showcase")
        val shown = rows()
        // The components' own rows, labels, dividers and spaces aside, in the landing's order.
        val own = shown.filter { it in kinds }
        // Rows whose layouts are not in kinds are dropped first, so other rows between the
        // components do not affect the check, but a missing, extra or reordered component row
        // does.
        assertEquals(shown.toString(), kinds, own)

        // Scrolled through, every row is bound in the holder that StoryViewHolder.creators makes for its layout,
        // and no two seen texts of a row meet.
        val holders = sortedMapOf<Int, String>()
        val meet = sortedMapOf<String, List<String>>()
        // Each position is scrolled to and a tenth of a second is run so its rows bind. Every
        // child then on screen is recorded by its absolute adapter position, so a row seen in
        // several passes keeps the holder class from the latest one.
        for (position in shown.indices) {
            list()!!.scrollToPosition(position)
            screen.run(0.1)
            val page = list()!!
            (0 until page.childCount).map { page.getChildAt(it) }.forEach { row ->
                val at = page.getChildViewHolder(row).absoluteAdapterPosition
                holders[at] = page.getChildViewHolder(row).javaClass.name
                // Rows where textsThatMeet finds texts are keyed by position and layout name, and
                // the map must be empty.
                textsThatMeet(row).takeIf { it.isNotEmpty() }?.let { meet["$at ${shown[at]}"] = it }
            }
            // Integer division picks the halfway save; for 41 rows it happens at position 20.
            if (position == shown.size / 2) screen.save("showcase_middle")
        }
        screen.save("showcase_end")
        // Checked after scrolling ends, so the failure message lists every row found, not only the
        // first.
        assertEquals(emptyMap<String, List<String>>(), meet)
        val parent = FrameLayout(screen.activity)
        shown.forEachIndexed { position, layout ->
            val made = StoryViewHolder.creators.getValue(screen.activity.resources.getIdentifier(layout, "layout", screen.activity.packageName))
            assertEquals("row $position ($layout)", made(parent, listener, false).javaClass.name, holders[position])
        }
    }

    /**
     * Gives the view itself if it is a RecyclerView, otherwise the first one found depth first.
     */
    private fun recycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recycler(view.getChildAt(it)) }
        else -> null
    }

    private fun find(view: View, text: String): View? = when {
        // Matches the exact text, hidden views included.
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
