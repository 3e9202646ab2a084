/*
 * Shows one program's detail page as a RecyclerView backed by a ConcatAdapter, with a classic or a
 * revamped adapter setup chosen once per view by an SDK flag. The build overrides turn
 * ProgramDetails into header items for each layout and store the latest details in
 * programDetails3, which page tracking and play handling read later. Follow state lives in
 * isFollowed: it is fed by view model LiveData and follow results, and pushed into whichever
 * adapter is active through updateFollowUi. Follow taps made while logged out are saved as a
 * pending action with request code 3 and the program id, then replayed after login.
 */
package com.zennoren.ui.main.details.program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.LoggedInState
import auth.LoggedOutState
import app.binding.ProgramsDetailsBinding
import androidx.viewbinding.ViewBinding
import com.zennoren.R
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.Author
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.Season
import com.zennoren.content.model.Story
import com.zennoren.model.EventObserver
import com.zennoren.model.Status
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.DeepLinkType
import com.zennoren.ui.MainActivity
import com.zennoren.ui.PendingAction
import com.zennoren.ui.main.BookmarkInfo
import com.zennoren.ui.main.details.BaseProgramDetailsFragment
import com.zennoren.ui.main.details.audio.AudioDetailsFragment
import com.zennoren.ui.main.tab.my_feed.MyFeedViewModel
import com.zennoren.util.findFirstCompletelyVisiblePosition
import com.zennoren.util.isSdkEnabled
import com.zennoren.util.scrollToPositionTop
import app.feed.items.FeedItem
import kotlinx.coroutines.launch
import app.story.list.FeedAdapter
import app.programdetails.ProgramDetailsPresenterListingItem as PresenterListingItem
import binding.ExtraContentBinding
import programdetails.ProgramDetailsArgs
import app.programdetails.ProgramDetailsBriefItem
import app.programdetails.ProgramDetailsFollowButtonItem
import programdetails.ProgramDetailsFragmentDirections
import app.programdetails.ProgramDetailsItem
import programdetails.ProgramDetailsNavigator
import app.programdetails.ProgramDetailsRevampItem
import app.programdetails.ProgramDetailsTopContentItem
import app.programdetails.ProgramDetailsTopContentRevampItem
import app.programdetails.ProgramDetailsTopContentTabletItem
import app.programdetails.SpaceItem
import app.util.applyContentAdUnits
import app.util.isTablet
import com.zennoren.ui.main.details.program.ProgramDetailsAdapter2 as ProgramDetailsRevampAdapter

open class ProgramDetailsFragment :
  BaseProgramDetailsFragment<ProgramsDetailsBinding, ProgramDetailsViewModel>() {
  val args by navArgs<ProgramDetailsArgs>()
  private val myFeedVm by activityViewModels<MyFeedViewModel> { viewModelFactory }

  /**
   * Last details handed to a build method; null until the first build, so tracking and audio
   * comparison depend on a build having run.
   */
  private var programDetails3: ProgramDetails? = null
  /**
   * Starts false and is overwritten by followStatus and followResult; read when building header
   * items and passed on when opening audio details.
   */
  private var isFollowed = false
  /**
   * Guards trackProgramPage so one page view is sent per resume, not one per rebuild.
   */
  private var hasTrackedPage = false
  /**
   * Set in onViewCreated before setupRecycler; it decides which adapters are attached and which
   * one updateFollowUi addresses.
   */
  private var isRevampEnabled = false
  /**
   * Used both for deep link handling on success and to filter page events meant for this screen.
   */
  private var deepLinkType = DeepLinkType.OMNYSTUDIO_PROGRAMS

  /**
   * Lazy, so childFragmentManager is first touched when an author is shown, after the fragment is
   * attached.
   */
  val childNavigator by lazy { ProgramDetailsNavigator(childFragmentManager) }

  override fun createProgramViewModel(): ProgramDetailsViewModel =
    viewModels<ProgramDetailsViewModel> { viewModelFactory }.value

  override fun getProgramId(): String = args.id

  /**
   * These lookups return the first adapter of the wanted type inside the ConcatAdapter, or null
   * when the view is gone or no such adapter is attached in the current setup.
   */
  override fun getLandingAdapter(): FeedAdapter? = concatAdapter()?.adapters?.find { it is FeedAdapter } as? FeedAdapter

  override fun getEpisodeAdapter(): ProgramDetailsAdapter? = concatAdapter()?.adapters?.find { it is ProgramDetailsAdapter } as? ProgramDetailsAdapter

  override fun getSeasonAdapter(): ProgramDetailsRevampAdapter? = concatAdapter()?.adapters?.find { it is ProgramDetailsRevampAdapter } as? ProgramDetailsRevampAdapter

  override fun getRetryViews(): Array<View?> = arrayOf(viewBinding?.refreshLayout)

  override fun getViewBinding(view: View): ProgramsDetailsBinding = ProgramsDetailsBinding.bind(view)

  override fun getExtraContentBinding(): ExtraContentBinding? = null

  override fun getToolbarBinding(): ViewBinding? = viewBinding?.toolbar

  override fun applyAdParams(ads: Advertisement, url: String?): Advertisement = ads.applyContentAdUnits(url)

  /**
   * Stores the details and tries to track the page before building, because trackProgramPage needs
   * programDetails3. On phones each section is its own item; for example a CNA938 program with two
   * authors yields top content, space, brief, space, presenter listing, five items in all.
   */
  override fun buildEpisodeItems(
    programDetails: ProgramDetails,
    textSize: TextSize
  ): MutableList<ProgramDetailsItem> {
    val items = mutableListOf<ProgramDetailsItem>()
    programDetails3 = programDetails

    // track cna page when necessary data are ready
    trackProgramPage()

    // Tablets fold title, follow state, brief and presenters into a single item.
    if (!requireContext().isTablet) {
      items.add(
        ProgramDetailsTopContentItem(
          null,
          title = programDetails.title,
          thumbnailUrl = programDetails.thumbnailUrl
        )
      )

      // The follow button and its spacer are left out for CNA938 programs.
      if (!programDetails.isCNA938) {
        items.add(SpaceItem(R.dimen.space_normal))
        items.add(
          ProgramDetailsFollowButtonItem(
            isFollowed = isFollowed
          )
        )
      }

      items.add(SpaceItem(R.dimen.space_normal))
      items.add(
        ProgramDetailsBriefItem(
          brief = programDetails.brief,
          textSize = textSize
        )
      )

      if (programDetails.isCNA938 && programDetails.authors.isNotEmpty()) {
        items.add(SpaceItem(R.dimen.space_normal))
        items.add(PresenterListingItem(authors = programDetails.authors))
      }
    } else {
      // Authors are passed only for CNA938 programs that have some; all others get an empty list.
      items.add(
        ProgramDetailsTopContentTabletItem(
          null,
          title = programDetails.title,
          thumbnailUrl = programDetails.thumbnailUrl,
          isCNA = programDetails.isCNA938,
          isFollowed = isFollowed,
          brief = programDetails.brief,
          textSize = textSize,
          authors = if (programDetails.isCNA938 && programDetails.authors.isNotEmpty()) programDetails.authors else listOf()
        )
      )
    }

    return items
  }

  override fun buildHeaderItems(
    programDetails: ProgramDetails,
    textSize: TextSize,
    episodes: List<FeedItem>,
    bookmarks: List<String>
  ): MutableList<ProgramDetailsRevampItem> {
    val items = mutableListOf<ProgramDetailsRevampItem>()
    programDetails3 = programDetails

    // The prefetch runs in the fragment lifecycle scope and is not awaited, so the header items
    // return at once; nothing is prefetched when uuid is null.
    lifecycleScope.launch {
      programDetails.uuid?.let {
        prefetchStory(it)
      }
    }

    // track cna page when necessary data are ready
    trackProgramPage()

    items.add(
      ProgramDetailsTopContentRevampItem(
        null,
        title = programDetails.title,
        thumbnailUrl = programDetails.thumbnailUrl,
        imageUrl1x1 = programDetails.imageUrl1x1,
        isCNA = programDetails.isCNA938,
        isFollowed = isFollowed,
        brief = programDetails.brief,
        textSize = textSize,
        authors = if (programDetails.isCNA938 && programDetails.authors.isNotEmpty()) programDetails.authors else listOf(),
        url = programDetails.url,
        episodeList = episodes,
        presenterInfo = programDetails.audioInfoDetails?.presenterInfo,
      )
    )

    return items
  }

  /**
   * The follow UI is driven by the followStatus and followResult observers instead.
   */
  override fun onFollowToggled(isFollowed: Boolean) = Unit

  fun configBookmarkButton(
    headerView: View?,
    subTitle: String?,
    title: String?,
    brand: String?,
    sectionIds: List<String>?,
    storyId: Int?
  ) {
    headerView?.isVisible = false
  }

  override fun onTitleClicked(url: String) = Unit

  override fun onBookmarkToggled(value: Boolean, bookmarkInfo: BookmarkInfo) = Unit

  override fun openEvneBex(id: String, isAudioOnly: Boolean) {
    ProgramDetailsFragmentDirections.openEvneBex(id, isAudioOnly)
      .apply { findNavController().navigate(this) }
  }

  override fun openArticle(
    storyId: String,
    category: String?,
    brand: String?,
    isCovid19ArticleOnly: Boolean,
    story: Story?
  ) {
    ProgramDetailsFragmentDirections.openArticleDetails(storyId).apply { findNavController().navigate(this) }
  }

  override fun openProgramDetails(storyId: String) {
    ProgramDetailsFragmentDirections.openProgramDetails(storyId).apply { findNavController().navigate(this) }
  }

  override fun openAudioDetails(storyId: String) {
    // Sets the shared page name on AudioDetailsFragment's companion before navigating, together
    // with the current follow flag.
    AudioDetailsFragment.pageName = "Podcast Details"
    ProgramDetailsFragmentDirections.openAudioDetails(storyId).setIsProgramFollowed(isFollowed)
      .apply { findNavController().navigate(this) }
  }

  override fun onEpisodeDetailClick(episode: Season.EpisodeDetail) {
    // Episodes with a null id do nothing.
    episode.id?.let { openAudioDetails(it) }
  }

  override fun openVideoDetails(storyId: String) {
    ProgramDetailsFragmentDirections.openVideoDetails(storyId)
      .apply { findNavController().navigate(this) }
  }

  override fun openWatchProgram(story: Story) {
    // Stories without a landing page are ignored; no fallback navigation happens.
    if (story.landingPage != null) {
      val direction = ProgramDetailsFragmentDirections.openWatchProgramLanding(story.id)
      findNavController().navigate(direction)
    }
  }

  override fun onProgramClicked(id: String) {
  }

  override fun onAuthorClicked(author: Author) {
    childNavigator.showAuthor(author)
  }

  override fun onShareClicked(url: String) {
    openLink(url)
  }

  override fun onPauseClicked(programDetails: ProgramDetails?) {
    mediaPlaybackViewModel.pausePlayback()
  }

  override fun onStopClicked(programDetails: ProgramDetails?) {
    mediaPlaybackViewModel.hidePlayer()
  }

  override fun onPlayClicked(programDetails: ProgramDetails?) {
    if (programDetails == null) return
    // True when the clicked program's audio id differs from the last built one, e.g. stored "a"
    // and clicked "b" gives true, and a null programDetails3 against a clicked id also gives true.
    // The flag travels on a copy handed to playback.
    val hasNewAudio = programDetails3?.audioInfo?.id != programDetails.audioInfo?.id

    mediaPlaybackViewModel.playPodcast(
      programDetails.copy(audioChanged = hasNewAudio)
    )
  }

  /**
   * The flag is the current state, so true means the program is followed and the tap unfollows.
   */
  override fun onNotifyToggled(isNotifiedEnabled: Boolean) {
    if (isLoggedIn) {
      if (isNotifiedEnabled) {
        viewModel.unfollow()
      } else {
        viewModel.follow()
      }
    } else {
      // Logged-out users get a pending action keyed by this program id; the actionEvents and auth
      // observers later match it and call follow.
      setPendingAction(PendingAction(
        requestCode = 3,
        data = bundleOf("ARTICLE_ID" to args.id)
      ))
    }
  }

  override fun getRecyclerViews(): List<RecyclerView>? {
    return viewBinding?.run {
      listOf(programsList)
    }
  }

  override fun getPlayerContainer(): ViewGroup? {
    return viewBinding?.programsList
  }

  override fun onResume() {
    super.onResume()
    // Resetting here lets every return to the screen send a page view; if details are not loaded
    // yet, the next build call sends it instead.
    hasTrackedPage = false
    trackProgramPage()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_program_details, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Must run before setupRecycler, which picks adapters from this flag.
    isRevampEnabled = requireContext().isSdkEnabled(SDKConfigType.CNA_REVAMP_NEW_FEATURES)
    setupRecycler()
    observeViewModel()
  }

  private fun setupRecycler() {
    viewBinding?.run {
      refreshLayout.setOnRefreshListener {
        requestRefresh()
      }

      // The revamp layout hosts only the landing adapter, with the default section passed in; the
      // classic layout puts the episode adapter first and the default section after it.
      val episodeAdapter = if (isRevampEnabled) createLandingAdapter(defaultSection()) else createEpisodeAdapter()
      programsList.adapter = if (isRevampEnabled) {
        ConcatAdapter(episodeAdapter)
      } else {
        ConcatAdapter(episodeAdapter, defaultSection())
      }
      programsList.layoutManager = LinearLayoutManager(requireContext())
    }
  }

  private fun requestRefresh() {
    // Ads are cleared before refetching so stale units are not reused on the refreshed list.
    clearAdvertisements()
    viewModel.fetchProgramDetails(args.id)
  }

  private fun observeViewModel() {
    viewBinding?.run {
      viewModel.programStatus.observe(viewLifecycleOwner) {
        // The refresh spinner shows only while loading and stops on success or error.
        refreshLayout.isRefreshing = (it == Status.LOADING)
        // Deep link handling runs on every success emission, but only when hosted by MainActivity.
        if (it == Status.SUCCESS && activity is MainActivity) {
          (activity as MainActivity).handleDeepLink(deepLinkType, args.id)
        }
        if (it == Status.SUCCESS) {
          getRetryViews().forEach { view -> view?.visibility = View.VISIBLE }
        }
      }

      viewModel.followStatus.observe(viewLifecycleOwner) { isFollowing ->
        this@ProgramDetailsFragment.isFollowed = isFollowing
        updateFollowUi(isFollowing)
      }

      // Each event pairs the request with a success flag. On success the feed view model is told
      // that followings changed and local state flips; on failure only a generic snackbar appears
      // and isFollowed stays as it was.
      viewModel.followResult.observe(viewLifecycleOwner, EventObserver {
        val postRequest = it.first
        val postResult = it.second

        if (postResult) {
          myFeedVm.onTopicFollowingChanged()

          when (postRequest) {
            ProgramDetailsViewModel.FollowRequest.FOLLOW -> {
              this@ProgramDetailsFragment.isFollowed = true
              updateFollowUi(true)
            }

            ProgramDetailsViewModel.FollowRequest.UNFOLLOW -> {
              this@ProgramDetailsFragment.isFollowed = false
              updateFollowUi(false)
            }
          }
        } else {
          showSnackBar(requireContext().getString(R.string.general_error_message), null, null, null, false)
        }
      })

      // The event is peeked first so actions for other request codes or programs stay unconsumed;
      // getContentIfNotHandled then makes sure follow runs once for a matching result code 1.
      navigationViewModel.actionEvents.observe(viewLifecycleOwner) { event ->
        val pendingAction = event.peekContent()
        if (pendingAction.requestCode == 3 &&
          pendingAction.resultCode == 1
        ) {
          val data = pendingAction.data
          if (data?.getString("ARTICLE_ID") == getProgramId()) {
            event.getContentIfNotHandled()?.let {
              this@ProgramDetailsFragment.viewModel.follow()
            }
          }
        }
      }

      navigationViewModel.pageEvents.observe(viewLifecycleOwner) { event ->
        if (event?.deepLinkType == deepLinkType)
          openWebViewFragment(event.originalUrl)
      }

      // On login, bookmarks are enabled and a stored follow request for this program is replayed;
      // the stored action is cleared once logged in, whatever its request code.
      authViewModel.getUserState().observe(viewLifecycleOwner) { authState ->
        when (authState) {
          is LoggedInState -> {
            bookmarkEnabled = true

            pendingActionField?.run {
              if(requestCode == 3) {
                val data = this.data
                if(data?.getString("ARTICLE_ID") == getProgramId()){
                  this@ProgramDetailsFragment.viewModel.follow()
                }
              }
              pendingActionField = null
            }
          }
          LoggedOutState ->  bookmarkEnabled = false
          else -> Unit
        }
      }
    }
    // Collected in the view lifecycle scope so collection stops with the view; only tablets
    // rebind, since their combined header item depends on layout.
    viewLifecycleOwner.lifecycleScope.launch {
      mainUiViewModel.onConfigurationChangeSharedFlow.collect {
        if (requireContext().isTablet) {
          rebindAdapter()
        }
      }
    }
  }

  /**
   * Reassigning the same ConcatAdapter makes the RecyclerView recreate its views for the new
   * configuration; the first fully visible position, or 0 if none, is restored afterwards.
   */
  private    fun rebindAdapter() {
    val currentPosition = viewBinding?.programsList?.findFirstCompletelyVisiblePosition() ?: 0
    viewBinding?.run {
      if (programsList.adapter != null) {
        programsList.adapter = concatAdapter()
        programsList.scrollToPositionTop(currentPosition)
      }
    }
  }

  /**
   * Sends the page view only when programDetails3 has a url and resolveBrandUrl returns one; the
   * flag is set only after tracking, so earlier calls without data are retried later.
   */
  fun trackProgramPage() {
    if (!hasTrackedPage) {
      programDetails3?.url?.let { resolveBrandUrl(it, "cna") }?.also { url ->
        analyticsManager.trackPage(SectionEvent("", "", null, url, "cna", LinkedHashMap()))
        hasTrackedPage = true
      }
    }
  }

  private fun concatAdapter(): ConcatAdapter? = viewBinding?.programsList?.adapter as? ConcatAdapter

  /**
   * Revamp mode updates the season adapter and classic mode the episode adapter; nothing happens
   * if that adapter is not attached.
   */
  fun updateFollowUi(isSubscribed: Boolean) {
    if (isRevampEnabled) {
      getSeasonAdapter()?.updatePlaybackState(isSubscribed)
    } else {
      getEpisodeAdapter()?.updateOptionalItem(isSubscribed)
    }
  }
}
