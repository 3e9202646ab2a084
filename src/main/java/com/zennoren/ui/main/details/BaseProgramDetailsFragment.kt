package com.zennoren.ui.main.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.feed.items.FeedItem
import app.programdetails.ProgramDetailsItem
import app.programdetails.ProgramDetailsRevampItem
import app.story.list.FeedAdapter
import app.util.openInBrowser
import binding.ExtraContentBinding
import com.google.android.material.snackbar.Snackbar
import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.Component.Companion.toListenItems
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.Story
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.BookmarkInfo
import com.zennoren.ui.main.details.program.ProgramDetailsAdapter
import com.zennoren.ui.main.details.program.ProgramDetailsAdapter2 as ProgramSeasonAdapter
import com.zennoren.ui.main.tab.BaseLandingFragment
import kotlinx.coroutines.flow.first

/**
 * Base of the audio (episode) details page: loads the details of [getProgramId] through the
 * page's [BaseProgramDetailsViewModel] and hands them, with the reader's text size, to the page's
 * item builders. The older layout lists [buildEpisodeItems] in the episode adapter; the revamp
 * layout shows [buildHeaderItems] in the season adapter, whose header row lists the episode's
 * components through the landing adapter.
 */
abstract class BaseProgramDetailsFragment<VB : ViewBinding, VM : BaseProgramDetailsViewModel> :
    BaseLandingFragment<VB>(backButtonShown = true, logoShown = false, menuButtonShown = false),
    ProgramDetailsAdapter.OnItemClickListener {

    val viewModel: VM by lazy { createProgramViewModel() }

    private var pageVisible = false
    private var pendingRefresh = false
    private var skeletonView: View? = null
    private var screenName: String? = null

    abstract fun createProgramViewModel(): VM

    abstract fun getViewBinding(view: View): VB

    abstract fun getRetryViews(): Array<View?>

    abstract fun getExtraContentBinding(): ExtraContentBinding?

    abstract fun getProgramId(): String

    abstract fun getLandingAdapter(): FeedAdapter?

    abstract fun getEpisodeAdapter(): ProgramDetailsAdapter?

    abstract fun getSeasonAdapter(): ProgramSeasonAdapter?

    abstract fun getPlayerContainer(): ViewGroup?

    abstract fun applyAdParams(ads: Advertisement, categoryContent: String?): Advertisement

    abstract fun buildEpisodeItems(details: ProgramDetails, textSize: TextSize): List<ProgramDetailsItem>

    abstract fun buildHeaderItems(
        details: ProgramDetails,
        textSize: TextSize,
        episodeList: List<FeedItem>,
        bookmarks: List<String>
    ): List<ProgramDetailsRevampItem>

    abstract fun openVideoDetails(storyId: String)

    abstract fun openAudioDetails(storyId: String)

    abstract fun openWatchProgram(story: Story)

    override fun createViewBinding(view: View): VB = getViewBinding(view)

    override fun getListContainer(): ViewGroup? = getPlayerContainer()

    override fun openVideo(id: String) = openVideoDetails(id)

    override fun openAudio(id: String) = openAudioDetails(id)

    override fun openStoryLandingPage(item: Story) = openWatchProgram(item)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.programStatus.observe(viewLifecycleOwner) { status ->
            if (status != Status.LOADING) hideSkeletonLoadingView()
        }
        viewModel.programErrors.observe(viewLifecycleOwner, EventObserver { error ->
            onError(error, false) { viewModel.fetchProgramDetails(getProgramId()) }
        })
        viewModel.programDetailsWithSettings.observe(viewLifecycleOwner) { (details, textSize, _) ->
            pendingRefresh = true
            getEpisodeAdapter()?.submitList(buildEpisodeItems(details, textSize))
            getSeasonAdapter()?.submitList(
                buildHeaderItems(
                    details,
                    textSize,
                    details.components.toListenItems(),
                    bookmarkViewModel.getBookmarkIdsLiveData().value.orEmpty()
                )
            )
        }
        viewModel.fetchProgramDetails(getProgramId())
    }

    override fun onResume() {
        super.onResume()
        setPageVisible(true)
    }

    override fun onDestroyView() {
        skeletonView = null
        super.onDestroyView()
    }

    fun setPageVisible(visible: Boolean) {
        pageVisible = visible
    }

    /** True once details have arrived while the page is shown: a page view is due for them. */
    fun isPendingRefresh(): Boolean = pendingRefresh && pageVisible

    fun setScreenName(name: String) {
        screenName = name
    }

    fun storePendingAction(pendingAction: PendingAction) {
        pendingActionField = pendingAction
    }

    /** The episode rows of the older layout, with this page as their listener. */
    fun createEpisodeAdapter(): ProgramDetailsAdapter = ProgramDetailsAdapter(this)

    /** The landing rows of the episode's components. */
    fun defaultSection(): FeedAdapter = createLandingAdapter()

    /** The revamp layout's header rows, which list [landingAdapter] under the episode. */
    fun createLandingAdapter(landingAdapter: FeedAdapter): ProgramSeasonAdapter =
        ProgramSeasonAdapter(this, landingAdapter)

    /** The page's ads are requested again: a new correlator for the next set. */
    fun clearAdvertisements() {
        resetAdCorrelator()
    }

    /** Shows [layoutRes] over [container] until the first load ends. */
    fun showSkeletonLoadingView(container: ViewGroup?, layoutRes: Int) {
        val parent = container?.parent as? ViewGroup ?: return
        hideSkeletonLoadingView()
        skeletonView = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false).also {
            parent.addView(it)
        }
    }

    private fun hideSkeletonLoadingView() {
        skeletonView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        skeletonView = null
    }

    fun setBookmark(isBookmarked: Boolean, bookmarkInfo: BookmarkInfo) {
        // isBookmarked is the state before the tap.
        if (isBookmarked) bookmarkViewModel.unBookmark(bookmarkInfo) else bookmarkViewModel.bookmark(bookmarkInfo)
    }

    /** Opens a link outside the app. */
    fun openLink(url: String) {
        requireContext().openInBrowser(url)
    }

    fun openWebViewFragment(url: String?) {
        openUrlInWebView(url)
    }

    /** The stories of the episode's components are kept under [uuid], for swiping between them. */
    suspend fun prefetchStory(uuid: String) {
        val details = viewModel.programDetailsState.first { it.data != null }.data ?: return
        swipeStoryCache.saveComponents(details.components, uuid)
    }

    open fun showSnackBar(
        message: String,
        actionResText: Int?,
        icon: Int?,
        colorId: Int?,
        showAction: Boolean
    ) {
        val root = view ?: return
        val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
        if (showAction && actionResText != null) {
            snackbar.setAction(actionResText) { snackbar.dismiss() }
        }
        snackbar.show()
    }
}
