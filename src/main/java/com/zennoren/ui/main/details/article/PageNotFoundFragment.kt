/*
 * Shows a "page not found" screen that tracks a page view, then lists stories from
 * PageNotFoundViewModel in a feed. onViewCreated records the analytics event and calls
 * setupContent. setupContent builds a FeedAdapter whose listener handles story clicks, HTML
 * blocks, video option popups and shorts; every other callback is left empty. It also sets up the
 * top bar from the navigation arguments and picks a grid or list layout. Each story list the
 * ViewModel emits passes through buildItems and is submitted to the adapter. Story clicks go
 * through onStoryClicked, which maps the story type to a navigation action.
 */
package com.zennoren.ui.main.details.article

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import com.zennoren.content.model.CtaInfo
import com.zennoren.content.model.DiscoverWidget
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.ParagraphContentComponent
import com.zennoren.content.model.ProgramPlaylistComponent
import com.zennoren.content.model.RelatedArticle
import com.zennoren.content.model.Season
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.VideoMedia
import com.zennoren.content.network.response.StoryResponse
import com.zennoren.ui.main.tab.BaseTabFragment
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.tab.LandingViewHolder
import com.google.android.material.snackbar.Snackbar
import com.zennoren.ui.shorts.PlayShortsActivity
import com.zennoren.util.AdsUnit4
import com.newrelic.agent.android.instrumentation.Instrumented
import app.binding.TopStoriesBinding
import app.dialogs.InteractiveWebDialog
import app.story.list.FeedAdapter
import app.feed.items.FeedItem
import app.feed.items.NormalStory
import app.feed.items.ThumbnailStory
import navigation.ListItemStyle
import app.navigation4.NavActions
import app.newsletter.NewsletterWidget
import app.popup.PopUpInfo
import app.util.isTablet
import app.util.showOptionsPopup
import java.util.LinkedHashMap

@Instrumented
open class PageNotFoundFragment : BaseTabFragment<TopStoriesBinding>() {

    /**
     * Scoped to this fragment and built through the viewModelFactory in scope, so it survives
     * configuration changes but not removal of the fragment.
     */
    private val viewModel: PageNotFoundViewModel by viewModels { viewModelFactory }

    /**
     * Parsed lazily from the fragment arguments on first access. Its showToolBar and
     * showBackButton values set the top bar visibility in setupContent.
     */
    private val config: ListItemStyle by navArgs()

    companion object {
        // Stores the flag under the key showToolBar in the arguments bundle, which is the same
        // bundle navArgs later reads config from.
        fun newInstance(showToolBar: Boolean): PageNotFoundFragment {
            val fragment = PageNotFoundFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("showToolBar", showToolBar)
            }
            return fragment
        }

    }

    /**
     * Wraps an already inflated view. The layout inflated in onCreateView must contain the views
     * this binding exposes, such as rvTopStories and topBar.
     */
    override fun createViewBinding(view: View): TopStoriesBinding {
        return TopStoriesBinding.bind(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_page_not_found, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back to this screen from the back stack records
        // another page view under the path /page_not_found.
        analyticsManager.trackPage(
            SectionEvent(
                "",
                "",
                null,
                "/page_not_found",
                "cna",
                LinkedHashMap()
            )
        )

        // Called after super.onViewCreated. If viewBinding is still null at this point, the view
        // setup inside is skipped, but the observer is still registered.
        setupContent()
    }

    private fun setupContent() {
        // The ad unit is handed to the adapter along with the listener below.
        val adsUnit = AdsUnit4.LANDING
        // Only onStoryItemClick, onHtmlClick, onVideoItemClick and onShortsOpen do any work.
        // Bookmark, share, CTA, paging and the other callbacks are empty, so those interactions do
        // nothing on this screen.
        val adapter = FeedAdapter(object : FeedAdapter.FeedListener {
            override fun onDevelopingStoriesClick(developingStories: StoryResponse.DevelopingStories, story: Story?) {
            }

            override fun onEpisodeDetailClick(episode: Season.EpisodeDetail) {
            }

            override fun onSpeakerClick(summitSpeaker: StoryResponse.SummitSpeaker) {
            }

            override fun onStoryItemClick(story: Story) {
                onStoryClicked(story)
            }

            override fun onStoryBookmark(story: Story) {
            }

            override fun onStoryShare(story: Story) {
            }

            override fun onStoryMoreClick(story: Story) {
            }

            override fun onHeaderClick() {
            }

            override fun onRefreshRequested() {
            }

            override fun onPageEnd() {
            }

            override fun onVideoClick(video: VideoMedia, position: Int) {
            }

            override fun onVideoStoryClick(story: Story.Video) {
            }

            override fun onTextClick(htmlText: String?) {
            }

            override fun onUrlClick(url: String?) {
            }

            override fun onSectionClick(sectionName: String) {
            }

            override fun onParagraphClick(paragraphComponent: ParagraphContentComponent) {
            }

            override fun onPlaylistClick(view: View, component: ProgramPlaylistComponent) {
            }

            override fun onFullscreenMediaClick(fullscreenMedia: FullscreenMedia, position: Int) {
            }

            override fun onCtaClick(cta: Cta) {
            }

            override fun onHtmlClick(html: String) {
                // requireContext throws if the fragment is already detached when the click
                // arrives.
                InteractiveWebDialog(requireContext()).showHtml(html)
            }

            override fun onCountdownTick(viewHolder: LandingViewHolder, countDownTimer: CountDownTimer) {
            }

            override fun onSeasonComponentClick(season: Season, component: Component) {
            }

            override fun onPositionChanged(position: Int) {
            }

            override fun onVideoItemClick(
                itemView: View,
                item: Any,
                showBookmark: Boolean,
                video: Video?
            ) {
                // Items that are not a Story get no popup. The bookmark state is looked up by
                // uuid, and an empty string is used when uuid is null.
                if (item is Story) {
                    viewBinding?.rvTopStories?.let {
                        it.showOptionsPopup(
                            itemView,
                            PopUpInfo(
                                uuid = item.uuid,
                                name = item.title,
                                shareUrl = item.url,
                                video = video,
                                accountId = item.video?.accountId,
                                player = item.video?.player,
                                bookmarked = this@PageNotFoundFragment.bookmarkViewModel.isBookmarked(
                                    item.uuid.orEmpty()
                                ), showBookmark = showBookmark,
                                category = item.category
                            ),
                            bookmarkPopup,
                        )
                    }
                }
            }

            override fun onComponentPositionChanged(
                componentId: String,
                position: Int
            ) {}

            override fun onShortsOpen(
                itemId: String,
                itemFilterId: String,
                cachedShortList: List<VideoMedia.BrightCoveMedia>,
                videoId: String?
            ) {
                // The tab index comes from mainUiViewModel at click time. The page source matches
                // the path used for analytics in onViewCreated.
                startActivity(
                    PlayShortsActivity.createIntent(
                        requireActivity(),
                        itemId,
                        itemFilterId,
                        cachedShortList,
                        source = videoId,
                        tabIndex = mainUiViewModel.getCurrentPageIndex(),
                        pageSource = "/page_not_found"
                    )
                )

            }

            override fun onRelatedArticleClick(article: RelatedArticle) {
            }

            override fun onComponentClick(component: Component, detailPageId: String?) {
            }

            override fun onDiscoverWidgetClick(discoverWidget: DiscoverWidget) {
            }

            override fun onDismiss() {
            }

            override fun onNewsletterSubscribe(newsletterWidget: NewsletterWidget) {

            }

            override fun onCtaInfoClick(ctaInfo: CtaInfo) {
            }

            override fun onComponentListClick(
                componentId: String,
                nIdList: List<String>,
                position: Int,
                isNewsTab: Boolean,
                viaEntryPoint: String?
            ) {
            }

        }, adsUnit)
        // All view wiring sits inside this block, so a null binding leaves the list without an
        // adapter or layout manager.
        viewBinding?.let { pageBinding ->
            pageBinding.topBar.container.isVisible = config.showToolBar
            // Clears any padding the layout set on the container, so the content runs edge to
            // edge.
            pageBinding.container.setPadding(
                0,
                0,
                0,
                0
            )
            pageBinding.topBar.ivBack.isVisible = config.showBackButton
            pageBinding.topBar.ivBack.setOnClickListener {
                // Pops one entry, returning to whatever screen opened this one.
                findNavController().popBackStack()
            }
            pageBinding.topBar.ivSetting.setOnClickListener {
                // Pop back to the main fragment when inside the main graph, else to the graph's start
                val destination =
                    if (findNavController().graph.id == R.id.main_nav_graph) {
                        R.id.mainFragment
                    } else {
                        findNavController().graph.startDestinationId
                    }
                // The pending action is posted before the pop, so it is already queued when the
                // destination becomes visible.
                navigationViewModel.postPendingAction(
                    PendingAction(
                        requestCode = 5
                    )
                )
                // inclusive is false, so the destination stays on the stack and becomes the
                // current screen; everything above it is removed.
                findNavController().popBackStack(
                    destination,
                    false
                )
            }
            pageBinding.topBar.ivSearch.setOnClickListener {
                // Uses the same destination rule as the settings button; only the request code on
                // the pending action differs.
                val destination =
                    if (findNavController().graph.id == R.id.main_nav_graph) {
                        R.id.mainFragment
                    } else {
                        findNavController().graph.startDestinationId
                    }
                navigationViewModel.postPendingAction(
                    PendingAction(
                        requestCode = 6
                    )
                )
                findNavController().popBackStack(
                    destination,
                    false
                )
            }
            // Tablets get a two-column grid, for example two story cards per row, and phones get a
            // single vertical list.
            if (requireContext().isTablet()) {
                pageBinding.rvTopStories.layoutManager = GridLayoutManager(requireContext(), 2)
            } else {
                pageBinding.rvTopStories.layoutManager = LinearLayoutManager(requireContext())
            }
            pageBinding.rvTopStories.adapter = adapter
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. Each
        // emission rebuilds and resubmits the whole item list.
        viewModel.stories.observe(viewLifecycleOwner) {
            adapter.submitList(buildItems(it))
        }
    }

    /**
     * Maps stories to feed rows in order, all on a transparent background. For example, [A without
     * image, B with image] gives NormalStory(A, transparent, false) and ThumbnailStory(B,
     * transparent, true). An empty input gives an empty list.
     */
    private fun buildItems(storyList: List<Story>): List<FeedItem> {
        val feedItems = mutableListOf<FeedItem>()

        storyList.forEachIndexed { index, story ->
            val hasTopMargin = index != 0
            // A null or empty image URL both lead to the text-only row.
            if (story.imageUrl.isNullOrEmpty()) {
                feedItems.add(NormalStory(story, R.color.transparent, hasTopMargin))
            } else {
                feedItems.add(ThumbnailStory(story, R.color.transparent, hasTopMargin))
            }
        }

        return feedItems
    }

    private fun onStoryClicked(story: Story) {
        val id = story.id
        // Maps the story type to a destination. Any type not listed yields null, and no navigation
        // happens.
        val action: NavDirections? = when (story.type) {
            StoryType.ARTICLE -> NavActions.toArticleDetails(id)
            StoryType.VIDEO -> NavActions.toVideoDetails(id)
            StoryType.AUDIO -> NavActions.toAudioDetails(id)
            StoryType.PROGRAM -> NavActions.toProgramDetails(id)
            // Uses the landing page when one is present; otherwise it falls back to toEvneBex with
            // true. TOPIC_LANDING uses the same action with false.
            StoryType.WATCH_PROGRAM -> {
                if (story.landingPage.isNullOrEmpty()) {
                    NavActions.toEvneBex(
                        id,
                        true
                    )
                } else {
                    NavActions.toWatchProgramLanding(story.landingPage)
                }
            }

            StoryType.TOPIC_LANDING -> NavActions.toEvneBex(id, false)

            else -> null
        }

        action?.let {
            findNavController().navigate(action)
        }
    }

    /**
     * Returns a single-element list while the view exists and null after the binding is gone.
     */
    override fun getRecyclerViews(): List<RecyclerView>? {
        return viewBinding?.let { listOf(it.rvTopStories) }
    }

    /**
     * Open so subclasses can override it. It silently does nothing when the fragment has no view,
     * and shows a long-duration snackbar on the root view otherwise.
     */
    open fun showSnackBar(message: String, iconRes: Int?, bgColor: Int?, actionColor: Int?, dismissible: Boolean) {
        val root = view ?: return
        val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
        if (dismissible) {
            // The OK action only dismisses the snackbar. Without dismissible, the snackbar hides
            // only when its long duration ends.
            snackbar.setAction(android.R.string.ok) { snackbar.dismiss() }
        }
        snackbar.show()
    }
}
