/*
 * Shows one audio episode, picked by the navigation argument id, as a scrolling list in a single
 * RecyclerView backed by a ConcatAdapter. The feature flag read in onViewCreated chooses the
 * layout: the newer one builds one header item through buildHeaderItems, and the older one builds
 * an episode list through buildEpisodeItems. The fragment passes playback state and info from the
 * shared media playback view model to its own view model. It also starts the podcast once when
 * details first arrive, and buttons and list items drive play, pause and stop. The programDetails,
 * pageTracked and paused fields are shared by the builders and the lifecycle callbacks, and they
 * limit page-view analytics to one event per resume.
 */
package com.zennoren.ui.main.details.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.ExtraContentBinding
import binding.FragmentAudioDetailsBinding
import app.binding.ToolbarBinding3 as ToolbarBinding
import com.zennoren.R
import com.zennoren.analytics.ListenThumbnailClick
import com.zennoren.analytics.domain.toProgramEvent
import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.Author
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.Story
import com.zennoren.model.PlaybackInfoPayload
import com.zennoren.model.Status
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.MainActivity
import com.zennoren.ui.PodcastPlaySource
import com.zennoren.ui.main.BookmarkInfo
import com.zennoren.ui.main.details.BaseProgramDetailsFragment
import com.zennoren.ui.main.details.program.ProgramDetailsAdapter
import com.zennoren.ui.main.details.program.ProgramDetailsAdapter2 as ProgramSeasonAdapter
import com.zennoren.ui.main.playback.PlaybackState
import com.zennoren.util.findFirstCompletelyVisiblePosition
import com.zennoren.util.isSdkEnabled
import com.zennoren.util.repeatOnStarted
import com.zennoren.util.scrollToPositionTop
import app.util.applyContentAdUnits
import app.util.isTablet
import app.feed.items.FeedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.story.list.FeedAdapter
import app.navigation.AudioDetailsFragmentArgs
import navigation.AudioDetailsFragmentDirections
import app.programdetails.ApplePodcastButtonItem
import app.programdetails.AudioInfoItem
import app.programdetails.EpisodeDetailsTopContentRevampItem
import app.programdetails.ProgramDetailsBriefItem
import app.programdetails.ProgramDetailsItem
import app.programdetails.ListenButtonItem as ProgramDetailsListenButton
import app.programdetails.ProgramDetailsRevampItem
import app.programdetails.ProgramDetailsTopContentItem
import app.programdetails.SpaceItem
import app.playback3.PlaybackManager

/**
 * Detail screen for a single audio episode, built on the shared program-details base fragment.
 */
open class AudioDetailsFragment :
    BaseProgramDetailsFragment<FragmentAudioDetailsBinding, AudioDetailsViewModel>() {

    val args: AudioDetailsFragmentArgs by navArgs()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Set once the user pulls to refresh, and not cleared afterwards; from then on the refresh
     * spinner follows the loading status.
     */
    private var refreshRequested = false
    /**
     * Last details given to either item builder; onStopClicked compares against its audio id and
     * onResume tracks it.
     */
    private var programDetails: ProgramDetails? = null
    /**
     * Guards trackPageView so that at most one page event is sent until onResume clears it again.
     */
    private var pageTracked: Boolean = false
    private var paused: Boolean = false

    /**
     * Makes auto-play run once per fragment instance; it is not reset in onDestroyView, so a
     * recreated view does not start playback again.
     */
    private var detailsLoaded: Boolean = false

    /**
     * Read in onViewCreated before setupViews, which uses it to pick the adapter layout.
     */
    private var useRevampLayout = false

    private val deepLinkType = DeepLinkType.AUDIO

    override fun createProgramViewModel(): AudioDetailsViewModel {
        return viewModels<AudioDetailsViewModel> { viewModelFactory }.value
    }

    override fun getViewBinding(view: View): FragmentAudioDetailsBinding {
        return FragmentAudioDetailsBinding.bind(view)
    }

    override fun getRetryViews(): Array<View?> {
        // The swipe-refresh container is the only view shown again once loading succeeds.
        return arrayOf(viewBinding?.swipeRefresh)
    }

    override fun getToolbarBinding(): ToolbarBinding? {
        return viewBinding?.toolbar
    }

    override fun getExtraContentBinding(): ExtraContentBinding? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_audio_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before setupViews, because the adapter layout depends on it.
        useRevampLayout = requireContext().isSdkEnabled(SDKConfigType.CNA_REVAMP_NEW_FEATURES)
        setupViews()
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both collectors run on the fragment's lifecycleScope rather than the view's, so they
        // keep forwarding playback changes across view recreation until the fragment is destroyed.
        lifecycleScope.launch {
            mediaPlaybackViewModel.playbackState.collect { state ->
                viewModel.onPlaybackStateChanged(state)
            }
        }

        lifecycleScope.launch {
            mediaPlaybackViewModel.playbackInfoPayloadFlow.collect { info ->
                if (info is PlaybackInfoPayload.Data) {
                    viewModel.onPlaybackInfoChanged(info.data)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clears the tracked program id before the base class tears down the view.
        viewModel.setProgramId(null)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        setPageVisible(false)
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // Clearing the guard lets each return to this screen record one new page view with the
        // details already loaded.
        pageTracked = false
        paused = false
        trackPageView(programDetails)
    }


    override fun getProgramId(): String {
        return args.id
    }

    override fun getLandingAdapter(): FeedAdapter? {
        // Finds the first child adapter of that type; the result is null when the view is gone or
        // the current layout has no such adapter.
        return getConcatAdapter()?.adapters?.firstOrNull { it is FeedAdapter } as? FeedAdapter
    }

    override fun getEpisodeAdapter(): ProgramDetailsAdapter? {
        return getConcatAdapter()?.adapters?.firstOrNull { it is ProgramDetailsAdapter } as? ProgramDetailsAdapter
    }

    override fun getSeasonAdapter(): ProgramSeasonAdapter? {
        return getConcatAdapter()?.adapters?.firstOrNull { it is ProgramSeasonAdapter } as? ProgramSeasonAdapter
    }

    override fun getPlayerContainer(): ViewGroup? {
        return viewBinding?.recyclerView
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        return viewBinding?.run { listOf(recyclerView) }
    }

    override fun onPlayClicked(details: ProgramDetails?) {
        mediaPlaybackViewModel.emitIdle()
    }

    override fun onPauseClicked(details: ProgramDetails?) {
        mediaPlaybackViewModel.emitReset()
    }

    /**
     * Starts the podcast from the given details, and also marks whether the audio differs from the
     * details stored here. For example, stored audio id "a" and incoming id "b" give audioChanged
     * = true, while matching ids give false.
     */
    override fun onStopClicked(details: ProgramDetails?) {
        details?.let {
            mediaPlaybackViewModel.playPodcast(
                it.copy(
                    audioChanged = programDetails?.audioInfo?.id != details.audioInfo?.id
                )
            )
            viewModel.setProgramId(it.id)
        }
    }

    override fun onNotifyToggled(isNotify: Boolean) {}

    override fun onFollowToggled(isFollowed: Boolean) {
        if (isFollowed) {
            mediaPlaybackViewModel.emitReset()
        } else {
            // Destructures the current details-with-settings pair and returns early when the view
            // model has no value yet.
            val (programDetails, _) = viewModel.programDetailsWithSettings.value ?: return
            programDetails?.let {
                mediaPlaybackViewModel.playPodcast(it)
                viewModel.setProgramId(it.id)
            }
        }
    }

    override fun onBookmarkToggled(isBookmarked: Boolean, bookmarkInfo: BookmarkInfo) {
        setBookmark(isBookmarked, bookmarkInfo)
    }

    override fun onShareClicked(url: String) {
        openUrl(url)
    }

    override fun onTitleClicked(url: String) {
        openLink(url)
    }

    private fun setupViews() {
        viewBinding?.let { binding ->
            binding.swipeRefresh.setOnRefreshListener {
                clearAdvertisements()
                refreshRequested = true
                viewModel.fetchProgramDetails(args.id)
            }

            // The newer layout puts the landing feed adapter first; the older layout puts the
            // episode adapter first. Both end with the default section, and the get*Adapter
            // lookups rely on these types being inside the ConcatAdapter.
            val adapter = if (useRevampLayout) {
                ConcatAdapter(createLandingAdapter(defaultSection()))
            } else {
                ConcatAdapter(
                    createEpisodeAdapter(),
                    defaultSection()
                )
            }

            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
        // The loading skeleton is shown over the swipe-refresh container until the content
        // arrives.
        showSkeletonLoadingView(viewBinding?.swipeRefresh, R.layout.loading_skeleton_grid_view)
    }

    fun observeViewModel() {
        viewBinding?.let { binding ->
            viewModel.apply {
                programStatus.observe(viewLifecycleOwner) { status ->
                    if (refreshRequested) {
                        // Before a user refresh, the spinner is never touched here, so the first
                        // load relies on the skeleton view.
                        binding.swipeRefresh.isRefreshing = status == Status.LOADING
                    }
                    // Once loading succeeds, any pending AUDIO deep link for this id goes to the
                    // hosting MainActivity, when that is the host.
                    if (status == Status.SUCCESS && activity is MainActivity) {
                        (activity as MainActivity).handleDeepLink(deepLinkType, args.id)
                    }
                    if (status == Status.SUCCESS) {
                        getRetryViews().forEach { it?.visibility = View.VISIBLE }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            mainUiViewModel.onConfigurationChangeSharedFlow.collect {
                // On a rotation (the configuration-change signal), only tablets rebuild the list.
                if (requireContext().isTablet()) {
                    refreshAdapter()
                }
            }
        }

        // Auto-play on the first delivered details. In the newer layout, when this episode is
        // already the current playback id, the action depends on the player state: PLAYING is left
        // alone, PAUSED emits idle, and STOPPED starts playback again. In every other case the
        // podcast starts with the THUMBNAIL source and the program id is stored.
        repeatOnStarted {
            viewModel.programDetailsLiveData.observe(viewLifecycleOwner) { details ->
                if (!detailsLoaded) {
                    if (requireContext().isSdkEnabled(SDKConfigType.CNA_REVAMP_NEW_FEATURES)) {
                        if (mediaPlaybackViewModel.getPlaybackId() == details.id) {
                            when (PlaybackManager.getState(details.id)) {
                                PlaybackState.PLAYING -> {}

                                PlaybackState.PAUSED -> {
                                    mediaPlaybackViewModel.emitIdle()
                                }

                                PlaybackState.STOPPED -> {
                                    mediaPlaybackViewModel.playPodcast(
                                        details,
                                        PodcastPlaySource.THUMBNAIL
                                    )
                                    viewModel.setProgramId(details.id)
                                }
                            }
                        } else {
                            mediaPlaybackViewModel.playPodcast(
                                details,
                                PodcastPlaySource.THUMBNAIL
                            )
                            viewModel.setProgramId(details.id)
                        }
                    } else {
                        mediaPlaybackViewModel.playPodcast(
                            details,
                            PodcastPlaySource.THUMBNAIL
                        )
                        viewModel.setProgramId(details.id)
                    }
                    // Set after any branch, so later emissions such as a refresh do not restart
                    // playback.
                    detailsLoaded = true
                }
            }
        }

        viewModel.playingLiveData.observe(viewLifecycleOwner) { isPlaying ->
            // Update playing state on the listen button item
            getEpisodeAdapter()?.apply {
                // The listen button is changed in place and only its own position is notified;
                // nothing happens when the episode adapter or the button is missing.
                val index = currentList.indexOfFirst { it is ProgramDetailsListenButton }
                if (index != -1) {
                    val item = currentList[index] as ProgramDetailsListenButton
                    // Skipping unchanged values avoids rebinding the row for repeated emissions of
                    // the same playing state.
                    if (item.isListening != isPlaying) {
                        item.isListening = isPlaying
                        notifyItemChanged(index)
                    }
                }
            }
        }

        // Do not forget to handle pending deep link
        navigationViewModel.pageEvents.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                // Only page events of the AUDIO deep-link type are handled here, by opening their
                // original URL in a web view.
                if (it.deepLinkType == deepLinkType) {
                    openWebViewFragment(it.originalUrl)
                }
            }
        }
    }

    fun getConcatAdapter(): ConcatAdapter? {
        return viewBinding?.recyclerView?.adapter as? ConcatAdapter
    }

    private fun refreshAdapter() {
        // Save current scroll position first
        viewBinding?.recyclerView?.let {
            // The position is read before the adapter is reattached, so the list can return to the
            // row that was fully visible.
            val position = it.findFirstCompletelyVisiblePosition()
            // Need This condition to ignore refresh adapter in Tablet if the adapter is not set yet.
            if (it.adapter != null) {
                // Reattaching the same ConcatAdapter makes the RecyclerView drop its current views
                // and bind them again for the new configuration.
                it.adapter = getConcatAdapter()
                it.scrollToPositionTop(position)
            }
        }
    }

    override fun applyAdParams(
        ads: Advertisement,
        categoryContent: String?
    ): Advertisement {
        return ads.applyContentAdUnits(categoryContent)
    }

    override fun onAuthorClicked(author: Author) {

    }

    override fun onProgramClicked(id: String) {
        openProgramDetails(id)
    }

    override fun buildEpisodeItems(
        details: ProgramDetails,
        textSize: TextSize
    ): List<ProgramDetailsItem> {
        // Items appear in this order: top content, listen button, an optional Apple Podcasts
        // button with a spacer, audio info, a spacer, and the brief.
        val programDetailsItems: MutableList<ProgramDetailsItem> = mutableListOf()

        programDetailsItems.apply {
            add(
                ProgramDetailsTopContentItem(
                    programName = details.programName,
                    title = details.title,
                    thumbnailUrl = details.thumbnailUrl
                )
            )

            // The listen button starts from the view model's current playing state; later changes
            // arrive through the playingLiveData observer.
            add(ProgramDetailsListenButton(isListening = viewModel.isPlaying()))

            val applePodcastUrl = details.audioInfo?.applePodcastUrl
            // Both null and empty URLs leave out the button and its spacer, so two rows disappear
            // together.
            if (!applePodcastUrl.isNullOrEmpty()) {
                add(
                    ApplePodcastButtonItem(
                        url = applePodcastUrl
                    )
                )
                add(SpaceItem(height = R.dimen.space_normal))
            }

            add(
                AudioInfoItem(
                    title = details.releaseDate,
                    audioUrl = details.audioInfo?.duration
                )
            )
            add(SpaceItem(height = R.dimen.space_normal))
            add(
                ProgramDetailsBriefItem(
                    brief = details.brief,
                    textSize = textSize
                )
            )
        }

        this.programDetails = details

        // Writes the follow state from the navigation arguments into the same details object,
        // which is also stored in programDetails.
        details.isProgramFollowed = args.isProgramFollowed

        // Page tracking happens here because this is the first point where the details are known;
        // the pageTracked guard stops repeat events on rebuilds.
        trackPageView(this.programDetails)

        return programDetailsItems
    }

    override fun buildHeaderItems(
        details: ProgramDetails,
        textSize: TextSize,
        episodeList: List<FeedItem>,
        bookmarks: List<String>
    ): List<ProgramDetailsRevampItem> {
        // Each call to this builder sends one thumbnail-click analytics event that carries the
        // current shared pageName.
        mixPanelViewModel.track(
            ListenThumbnailClick(
                title = details.title,
                category = details.category,
                pageName = pageName
            )
        )
        // Prefetching runs asynchronously and is skipped when the details have no uuid, so
        // building the items does not wait for it.
        lifecycleScope.launch {
            details.uuid?.let {
                prefetchStory(it)
            }
        }
        // The header's bookmark state comes from whether the given bookmark id list contains this
        // episode's uuid.
        val bookmarkEnable = bookmarks.contains(details.uuid)
        val programDetailsItems: MutableList<ProgramDetailsRevampItem> = mutableListOf()
        programDetailsItems.apply {
            add(
                EpisodeDetailsTopContentRevampItem(
                    programName = details.programName,
                    title = details.title,
                    thumbnailUrl = details.thumbnailUrl,
                    isCNA = details.isCNA938,
                    brief = details.brief,
                    textSize = textSize,
                    authors = if (details.isCNA938 && details.authors.isNotEmpty()) details.authors else emptyList(),
                    url = details.url,
                    episodeList = episodeList,
                    presenterInfo = details.audioInfoDetails?.presenterInfo,
                    episodeDuration = details.audioInfo?.duration,
                    isBookmarked = bookmarkEnable,
                    programDetails = details,
                    bookmarksList = bookmarks
                )
            )


        }

        this.programDetails = details

        trackPageView(this.programDetails)

        return programDetailsItems
    }

    /**
     * Sends at most one page event until onResume resets the guard. It needs either a pending
     * refresh while not paused, or the single-article flag from the arguments. When the details
     * are null, no event is sent and the guard stays open for a later call.
     */
    fun trackPageView(programDetails: ProgramDetails?) {
        if (pageTracked) {
            return
        }

        // For example, if the single-article flag is false and the fragment is paused, nothing is
        // tracked even though the details are present.
        if ((isPendingRefresh() && !paused) || args.isSingleArticle) {
            programDetails?.let {
                pageTracked = true
                analyticsManager.trackPage(it.toProgramEvent(site = "cna"))
            }
        }
    }

    override fun openArticle(
        storyId: String,
        url: String?,
        title: String?,
        isSingleArticle: Boolean,
        story: Story?
    ) {
        findNavController().navigate(AudioDetailsFragmentDirections.openArticleDetails(storyId))
    }

    override fun openVideoDetails(storyId: String) {
        findNavController().navigate(AudioDetailsFragmentDirections.openVideoDetails(storyId))
    }

    override fun openAudioDetails(storyId: String) {
        // pageName lives in the companion object, so this value is shared by every instance and is
        // read by the next header build for analytics.
        pageName = "Episode Details Page"

        findNavController().navigate(AudioDetailsFragmentDirections.openAudioDetails(storyId))
    }

    override fun openProgramDetails(storyId: String) {
        findNavController().navigate(AudioDetailsFragmentDirections.openProgramDetails(storyId))
    }

    override fun openWatchProgram(story: Story) {
        // Navigation happens only when the story has a landing page; otherwise the click does
        // nothing.
        story.landingPage?.let {
            findNavController().navigate(AudioDetailsFragmentDirections.openWatchProgramLanding(it))
        }
    }

    override fun openEvneBex(id: String, isDeepLinkTopic: Boolean) {
        findNavController().navigate(AudioDetailsFragmentDirections.openEvneBex(id, isDeepLinkTopic))
    }

    companion object {
        /**
         * Shared by all instances and changed only by openAudioDetails within this class.
         */
        var pageName: String = ""

        /**
         * Builds the fragment with its arguments set directly; navArgs reads the same bundle, so
         * the "id" and "isSingleArticle" keys must match the navigation argument names.
         */
        fun newInstance(storyId: String, isSingleArticle: Boolean = false): AudioDetailsFragment {
            return AudioDetailsFragment().apply {
                arguments = bundleOf(
                    "id" to storyId
                ).apply {
                    putBoolean("isSingleArticle", isSingleArticle)
                }
            }
        }
    }
}
