/*
 * Shows one programme's details screen. In onCreate it reads "tid" from the arguments and asks the
 * activity-scoped DetailsViewModel to fetch the details; the flows and LiveData observed in
 * onViewCreated then render the results. Details that have seasons trigger a season-episode fetch,
 * show season and episode totals, and reveal a watch button; details without seasons trigger a
 * single-episode fetch instead. Continue-watching data, once stored, changes the watch button's
 * text and click target. API errors and network loss share one warning dialog whose callbacks
 * retry the fetch or exit, and page views go through the view model only after a uuid is known.
 */
package com.zennoren.cna.screen.details

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.dialog.CommonDialogClickInterface
import com.app.cna.common.dialog.CommonWarningDialog
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.setHtmlText
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.common.utils.Utils
import com.app.cna.common.utils.autoCleared
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.R
import com.zennoren.cna.databinding.FragmentDetailsBinding
import com.zennoren.cna.interfaces.AppRouter
import com.zennoren.cna.screen.details.dialog.MoreDetailsDialog
import com.zennoren.cna.screen.details.domain.entities.DetailsResponse
import com.zennoren.cna.screen.details.domain.entities.Result
import com.zennoren.cna.screen.details.domain.entities.SeasonEpisodeResponse
import com.zennoren.cna.screen.details.interfaces.FragmentChange
import com.zennoren.cna.screen.details.viewmodel.DetailsViewModel
import com.zennoren.cna.screen.home.domain.entities.ContinueWatchingData
import com.zennoren.cna.util.AnalyticsUtil
import com.zennoren.cna.util.ImageUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.app.cna.common.utils.CommonConstants.CommonWarning

/**
 * Handles the back key on its focusable views by finishing the activity, and receives the accept
 * and reject callbacks of the warning dialogs it shows.
 */
@AndroidEntryPoint
class DetailsFragment : Hilt_DetailsFragment(), View.OnKeyListener, CommonDialogClickInterface {

    /**
     * Used by the watch click handler to launch the player.
     */
    @Inject
    lateinit var appRouter: AppRouter

    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics
    /**
     * Assigned in onCreateView and read from view callbacks and from observers bound to
     * viewLifecycleOwner.
     */
    private var binding: FragmentDetailsBinding by autoCleared()
    /**
     * Set in onAttach when the activity implements FragmentChange and cleared in onDetach; while
     * it is null, opening the season-episode screen does nothing.
     */
    private var fragmentChange: FragmentChange? = null
    /**
     * A single slot shared by the API-fail and network-loss dialogs; each show first hides a
     * visible dialog and then replaces the reference.
     */
    private var mCommonWarningDialog: CommonWarningDialog? = null
    /**
     * Scoped to the hosting activity, so detailsResponse and selectedSeason written here live on
     * the activity's ViewModel rather than on this fragment.
     */
    private val detailsViewModel by activityViewModels<DetailsViewModel>()
    /**
     * First entry of the continue-watching list. When it is non-null, the watch button plays this
     * item from its playhead instead of episodeResponse.
     */
    private var continueWatchingData: ContinueWatchingData? = null

    /**
     * First result of the season-episode or single-episode fetch; the watch button plays it when
     * there is no continue-watching entry.
     */
    private var episodeResponse: Result? = null
    /**
     * Season total computed in setDetailsData, then passed as a string to SeasonEpisodeFragment.
     */
    var season = 0
    private var episode = 0
    /**
     * Page path sent with each page view. It comes from the content URL with the site origin
     * removed, or is "/technical-issue" once an error dialog has been shown.
     */
    private var adobeAnalyticPath = ""
    /**
     * Makes setSpannableText alternate: the first call truncates the text and shows More, the next
     * call hides More and keeps the current text.
     */
    private var isMoreAdded = false
    private lateinit var loader: ProgressBar
    var description = ""
    /**
     * Taken from the details response. While it stays empty, adobeAnalytics() sends nothing.
     */
    private var adobeUUID = ""

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle): DetailsFragment {
            val fragment = DetailsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Without "tid" no fetch starts and programmeId stays empty, which also stops reTryApi
            // from refetching.
            this@DetailsFragment.arguments?.getString("tid")?.let { programmeId ->
                this@DetailsFragment.programmeId = programmeId
                detailsViewModel.getDetailsApis(programmeId)
            }
        }

        // Resends the page view when a result arrives whose "bundleKey" equals "executeBackPress".
        // Unlike adobeAnalytics(), this call does not check that the uuid is non-empty.
        setFragmentResultListener("backPressDetailFragment") { _, bundle ->
            if ("executeBackPress" == bundle.getString("bundleKey", "Not Found")) {
                detailsViewModel.adobeAnalytics(adobeAnalyticPath, adobeUUID)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewWatchEpisode.setOnFocusChangeListener { view1, hasFocus ->
            setWatchButtonFocusableState(view1, hasFocus)
        }
        loader = binding.commonLoader.progressBarView
        // The container takes key events so back works before any button is shown. Both data paths
        // later remove this once the watch button gets focus, whose own key listener handles back.
        binding.layoutDetailsFragment.isFocusable = true
        binding.layoutDetailsFragment.setOnKeyListener(this)
        observeDetailsData()
        setOnClickListener()
        binding.viewWatchEpisode.setOnKeyListener(this)
        binding.btnSeasonEpisode.setOnKeyListener(this)
        binding.tvMore.setOnKeyListener(this)
        CommonAnalyticUtils.fireBeaconInHomeScreen = true
    }

    private fun observeDetailsData() {
        // Loading shows the loader and Error hides it and opens the API-fail dialog. On Success
        // the uuid is stored before setDetailsData runs, so the page views sent inside
        // setDetailsData already have it.
        detailsViewModel.detailsDataFlow.onEach { apiResponse ->
            when (apiResponse) {
                is ApiResponseStatus.Error -> {
                    Utils.hideLoader(loader)
                    showApiFailDialog()
                }

                is ApiResponseStatus.Loading -> {
                    Utils.showLoader(loader)
                }

                is ApiResponseStatus.Success -> {
                    Utils.hideLoader(loader)
                    apiResponse.responseValue?.uuid?.let {
                        adobeUUID = it
                        CommonAnalyticUtils.detailsScreenUUID = adobeUUID
                    }
                    setDetailsData(apiResponse.responseValue)
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Available closes the warning dialog, Unavailable opens the network-loss dialog, and
        // Checking asks the view model to check the network again.
        detailsViewModel.networkStatus.observe(viewLifecycleOwner) {
            when (it) {
                NetworkStatus.Available -> {
                    hideCommonDialog()
                }
                NetworkStatus.Unavailable -> {
                    Logger.d("DetailsFragment", "showing network loss dialogue")
                    showNetworkLossDialog()
                }
                NetworkStatus.Checking -> {
                    detailsViewModel.checkNetwork()
                }
            }
        }
        // Holds episodes of the first season, requested by setDetailsData. Only Success changes
        // state.
        detailsViewModel.seasonEpisodeDataFlow.onEach { apiResponse ->
            when (apiResponse) {
                is ApiResponseStatus.Error -> {
                    Logger.i("DetailsFragment", " seasonEpisodeDataFlow Error ${apiResponse.message}")
                    showApiFailDialog()
                }

                is ApiResponseStatus.Loading -> {
                    Logger.i("DetailsFragment", " seasonEpisodeDataFlow Error ${apiResponse.string}")
                }

                is ApiResponseStatus.Success -> {
                    // Takes the first result; a null or empty list leaves episodeResponse null.
                    val seasonEpisodeResponse = apiResponse.responseValue as SeasonEpisodeResponse?
                    episodeResponse = seasonEpisodeResponse?.results?.getOrNull(0)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The beacon uses adobeAnalyticPath as it stands when the response arrives, so a path
        // change made in between is what gets reported.
        detailsViewModel.adobeAnalyticDataFlow.observe(viewLifecycleOwner) { apiResponse ->
            when (apiResponse) {
                is ApiResponseStatus.Error -> {
                    val error = apiResponse.message
                    Logger.d("DetailsFragment", "Error : $error")
                }

                is ApiResponseStatus.Loading -> {
                    Logger.d("DetailsFragment", "Loading ${apiResponse.string}")
                }

                is ApiResponseStatus.Success -> {
                    val response = apiResponse.responseValue as AnalyticsPageViewResponse?
                    response?.let {
                        AnalyticsUtil.AdobeAnalytics.fireBeacon(
                            response,
                            adobeAnalyticPath,
                            adobeAnalytics,
                            "page_analytics", adobeUUID
                        )
                    }
                }
            }
        }
        // Both helpers are registered after the observers above, on the same view lifecycle.
        observeContinueWatchingData()
        observeSingleEpisodeData()
    }

    private fun observeSingleEpisodeData() {
        // Handles programmes without seasons. Success stores the first result, hides the season
        // and episode text, sets the analytics path from the episode URL and sends a page view.
        detailsViewModel.singleSeasonEpisodeDataFlow.onEach {
            when (it) {
                is ApiResponseStatus.Error -> {
                    Logger.d("DetailsFragment", "singleSeasonEpisodeDataFlow Error ${it.message}")
                    showApiFailDialog()
                }

                is ApiResponseStatus.Loading -> {
                    Logger.d("DetailsFragment", "singleSeasonEpisodeDataFlow Loading")
                }

                is ApiResponseStatus.Success -> {
                    val seasonEpisodeResponse = it.responseValue as SeasonEpisodeResponse?
                    episodeResponse = seasonEpisodeResponse?.results?.getOrNull(0)
                    binding.tvEpisodeSeasons.gone()
                    // When url is null, the safe call gives null and toString() turns it into the
                    // string "null".
                    adobeAnalyticPath = episodeResponse?.url?.
                    removePrefix("https://www.newsportal.example").toString()
                    adobeAnalytics()
                    // True only when the first result exists and has a non-empty id. Otherwise the
                    // whole watch group is hidden.
                    val isMoreThanOneEpisode = !episodeResponse?.id.isNullOrEmpty()
                    if (isMoreThanOneEpisode) {
                        binding.layoutDetailsFragment.isFocusable = false
                        binding.layoutDetailsFragment.setOnKeyListener(null)
                        if (continueWatchingData != null) {
                            handleWatchButonForCW()
                        } else {
                            binding.textWatch.text = getString(R.string.watch_text)
                        }
                        binding.watchEpisodeGroup.visible()
                        binding.viewWatchEpisode.requestFocus()
                    } else binding.watchEpisodeGroup.gone()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeContinueWatchingData() {
        // On Success it calls getDetailsResponse with the current programmeId, then keeps the
        // list's first entry. An empty list leaves continueWatchingData unchanged, and a value
        // that is not an ArrayList makes the cast throw.
        detailsViewModel.continueWatchingLiveData.observe(viewLifecycleOwner, Observer { apiResponse ->
            when (apiResponse) {
                is ApiResponseStatus.Error -> {
                    showApiFailDialog()
                }
                is ApiResponseStatus.Loading -> {
                    Logger.d(this::class.java.simpleName, "observeContinueWatchingData: Loading = Loading")
                }

                is ApiResponseStatus.Success -> {
                    detailsViewModel.getDetailsResponse(programmeId)

                    @Suppress("UNCHECKED_CAST")
                    val continueWatchingData = apiResponse.responseValue as ArrayList<ContinueWatchingData>
                    if (continueWatchingData.isNotEmpty()) {
                        this.continueWatchingData = continueWatchingData[0]

                    }
                }
            }
        })
    }

    /**
     * Stores the response on the view model, where the season button and More click handlers read
     * it. With seasons present, it moves focus from the container to the watch button, requests
     * the first season's episodes, and sends a page view for the details URL.
     */
    private fun setDetailsData(detailsResponse: DetailsResponse?) {
        detailsViewModel.detailsResponse = detailsResponse

        if (!detailsResponse?.seasons.isNullOrEmpty()){
            binding.layoutDetailsFragment.isFocusable = false
            binding.layoutDetailsFragment.setOnKeyListener(null)
            val tid = detailsResponse?.tid
            val seasonId = detailsResponse?.seasons?.get(0)?.id
            if (tid != null && seasonId != null){
                detailsViewModel.getSeasonEpisodeData(tid, seasonId, 0)
            }
            binding.watchEpisodeGroup.visible()
            binding.btnSeasonEpisode.visible()
            binding.viewWatchEpisode.requestFocus()

            adobeAnalyticPath = detailsResponse?.url?.
            removePrefix("https://www.newsportal.example").toString()

            CommonAnalyticUtils.detailsScreenPath = adobeAnalyticPath
            adobeAnalytics()
        }
        else {
            // Without seasons, every watch view is hidden here. observeSingleEpisodeData may show
            // the group again later.
            binding.viewWatchEpisode.gone()
            binding.textWatch.gone()
            binding.ivPlayWatchEpisode.gone()
            binding.btnSeasonEpisode.gone()
        }
        // Image and title are set whether or not seasons exist.
        ImageUtils.loadImage(binding.ivDetailsBackground, detailsResponse?.image?.mediaImage)
        detailsResponse?.title?.let { binding.tvTitle.setHtmlText(it) }
        // season counts the seasons and episode adds up episodeCount, taking null as 1. For
        // example, counts 3 and null give season 2 and episode 4.
        if (!detailsResponse?.seasons.isNullOrEmpty()) {
            val selectedSeason = detailsResponse?.seasons?.get(0)
            detailsViewModel.selectedSeason = selectedSeason
            season = 0
            episode = 0
            detailsResponse?.seasons?.forEach {
                season++
                episode += it.episodeCount ?: 1
            }
            setSeasonAndEpisodeText()
            // With continue-watching data, the resume text is chosen and the browse button keeps
            // the visibility it got above.
            if (continueWatchingData != null) {
                handleWatchButonForCW()
            } else {
                // A single season with a single episode hides the browse button and shows plain
                // watch text. Any larger total shows "latest episode" text and the button.
                if (season <= 1 && episode <= 1) {
                    binding.btnSeasonEpisode.gone()
                    binding.textWatch.setText(R.string.watch_text)
                } else {
                    binding.textWatch.setText(R.string.watch_latest_episode)
                    binding.btnSeasonEpisode.visible()
                }
            }
        } else {
            detailsResponse?.tid?.let {
                // The single-episode result is handled in observeSingleEpisodeData.
                detailsViewModel.getSingleSeasonEpisodeData(it)
            }
        }

        detailsResponse?.description?.let { binding.tvDescriptionDetails.setHtmlText(it) }
        // setSpannableText reads lineCount and layout, which a TextView fills only after layout.
        // The short delay lets the description set above be measured first.
        lifecycleScope.launch {
            delay(20L)
            if (detailsResponse?.description != null && detailsResponse?.title != null) {
                addMoreDescriptionText(binding.tvDescriptionDetails, "...")
            }
        }
    }

    /**
     * Chooses among singular and plural format strings. For example, season 2 and episode 1 use
     * get_seasons_episode, and an episode total of 0 falls through to the last case.
     */
    private fun setSeasonAndEpisodeText() {
        if (season == 1 && episode == 1) {
            binding.tvEpisodeSeasons.text =
                resources.getString(
                    R.string.get_season_episode,
                    "$season",
                    "$episode",
                )
        } else if (season == 1 && episode > 1) {
            binding.tvEpisodeSeasons.text =
                resources.getString(R.string.get_season_episodes, "$season", "$episode")
        } else if (season > 1 && episode == 1) {
            binding.tvEpisodeSeasons.text =
                resources.getString(R.string.get_seasons_episode, "$season", "$episode")
        } else {
            binding.tvEpisodeSeasons.text =
                resources.getString(R.string.get_seasons_episodes, "$season", "$episode")
        }
    }

    /**
     * Changes the text only when the continue-watching item belongs to this programme. It shows
     * resume with season and episode when both numbers are present, and plain resume otherwise.
     */
    private fun handleWatchButonForCW() {
        if (continueWatchingData?.programme?.id == programmeId) {
            if (!continueWatchingData?.seasonNumber.isNullOrEmpty()
                && !continueWatchingData?.episodeNumber.isNullOrEmpty()) {
                binding.textWatch.text =
                    getString(
                        R.string.season_number_text,
                        getString(R.string.resume_text),
                        continueWatchingData?.seasonNumber,
                        continueWatchingData?.episodeNumber
                    )
            } else {
                binding.textWatch.text = getString(R.string.resume_text)
            }
        }
    }

    private fun setOnClickListener() {
        // With a continue-watching entry, it plays that item's nid from playheadSeconds; otherwise
        // it plays episodeResponse from the start.
        binding.viewWatchEpisode.setOnClickListener {
            if (continueWatchingData!= null){
                val data = com.app.cna.player.entities.Data(
                    continueWatchingData?.nid?.toInt(),
                    continueWatchingData?.video?.duration,
                    "detailspage",
                    continueWatchingData?.uuid, true)
                appRouter.moveToPlayer(data,requireContext(),"com.zennoren",continueWatchingData?.playheadSeconds)
            }
            else {
                val data = com.app.cna.player.entities.Data(
                    episodeResponse?.id?.toInt(),
                    episodeResponse?.duration,
                    "detailspage",
                    episodeResponse?.uuid, true)
                appRouter.moveToPlayer(data,requireContext(),"com.zennoren")
            }
        }
        // Does nothing until details have loaded. It flags the back-press flow, then opens
        // SeasonEpisodeFragment with the first season's id and the computed totals.
        binding.btnSeasonEpisode.setOnClickListener {
            detailsViewModel.detailsResponse?.let {
                CommonAnalyticUtils.backPressDetailsScreen = true
                openSeasonEpisodeFragment(
                    SeasonEpisodeFragment.newInstance(
                        it.tid, it.seasons?.get(0)?.id,
                        it.title, season.toString(), episode.toString()
                    )
                )
            }
        }
        // Opens MoreDetailsDialog in the activity's fragment manager, and only when both title and
        // description are non-null.
        binding.tvMore.setOnClickListener {

            detailsViewModel.detailsResponse?.let {
                it.title?.let { title ->
                    it.description?.let { description ->
                        with(com.zennoren.cna.util.Utils) {
                            showDialogFragment(
                                MoreDetailsDialog.create(), description, title, this@DetailsFragment.tag
                                , requireActivity().supportFragmentManager
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Set from "tid" in onCreate. It is compared with the continue-watching programme id and
     * reused by reTryApi.
     */
    private var programmeId: String = ""

    /**
     * Sets the watch button's text and icon colour for its focus state.
     */
    private fun setWatchButtonFocusableState(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.textWatch.setTextColor(
                ContextCompat.getColor(
                    view.context, R.color.black
                )
            )
            com.zennoren.cna.util.Utils.setIconTintColor(
                view.context,
                R.color.black, binding.ivPlayWatchEpisode
            )
        } else {
            binding.textWatch.setTextColor(
                ContextCompat.getColor(
                    view.context, R.color.white
                )
            )
            com.zennoren.cna.util.Utils.setIconTintColor(view.context, R.color.white
                , binding.ivPlayWatchEpisode)
        }
    }

    /**
     * Saves the untruncated text in the view's tag on the first call only, then truncates to four
     * lines with the given suffix.
     */
    fun addMoreDescriptionText(tv: TextView, str: String) {
        if (tv.tag == null) {
            tv.tag = tv.text
        }
        setSpannableText(tv, 4, str, false)
    }

    /**
     * Does nothing below maxLine lines. Otherwise it cuts at lineEnd − suffix length + 2 and
     * appends the suffix. For example, a line end of 200 with "..." keeps 199 characters.
     */
    private fun setSpannableText(tv: TextView, maxLine: Int, viewMoreText: String, hasFocus: Boolean) {
        if (maxLine > 0 && tv.lineCount >= maxLine) {
            val lineEndIndex = tv.layout.getLineEnd(maxLine - 1)
            val expandText: String
            if (!isMoreAdded) {
                val text: CharSequence = tv.text.subSequence(0, lineEndIndex - viewMoreText.length + 2)
                expandText = text.toString() + viewMoreText

                binding.tvMore.visible()
                isMoreAdded = true
            } else {
                binding.tvMore.gone()
                expandText = tv.text.toString()

            }
            tv.text = expandText
            // The plain result is parsed again as compact HTML, and getSpannableText then styles
            // the suffix.
            val spannable = HtmlCompat.fromHtml(tv.text.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
            tv.setText(
                Utils.getSpannableText(spannable, viewMoreText, hasFocus, requireContext()),
                TextView.BufferType.SPANNABLE
            )

        }

    }

    private fun openSeasonEpisodeFragment(fragment: Fragment) {
        // Delegates to the activity under the tag "seasonEpisode"; it does nothing while
        // fragmentChange is null.
        fragmentChange?.openFragment(fragment, "seasonEpisode")
    }

    /**
     * Only a back key-down is consumed, by finishing the activity. Back key-up and every other key
     * return false, so default handling continues.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {

                    requireActivity().finish()
                    return true
                }

            }
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the activity does not implement FragmentChange, the exception is logged and
            // fragmentChange stays null.
            fragmentChange = requireActivity() as FragmentChange
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        fragmentChange = null
    }

    private fun hideCommonDialog() {
        Utils.hideCommonDialog(mCommonWarningDialog)
    }

    private fun showCommonDialog(mCommonWarningDialog: CommonWarningDialog) {
        // Shows the dialog in the child fragment manager only while the fragment is added.
        if (isVisible || isAdded) {
            Utils.showCommonDialog(childFragmentManager, mCommonWarningDialog)
        }
    }
    /**
     * Hides any visible dialog, then shows a new API-fail dialog. It also switches the analytics
     * path to "/technical-issue" and sends that page view.
     */
    private fun showApiFailDialog() {
        if (mCommonWarningDialog != null && mCommonWarningDialog!!.isVisible) {
            hideCommonDialog()
        }
        mCommonWarningDialog =
            Utils.createCommonWarningDialog(
                this,
                CommonWarning.API_FAIL_WITH_CANCEL,
                requireContext()
            )
        showCommonDialog(mCommonWarningDialog!!)
        adobeAnalyticPath = "/technical-issue"
        adobeAnalytics()
    }

    /**
     * Same sequence as showApiFailDialog, but with the NETWORK_LOSS code, whose rejection exits
     * the app.
     */
    private fun showNetworkLossDialog() {

        if (mCommonWarningDialog != null && mCommonWarningDialog!!.isVisible) {
            hideCommonDialog()
        }
        mCommonWarningDialog =
            Utils.createCommonWarningDialog(
                this,
                CommonWarning.NETWORK_LOSS,
                requireContext()
            )
        showCommonDialog(mCommonWarningDialog!!)
        adobeAnalyticPath = "/technical-issue"
        adobeAnalytics()
    }

    /**
     * Refetches only when the network is available and the dialog is still showing. It hides the
     * dialog first and skips the fetch while programmeId is empty.
     */
    private fun reTryApi() {
        if (Utils.isNetworkAvailable(context)) {
            if (Utils.commonDialogIsVisible(mCommonWarningDialog)) {
                hideCommonDialog()
                if (programmeId.isNotEmpty()) detailsViewModel.getDetailsApis(programmeId)
            }
        }
    }

    /**
     * Only the API-fail dialog's accept retries; other codes are ignored.
     */
    override fun onAccepted(dialogCode: Int?) {
        if ( dialogCode == CommonWarning.API_FAIL_WITH_CANCEL) {
            reTryApi()
        }
    }

    private fun exitApplication() {
        Utils.exitApp(requireActivity())
    }

    /**
     * Rejecting network loss exits the app, while rejecting the API-fail dialog just dismisses it.
     */
    override fun onRejected(dialogCode: Int?) {
        if (dialogCode == CommonWarning.NETWORK_LOSS) {
            exitApplication()
        } else if (dialogCode == CommonWarning.API_FAIL_WITH_CANCEL) {
            mCommonWarningDialog?.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards the fragment's pause and resume to the analytics instance.
        adobeAnalytics.onPause()
    }

    override fun onResume() {
        super.onResume()
        adobeAnalytics.onResume(requireActivity().application)
    }

    private fun adobeAnalytics() {
        // Skips the request until a details response has supplied the uuid.
        if (adobeUUID.isNotEmpty()) detailsViewModel.adobeAnalytics(adobeAnalyticPath, adobeUUID)
    }


    override fun onStart() {
        super.onStart()

        // When the details flow is already marked and the season-episode flow is not, it resends
        // the page view. Otherwise it sets both flags, so the next onStart sends it.
        if (CommonAnalyticUtils.isDetailsPageFlow && !CommonAnalyticUtils.isSeasonEpisodeFlow) {
            adobeAnalytics()
        } else {
            CommonAnalyticUtils.isDetailsPageFlow = true
            CommonAnalyticUtils.isSeasonEpisodeFlow = false
        }

    }
}
