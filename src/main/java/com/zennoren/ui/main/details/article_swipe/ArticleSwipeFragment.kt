/*
 * Shows a chosen story and the stories around it in a swipeable ViewPager, one child fragment per
 * page. The story list comes from a cached section list, a fresh section fetch, the story ids
 * passed in the navigation arguments, or only the opened story, in that order of preference.
 * onCreate resolves the cache or starts a fetch, and onViewCreated builds the adapter, observes
 * the section data and fills the pager once. currentIndex and isFirstSubmit are shared between
 * page selection, resuming and adapter submission, so the first list wins and later lists are
 * ignored until back navigation resets the flag.
 */
package com.zennoren.ui.main.details.article_swipe

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import articleswipe.ArticleSwipeFragmentArgs
import article.swipe.ArticleSwipeViewModel
import articleswipe.BaseSwipeFragment
import article.swipe.SwipeStoryPagerAdapter
import com.zennoren.R
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.di.FullscreenVideoActivityEntryPoint
import com.zennoren.content.model.Component
import com.zennoren.content.model.ContentListing2ColumnComponent
import com.zennoren.content.model.LeftDirectionCarouselComponent
import com.zennoren.content.model.LifeStyleFeaturedListComponent
import com.zennoren.content.model.LifeStyleInfinityComponent
import com.zennoren.content.model.LuxuryInfinityComponent
import com.zennoren.content.model.LuxurySectionHeroBannerComponent
import com.zennoren.content.model.LuxurySectionThumbnailStoryComponent
import com.zennoren.content.model.PrimaryTopStoriesSection
import com.zennoren.content.model.SecondaryTopStories
import com.zennoren.model.Status
import com.zennoren.texttospeech.TTSPlayerManager
import com.zennoren.ui.main.details.BaseDetailsFragment
import com.zennoren.ui.main.details.BaseProgramDetailsFragment
import com.zennoren.ui.main.details.model.SwipeStory
import com.zennoren.ui.main.short_forms.viewmodel.ShortFormViewModel
import com.zennoren.ui.main.tab.home.section_landing.SectionLandingViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import app.topics.StoryMappers
import app.util.reportException
import app.binding.DetailsPagerBinding
import viewbinding.SwipeToolbarBinding
import kotlin.math.min

class ArticleSwipeFragment : BaseSwipeFragment<DetailsPagerBinding>() {

    /**
     * Navigation arguments; every read goes through swipeArticleStory, which carries the opened
     * story, landingId, listOfStoryId, pageType and isFromPelvaTo.
     */
    val swipeViewModel: ArticleSwipeFragmentArgs by navArgs()

    val sectionViewModel: SectionLandingViewModel by viewModels { viewModelFactory }
    private val articleSwipeViewModel: ArticleSwipeViewModel by viewModels { viewModelFactory }
    private val viewModel: ShortFormViewModel by activityViewModels { viewModelFactory }
    private lateinit var adapter: SwipeStoryPagerAdapter
    /**
     * Index of the page last marked visible; -1 means none, and selectPage ignores -1.
     */
    private var currentIndex: Int = -1
    lateinit var ttsPlayerManager: TTSPlayerManager
    private var stories: List<SwipeStory> = emptyList()
    /**
     * Guards submitDataInAdapter so the adapter is filled only once per view; the back callback
     * and onViewCreated set it to true again.
     */
    private var isFirstSubmit: Boolean = true
    /**
     * Set in onCreate when no cached stories exist and a fetch was started, so onViewCreated
     * leaves the pager empty until the section observer delivers data.
     */
    private var fetchPending = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The player is read from the application-level Hilt entry point here, because
        // onPageSelected calls release on it.
        ttsPlayerManager = EntryPointAccessors.fromApplication(
            context.applicationContext,
            FullscreenVideoActivityEntryPoint::class.java
        ).ttsPlayerManager()
    }

    override fun createViewBinding(view: View): DetailsPagerBinding {
        return DetailsPagerBinding.bind(view)
    }

    override fun getIncludeBinding(): SwipeToolbarBinding? {
        return null
    }

    override fun getScrollableRecyclerViews(): List<RecyclerView>? {
        return null
    }

    /**
     * Flattens the stories of the nine supported component types in list order and ignores any
     * other component. The result is capped at 25, so 40 collected stories give the first 25. If
     * the opened story is not among them, a non-empty listOfStoryId replaces the list; otherwise
     * the capped list is returned even though it lacks the story.
     */
    private fun collectStories(components: List<Component>): List<SwipeStory> {
        val result = ArrayList<SwipeStory>()

        components.forEach { component ->
            when (component) {
                is PrimaryTopStoriesSection -> {
                    result.addAll(StoryMappers.toSwipeStories(component.stories))
                }

                is SecondaryTopStories -> {
                    result.addAll(StoryMappers.toSwipeStories(component.stories))
                }

                is LeftDirectionCarouselComponent -> {
                    result.addAll(StoryMappers.toSwipeStories(component.stories))
                }

                is ContentListing2ColumnComponent -> {
                    result.addAll(StoryMappers.toSwipeStories(component.stories))
                }

                is LuxurySectionHeroBannerComponent -> {
                    result.addAll(StoryMappers.toSwipeStories(component.stories))
                }

                is LuxurySectionThumbnailStoryComponent -> {
                    result.addAll(StoryMappers.toSwipeStories(component.stories))
                }

                is LuxuryInfinityComponent -> {
                    result.addAll(StoryMappers.toSwipeStories(component.stories))
                }

                is LifeStyleFeaturedListComponent -> {
                    result.addAll(StoryMappers.toSwipeStories(component.stories))
                }

                is LifeStyleInfinityComponent -> {
                    result.addAll(StoryMappers.toSwipeStories(component.stories))
                }
            }
        }
        // At most 25 stories are offered for swiping
        val finalStories = result.subList(0, min(25, result.size))
        if (!finalStories.contains(swipeViewModel.swipeArticleStory.story)) {
            return if (swipeViewModel.swipeArticleStory.listOfStoryId.isNotEmpty()) {
                swipeViewModel.swipeArticleStory.listOfStoryId
            } else if (swipeViewModel.swipeArticleStory.listOfStoryId.isEmpty()) {
                finalStories
            } else {
                finalStories
            }
        }
        return finalStories
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no landingId, stories stays empty and loadInitialStories decides from the arguments
        // alone.
        if (swipeViewModel.swipeArticleStory.landingId.isNotEmpty()) {
            stories = componentMapperViewModel.getSectionStoryList(swipeViewModel.swipeArticleStory.landingId) ?: emptyList()

            // A cache miss returns early, so the containment check below runs only on cached
            // lists.
            if (stories.isEmpty()) {
                fetchPending = true
                sectionViewModel.fetchData(swipeViewModel.swipeArticleStory.landingId)
                return
            }

            // When the cached list lacks the opened story, the passed ids are used, or else a
            // one-item list holding only that story.
            if (!stories.contains(swipeViewModel.swipeArticleStory.story)) {
                if (swipeViewModel.swipeArticleStory.listOfStoryId.isNotEmpty()) {
                    stories = swipeViewModel.swipeArticleStory.listOfStoryId
                } else if (swipeViewModel.swipeArticleStory.listOfStoryId.isEmpty()) {
                    stories = listOf(swipeViewModel.swipeArticleStory.story)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_article_swipe, container, false)
    }

    /**
     * Created disabled and enabled only between onResume and onPause, so back presses go elsewhere
     * while this fragment is not resumed.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            isFirstSubmit = true
            navigateBack()
        }
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
        // Marks the current page visible again after returning, because the child fragment is
        // looked up anew from the adapter.
        selectPage(currentIndex)
    }

    fun onFloatingWindowTouched(enabled: Boolean) {
        binding?.detailsPager?.setSwipeDisabled(!enabled)
    }

    /**
     * instantiateItem returns the fragment for the position, creating it if needed. Article pages
     * are expanded and program pages are told they are visible. Any other fragment type is left as
     * it is, but its position is still stored.
     */
    private fun selectPage(position: Int) {
        val binding = binding
        if (binding == null || position == -1) return

        val adapter = binding.detailsPager.adapter as SwipeStoryPagerAdapter

        val fragment = adapter.instantiateItem(binding.detailsPager, position)
        if (fragment is BaseDetailsFragment<*>) {
            fragment.isExpanded = true
        } else if (fragment is BaseProgramDetailsFragment<*, *>) {
            fragment.setPageVisible(true)
        }
        currentIndex = position
    }

    /**
     * Scrolling shows the toolbar, and each scroll state change schedules hiding it 900 ms later.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            binding?.toolbar?.root?.visibility = View.VISIBLE
        }

        override fun onPageSelected(position: Int) {
            // Any speech from the previous page stops before the new page is marked.
            ttsPlayerManager.release()
            selectPage(position)
            // The position is checked against listOfStoryId because the pager may hold a section
            // list of a different length.
            if (swipeViewModel.swipeArticleStory.isFromPelvaTo && position in swipeViewModel.swipeArticleStory.listOfStoryId.indices) {
                viewModel.setCurrentFullStoryPosition(
                    swipeViewModel.swipeArticleStory.listOfStoryId[position].shortPagePosition
                )
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Each scroll state change, not only a finished swipe, records SWIPE as the trigger
            // action.
            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.SWIPE)
            hideOverlayDelayed()
        }
    }

    private fun hideOverlay() {
        binding?.toolbar?.root?.visibility = View.GONE
    }

    private fun hideOverlayDelayed(delay: Long = 900L) {
        binding?.toolbar?.root?.postDelayed({ hideOverlay() }, delay)
    }

    private fun restoreInitialPage(
        list: List<SwipeStory>,
        binding: DetailsPagerBinding,
    ) {
        // Priority is currentIndex, then the story's own articleSwipePagePosition if inside the
        // list, then the story's index found by id, else 0. For example, with 10 stories, no
        // current index and a stored position of 12, the id search runs; a match at 3 gives 3, no
        // match gives 0.
        val initialIndex = when {
            currentIndex != -1 -> {
                currentIndex
            }

            swipeViewModel.swipeArticleStory.story.articleSwipePagePosition > -1 &&
                    swipeViewModel.swipeArticleStory.story.articleSwipePagePosition < list.size -> {
                swipeViewModel.swipeArticleStory.story.articleSwipePagePosition
            }

            else -> {
                list.indexOfFirst { it.id == swipeViewModel.swipeArticleStory.story.id }
                    .takeIf { it >= 0 } ?: 0
            }
        }

        binding.detailsPager.offscreenPageLimit = 1
        // Jumps without animation, then marks that page as visible just as a user selection would.
        binding.detailsPager.setCurrentItem(initialIndex, false)
        selectPage(initialIndex)
    }

    private fun showSwipeIndicators() {
        binding?.toolbar?.swipeIndicatorLeft?.visibility = View.VISIBLE
        binding?.toolbar?.swipeIndicatorRight?.visibility = View.VISIBLE
        binding?.toolbar?.swipeIndicatorBottom?.visibility = View.VISIBLE
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        isFirstSubmit = true

        showSwipeIndicators()
        setupAdapterAndObservers()
        // When a fetch is pending, the components observer fills the pager instead.
        if (!fetchPending) {
            loadInitialStories()
        }
        if (swipeViewModel.swipeArticleStory.isFromPelvaTo) {
            binding?.toolbar?.floatingOverlay?.visibility = View.VISIBLE
            binding?.toolbar?.fullStoryHint?.visibility = View.GONE
            viewModel.setCurrentFullStoryPosition(swipeViewModel.swipeArticleStory.story.shortPagePosition)
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

    private fun setupAdapterAndObservers() {
        val storiesList = ArrayList<SwipeStory>()
        // The adapter starts with an empty list; updateStories fills it later.
        adapter = SwipeStoryPagerAdapter(
            fm = childFragmentManager,
            listOfArticle = storiesList,
            menuType = swipeViewModel.swipeArticleStory.pageType,
            isFloatingWindow = swipeViewModel.swipeArticleStory.isFromPelvaTo,
            onFloatingWindowTouched = ::onFloatingWindowTouched
        )

        val binding = binding
        // The adapter and listener are attached only to a pager that has none yet.
        if (binding != null && binding.detailsPager.adapter == null) {
            binding.detailsPager.adapter = adapter
            binding.detailsPager.addOnPageChangeListener(pageChangeListener)
        }
        sectionViewModel.getStatus().observe(viewLifecycleOwner) { status ->
            onStatusChanged(status)
        }

        sectionViewModel.getComponents().observe(viewLifecycleOwner) { triple ->
            onSectionsLoaded(triple)
        }
    }
    /**
     * Only the components are read. The collected list is saved under contentId even when the
     * fallback was shown.
     */
    private fun onSectionsLoaded(triple: Triple<List<Component>, *, *>) {
        val (components, _, _) = triple
        // Collected stories may come from listOfStoryId when the opened story is missing from the
        // section.
        val stories = collectStories(components)
        if (stories.isEmpty()) {
            showFallbackStories()
        } else {
            submitDataInAdapter(stories)
        }
        // The list is cached even when empty, and onCreate treats an empty cached list as a miss
        // and fetches again.
        componentMapperViewModel.saveSectionList(swipeViewModel.swipeArticleStory.landingId, stories)
    }

    private fun loadInitialStories() {
        // Passed ids win only when there is no landingId; otherwise the resolved stories are used,
        // and the opened story alone is the last resort.
        when {
            swipeViewModel.swipeArticleStory.landingId.isEmpty() &&
                    swipeViewModel.swipeArticleStory.listOfStoryId.isNotEmpty() -> {
                submitDataInAdapter(swipeViewModel.swipeArticleStory.listOfStoryId)
            }
            stories.isNotEmpty() -> {
                submitDataInAdapter(stories)
            }
            else -> {
                submitDataInAdapter(listOf(swipeViewModel.swipeArticleStory.story))
            }
        }
    }

    private fun onStatusChanged(status: Status?) {
        when (status) {
            // On error the pager falls back to the passed ids or the single story; every other
            // status, null included, only releases the skeleton.
            Status.ERROR -> {
                showFallbackStories()
            }

            else -> {
                releaseSkeleton()
            }
        }
    }

    private fun showFallbackStories() {
        when {
            swipeViewModel.swipeArticleStory.listOfStoryId.isNotEmpty() -> submitDataInAdapter(swipeViewModel.swipeArticleStory.listOfStoryId)
            else -> submitDataInAdapter(listOf(swipeViewModel.swipeArticleStory.story))
        }
    }

    /**
     * An empty list is ignored entirely. A non-empty one always records the opened story as
     * visited, even when the adapter is already filled.
     */
    private fun submitDataInAdapter(list: List<SwipeStory>) {
        try {
            if (list.isNotEmpty()) {
                lifecycleScope.launch {
                    swipeViewModel.swipeArticleStory.story.uuid?.let {
                        // hasVideos is true when selritiaTickaroo has non-blank text; nothing is
                        // recorded when uuid is null.
                        insertVisitedStory(
                            storyId = it,
                            hasVideos = swipeViewModel.swipeArticleStory.story.selritiaTickaroo.isNullOrBlank().not(),
                            flag = swipeViewModel.swipeArticleStory.story.flag
                        )
                    }
                }

                binding?.let { binding ->
                    // Only the first submission fills the adapter
                    if (isFirstSubmit) {
                        isFirstSubmit = false
                        adapter.updateStories(list)
                        // The initial page is chosen 200 ms later instead of at once, so it runs
                        // after the adapter update on a later message; the toolbar hides 2 s after
                        // submission.
                        binding.detailsPager.postDelayed({
                            restoreInitialPage(list, binding)
                        }, 200)
                        hideOverlayDelayed(2000)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure is reported and not rethrown, so the pager keeps whatever it already
            // showed.
            reportException(e)
        }
    }
}
