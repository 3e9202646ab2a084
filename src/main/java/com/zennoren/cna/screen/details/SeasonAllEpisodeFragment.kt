/*
 * Shows one season's episodes in a child grid fragment, lets the user pick another season from a
 * dialog, and reports page views to Adobe analytics. onCreate reads the arguments and an activity
 * intent flag. onViewCreated attaches the grid, sets the season label (which builds the analytics
 * path and requests analytics) and observes the activity-scoped view model, whose Success
 * responses fire the beacon. adobeSearchPath and adobeSearchUUID are shared by setSeasonText,
 * isBackButtonPressed and that observer. The back key posts a fragment result and then either
 * removes this fragment or finishes the activity.
 */
package com.zennoren.cna.screen.details

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult

import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.extension.visible
import com.app.cna.common.logger.Logger
import com.app.cna.common.utils.CommonAnalyticUtils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.R
import com.zennoren.cna.databinding.FragmentSeasonAllEpisodeBinding
import com.zennoren.cna.interfaces.BackPressToDetailsScreenListener
import com.zennoren.cna.screen.details.dialog.seasonDialog.SeasonSelectionDialogFragment
import com.zennoren.cna.screen.details.dialog.seasonDialog.SelectedSeasonListener
import com.zennoren.cna.screen.details.domain.entities.Season
import com.zennoren.cna.screen.details.viewmodel.DetailsViewModel
import com.zennoren.cna.screen.episodes.FragmentEventKeyListener
import com.zennoren.cna.util.AnalyticsUtil

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SeasonAllEpisodeFragment : Hilt_SeasonAllEpisodeFragment(), FragmentEventKeyListener, SelectedSeasonListener,
    View.OnKeyListener, BackPressToDetailsScreenListener {
    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    private var binding: FragmentSeasonAllEpisodeBinding? = null
    var tid: String = ""
    var seasonDialog: SeasonSelectionDialogFragment? = null
    /**
     * Read from the activity intent extra "isOpenFromShow"; it decides whether back finishes the
     * activity or only removes this fragment.
     */
    var isOpenFromProgramme = false
    private val detailsViewModel: DetailsViewModel by activityViewModels()
    /**
     * The first onStart only sets this flag, because onViewCreated has already requested
     * analytics; each later onStart resends the current page.
     */
    var executeBeaconOnce = false
    /**
     * Current analytics page path and id; while either is empty, checkIsAnalyticToBeCalled sends
     * nothing.
     */
    private var adobeSearchPath = ""
    private var adobeSearchUUID = ""
    var title: String = ""
    var season: String = ""
    private var seasonId: String = ""
    /**
     * Last season path, kept so the observer can switch back to it after a details-screen beacon.
     */
    private var seasonPath: String = ""

    companion object {
        @JvmStatic
        fun newInstance(tid: String, seasonId: String, title: String, season: String):
                SeasonAllEpisodeFragment {
            return SeasonAllEpisodeFragment().apply {
                // These keys must match the ones onCreate reads; note the capitalised "Title".
                val args = Bundle()
                args.putString("tid", tid)
                args.putString("seasonId", seasonId)
                args.putString("Title", title)
                args.putString("season", season)
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // A missing key gives the text "null", not an empty string, because toString is called on
        // a nullable String.
        arguments?.let { bundle ->
            tid = bundle.getString("tid").toString()
            seasonId = bundle.getString("seasonId").toString()
            // The title is HTML-decoded, so "Tom &amp; Jerry" becomes "Tom & Jerry" before it goes
            // into the analytics path.
            title = HtmlCompat.fromHtml(bundle.getString("Title").toString(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
            season = bundle.getString("season").toString()
        }
        val intent = requireActivity().intent

        isOpenFromProgramme = intent.extras?.getBoolean("isOpenFromShow") ?: false

        // Both shared analytics flags are cleared each time this fragment is created.
        CommonAnalyticUtils.isSeasonEpisodeFlow = false
        CommonAnalyticUtils.isDetailsPageFlow = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        binding = FragmentSeasonAllEpisodeBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.seasonContainer?.setPadding(0, 30, 0, 0)
        setUpClickListener()
        initSeasonPresenter(tid, seasonId)
        setSeasonTextBackgroundUnfocussed()
        // The label starts from the first season in the details response, not from
        // detailsViewModel.selectedSeason; with no seasons, the label and analytics path stay
        // unset.
        detailsViewModel.detailsResponse?.seasons?.firstOrNull()?.name?.let {
            setSeasonText(it)
        }
        binding?.tvSeasons?.setOnKeyListener(this)
        observeDetailsData()
    }

    override fun onStart() {
        super.onStart()
        if(executeBeaconOnce)
            checkIsAnalyticToBeCalled()
        else
            executeBeaconOnce = true
    }

    private fun checkIsAnalyticToBeCalled() {
        // Both values are needed, so no request is made until setSeasonText or isBackButtonPressed
        // has filled them.
        if (adobeSearchPath.isNotEmpty() && adobeSearchUUID.isNotEmpty()) {
            detailsViewModel.adobeAnalytics(adobeSearchPath, adobeSearchUUID)
        }
    }

    private fun setSeasonTextBackgroundUnfocussed() {
        // True only when exactly one season exists; a null response or season list gives false.
        val size = detailsViewModel.detailsResponse?.seasons?.size?.let {
            it == 1
        }?:false
        // With a single season the season selector is shown as a plain, non-interactive label
        if (size) {
            binding?.tvSeasons?.background =
                ContextCompat.getDrawable(requireContext(), R.color.black)
            binding?.tvSeasons?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            binding?.tvSeasons?.isFocusable = false
            binding?.tvSeasons?.isEnabled = false
        } else {
            // tvOrderBy gets the back-key listener only when there are several seasons; tvSeasons
            // always gets it in onViewCreated.
            binding?.tvOrderBy?.setOnKeyListener(this)
        }
    }

    private fun setUpClickListener() {
        binding?.tvSeasons?.setOnClickListener {
            // A new dialog is made on each click and kept so selectedSeasonClickListener can
            // dismiss it.
            seasonDialog = SeasonSelectionDialogFragment.newInstance()
            val ft = childFragmentManager.beginTransaction()
            this.seasonDialog?.show(ft, tag)
        }

        binding?.tvOrderBy?.setOnClickListener {
            Logger.d("SeasonEpisode", "Tv Order by Clicked")
        }
    }

    private fun initSeasonPresenter(programId: String, seasonIds: String) {
        // This fragment is passed as the grid's listener for key-up and episodes-received
        // callbacks and as its back-click target.
        val videoGridFragment = SeasonEpisodeVerticalGridFragment.newInstance(programId, seasonIds, this)
        videoGridFragment.backClickForDetailsFragment(this)
        val fragmentTransaction = childFragmentManager.beginTransaction()
        binding?.seasonContainer?.let {
            // replace swaps out the previous season's grid instead of stacking grids; if binding
            // is null, an empty transaction is committed.
            fragmentTransaction.replace(it.id, videoGridFragment)
        }
        fragmentTransaction.commit()
    }

    override fun onEventKeyUp() {
        // Focus goes to the season selector when it is focusable (several seasons), otherwise to
        // the order-by control.
        if (binding?.tvSeasons?.isFocusable == true) {
            binding?.tvSeasons?.requestFocus()
        } else {
            binding?.tvOrderBy?.requestFocus()
        }
    }

    override fun onReceivedNewsEpisodes() {
        binding?.seasonContainer?.requestFocus()
    }

    override fun selectedSeasonClickListener(item: Any) {
        // Any item that is not a Season throws ClassCastException here.
        val data = item as Season
        seasonDialog?.dialog?.dismiss()
        data.name?.let { setSeasonText(it) }
        detailsViewModel.selectedSeason = data
        // With a null id, the label and selected season still change, but the grid is not
        // reloaded.
        data.id?.let { initSeasonPresenter(tid, it) }
    }

    private fun setSeasonText(title: String) {
        binding?.tvSeasons?.text = title
        val main = title.trim()
        // Example: title "Tom & Jerry" and season "Season 1" give
        // "/search-episode/Tom-&-Jerry/Season 1", then "/search-episode/Tom-%26-Jerry/Season-1"
        // after the two replacements below.
        val newString: String = (this.title.trim()).replace(" ".toRegex(), "-")
        adobeSearchPath = "/search-episode/$newString/$main"
        adobeSearchPath = adobeSearchPath.replace(" ".toRegex(), "-")
        adobeSearchPath = adobeSearchPath.replace("&".toRegex(), "%26")
        seasonPath = adobeSearchPath
        adobeSearchUUID = "cnatv_episode-search_uuid"
        checkIsAnalyticToBeCalled()
    }

    private fun observeDetailsData() {
        detailsViewModel.adobeAnalyticDataSeasonFlow.observe(viewLifecycleOwner) { status ->
            when (status) {
                is ApiResponseStatus.Error -> {
                    Logger.d("SeasonEpisodeFragment", "Error : ${status.message}")
                }
                is ApiResponseStatus.Loading -> {
                    Logger.d("SeasonEpisodeFragment", "Loading : ${status.string}")
                }
                is ApiResponseStatus.Success -> {
                    // Only an AnalyticsPageViewResponse fires a beacon; other success values are
                    // ignored.
                    if (status.responseValue as? AnalyticsPageViewResponse != null) {
                        AnalyticsUtil.AdobeAnalytics.fireBeacon(
                            status.responseValue as AnalyticsPageViewResponse,
                            adobeSearchPath,
                            adobeAnalytics,
                            "page_analytics", adobeSearchUUID
                        )
                    }
                    // After the details-screen beacon set by isBackButtonPressed, the season page
                    // is restored so later onStart calls report it again.
                    if (adobeSearchUUID == CommonAnalyticUtils.detailsScreenUUID) {
                        adobeSearchUUID = "cnatv_episode-search_uuid"
                        adobeSearchPath = seasonPath
                    }
                }
            }
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only BACK is handled; other keys return false so the view handles them normally.
        return event?.let {
            when (event.keyCode){
                KeyEvent.KEYCODE_BACK -> return onDpadBackPressed(event)
                else -> false
            }
        } ?: false
    }

    private fun onDpadBackPressed(keyEvent: KeyEvent?) : Boolean{
        val result = Bundle().apply {
            putString("bundleKey", "executeBackPress")
        }
        // The result is posted on both key-down and key-up, before the action is checked.
        setFragmentResult("backPressDetailFragment", result)
        when(keyEvent?.action){
            KeyEvent.ACTION_UP ->{

                // Only key-up acts. When not opened from a programme, the "seasonEpisode" fragment
                // is removed and the details fragment's view is shown again.
                if (!isOpenFromProgramme) {
                    val fragment = requireActivity().supportFragmentManager.findFragmentByTag("seasonEpisode")
                    if (fragment != null) {
                        activity?.supportFragmentManager?.beginTransaction()
                            ?.remove(fragment)
                            ?.commit()
                        val detailsFragment = requireActivity().supportFragmentManager.findFragmentByTag("detailsFragment")
                        detailsFragment?.view?.visible()
                    }
                    // Consumes the key even when no "seasonEpisode" fragment is found.
                    return true
                }else{
                    // Finishing the activity still falls through to return false.
                    requireActivity().finish()
                }
            }
        }
        return false
    }

    override fun isBackButtonPressed(data: Boolean) {
        // Runs once per flag set: the flag is cleared, the details-screen page is reported, and
        // the observer then switches back to the season page.
        if(CommonAnalyticUtils.backPressDetailsScreen){
            CommonAnalyticUtils.backPressDetailsScreen = false
            adobeSearchPath = CommonAnalyticUtils.detailsScreenPath
            adobeSearchUUID = CommonAnalyticUtils.detailsScreenUUID
            detailsViewModel.adobeAnalytics(adobeSearchPath, adobeSearchUUID)
        }
    }
}
