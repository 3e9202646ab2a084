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
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.shorts.PlayShortsActivity
import com.zennoren.util.AdsUnit4
import com.newrelic.agent.android.instrumentation.Instrumented
import app.binding.TopStoriesBinding
import app.dialogs.InteractiveWebDialog
import app.story.list.FeedAdapter
import app.feed.items.FeedItem
import app.feed.items.NormalStoryItem
import app.feed.items.ThumbnailStoryItem
import navigation.ListItemStyle
import navigation.StoryFragmentDirections
import app.newsletter.NewsletterWidget
import app.popup.PopUpInfo
import util.isTablet
import util.showOptionsPopup
import java.util.LinkedHashMap

@Instrumented
class PageNotFoundFragment : BaseFragment<TopStoriesBinding>() {

    private val viewModel: PageNotFoundViewModel by viewModels { viewModelFactory }

    private val config: ListItemStyle by navArgs()

    companion object {
        fun newInstance(showToolBar: Boolean): PageNotFoundFragment {
            val fragment = PageNotFoundFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("showToolBar", showToolBar)
            }
            return fragment
        }

    }

    override fun createViewBinding(view: View): TopStoriesBinding {
        return TopStoriesBinding.bind(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_page_not_found, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page is tracked every time the view is created, including when it is recreated from
        // the back stack.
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

        setupContent()
    }

    private fun setupContent() {
        val adsUnit = AdsUnit4.LANDING
        // Only story clicks, HTML clicks, video options and shorts are handled. The other feed
        // callbacks do nothing on this screen.
        val adapter = FeedAdapter(object : FeedAdapter.FeedListener {
            override fun onDevelopingStoriesClick(developingStories: StoryResponse.DevelopingStories, story: Story?) {
            }

            override fun onEpisodeClick(episode: Season.EpisodeDetail) {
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

            override fun onTextClick(htmlText: String) {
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
                InteractiveWebDialog(requireContext()).showHtml(html)
            }

            override fun onCountdownTick(viewHolder: StoryViewHolder, countDownTimer: CountDownTimer) {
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
                if (item is Story) {
                    // The popup is shown only while the view binding exists. Items that are not a
                    // Story get no popup.
                    binding?.rvTopStories?.let {
                        showOptionsPopup(
                            it,
                            itemView,
                            PopUpInfo(
                                uuid = item.uuid,
                                name = item.title,
                                shareUrl = item.url,
                                video = video,
                                accountId = item.video?.accountId,
                                player = item.video?.player,
                                bookmarked = this@PageNotFoundFragment.bookmarkViewModel.isBookmarked(
                                    item.uuid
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
                // buildScreenFlow can return null, and an empty string is passed in that case.
                startActivity(
                    PlayShortsActivity.createIntent(
                        requireActivity(),
                        itemId,
                        itemFilterId,
                        cachedShortList,
                        isSearchType = videoId,
                        isFromDeepLink = mainUiViewModel.getCurrentPosition(),
                        analyticsScreenFlow = buildScreenFlow("/page_not_found") ?: ""
                    )
                )

            }

            override fun onRelatedArticleClick(article: RelatedArticle) {
            }

            override fun onComponentClick(component: Component, detailPageId: String) {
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
        binding?.let { pageBinding ->
            pageBinding.topBar.searchTopBar.isVisible = config.showSearchBar
            // Clears all padding on the container, so the list runs edge to edge.
            pageBinding.container.setPadding(
                0,
                0,
                0,
                0
            )
            pageBinding.topBar.ivBack.isVisible = config.showBackButton
            pageBinding.topBar.ivBack.setOnClickListener {
                findNavController().popBackStack()
            }
            pageBinding.topBar.homeButton.setOnClickListener {
                // Pop back to the main fragment when inside the main graph, else to the graph's start
                val destination =
                    if (findNavController().graph.id == R.id.main) {
                        R.id.mainFragment
                    } else {
                        findNavController().graph.startDestinationId
                    }
                // The pending action is stored before the pop, so it is already set when the
                // destination is shown again.
                navigationViewModel.setPendingAction(
                    PendingAction(
                        actionId = 5
                    )
                )
                // With inclusive set to false, the destination itself stays on the back stack and
                // becomes the visible screen.
                findNavController().popBackStack(
                    destination,
                    false
                )
            }
            pageBinding.topBar.searchButton.setOnClickListener {
                // Uses the same destination choice as the home button. Only the pending action id
                // differs.
                val destination =
                    if (findNavController().graph.id == R.id.main) {
                        R.id.mainFragment
                    } else {
                        findNavController().graph.startDestinationId
                    }
                navigationViewModel.setPendingAction(
                    PendingAction(
                        actionId = 6
                    )
                )
                findNavController().popBackStack(
                    destination,
                    false
                )
            }
            // Tablets show the stories in a two-column grid, and phones show a single-column list.
            if (requireContext().isTablet) {
                pageBinding.rvTopStories.layoutManager = GridLayoutManager(requireContext(), 2)
            } else {
                pageBinding.rvTopStories.layoutManager = LinearLayoutManager(requireContext())
            }
            pageBinding.rvTopStories.adapter = adapter
        }

        // The observer is tied to the view lifecycle, so updates stop once the view is destroyed.
        // Each emission replaces the whole list shown by the adapter.
        viewModel.getStories().observe(viewLifecycleOwner) {
            adapter.submitList(buildItems(it))
        }
    }

    /**
     * Builds one feed row per story, in input order. Stories with no image, whether null or empty,
     * become NormalStoryItem and the rest become ThumbnailStoryItem. Only the first row has no top
     * margin, so stories A, B, C give margins false, true, true. An empty list gives an empty
     * feed.
     */
    private fun buildItems(storyList: List<Story>): List<FeedItem> {
        val feedItems = mutableListOf<FeedItem>()

        storyList.forEachIndexed { index, story ->
            val hasTopMargin = index != 0
            if (story.imageUrl.isNullOrEmpty()) {
                feedItems.add(NormalStoryItem(story, R.color.transparent, hasTopMargin))
            } else {
                feedItems.add(ThumbnailStoryItem(story, R.color.transparent, hasTopMargin))
            }
        }

        return feedItems
    }

    /**
     * Maps the story type to a navigation route. Types not listed give null, so clicking them does
     * nothing.
     */
    private fun onStoryClicked(story: Story) {
        val id = story.id
        val action: NavDirections? = when (story.type) {
            StoryType.ARTICLE -> StoryFragmentDirections.toArticleDetails(id)
            StoryType.VIDEO -> StoryFragmentDirections.toVideoDetails(id)
            StoryType.AUDIO -> StoryFragmentDirections.toAudioDetails(id)
            StoryType.PROGRAM -> StoryFragmentDirections.toProgramDetails(id)
            // A watch program with a landing page opens through the deeplink route. Without one it
            // opens by id with the flag set to true.
            StoryType.WATCH_PROGRAM -> {
                if (story.landingPage.isNullOrEmpty()) {
                    StoryFragmentDirections.toWatchProgramDetails(
                        id,
                        true
                    )
                } else {
                    StoryFragmentDirections.toWatchProgramDetailsDeeplink(story.landingPage)
                }
            }

            // Topic landings reuse the watch program route by id, but with the flag set to false.
            StoryType.TOPIC_LANDING -> StoryFragmentDirections.toWatchProgramDetails(id, false)

            else -> null
        }

        action?.let {
            findNavController().navigate(action)
        }
    }

    /**
     * Returns null when there is no view binding.
     */
    override fun getRetryViews(): List<RecyclerView>? {
        return binding?.let { listOf(it.rvTopStories) }
    }
}
