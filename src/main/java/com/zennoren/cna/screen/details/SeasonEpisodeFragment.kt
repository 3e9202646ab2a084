/*
 * Shows a season's episodes inside the activity. It hides the details fragment's view and puts an
 * all-episodes child fragment in episodeFrameLayout. When the on-screen keyboard emits a non-empty
 * word, it swaps in a search-result child fragment instead. Episode searches, query suggestions
 * and paging state go through the activity-scoped DetailsViewModel, and paging is reset on every
 * new query. A keyboard back press posts a "backPressDetailFragment" result and then either
 * removes the "seasonEpisode" fragment and shows the details view again, or finishes the activity
 * when the screen was opened from a show.
 */
package com.zennoren.cna.screen.details

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.common.extension.gone
import com.app.cna.common.extension.setHtmlText
import com.app.cna.common.extension.visible
import com.app.cna.common.utils.CommonAnalyticUtils
import com.zennoren.cna.databinding.FragmentSeasonEpisodeBinding
import com.zennoren.cna.interfaces.BackPressToDetailsScreenListener
import com.zennoren.cna.interfaces.BackPressWithinSearch
import com.zennoren.cna.screen.details.viewmodel.DetailsViewModel
import com.zennoren.cna.screen.search.entities.QuerySuggestionAlgoliaEntity
import com.zennoren.cna.screen.search.interfaces.QuerySuggestionListener
import com.zennoren.cna.screen.showsearch.interfaces.ISetItemFocusListener
import com.zennoren.cna.util.Utils
import com.zennoren.cna.widgets.keyboard.KeyEventInterceptRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SeasonEpisodeFragment : Hilt_SeasonEpisodeFragment(), QuerySuggestionListener,
    ISetItemFocusListener, KeyEventInterceptRecyclerView.OnBackPressedKeyboardListener,
    BackPressToDetailsScreenListener, BackPressWithinSearch {
    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics
    lateinit var binding: FragmentSeasonEpisodeBinding
    /**
     * Read from the activity intent in onCreateView; it decides whether a back press pops this
     * fragment or finishes the activity.
     */
    var isOpenFromProgramme = false

    /**
     * Both child fragments are created on first use and kept, so switching between list and
     * results reuses the same instances.
     */
    private var seasonAllEpisodeFragment: SeasonAllEpisodeFragment? = null
    private var seasonEpisodeSearchResultFragment: SeasonEpisodeSearchResultFragment? = null
    /**
     * Scoped to the activity, so search state set here is shared with the child fragments that use
     * the same view model.
     */
    val detailsViewModel by activityViewModels<DetailsViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing extras bundle or a missing key both give false.
        isOpenFromProgramme = requireActivity().intent.extras?.getBoolean("isOpenFromShow") ?: false
        binding = FragmentSeasonEpisodeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.keyboard.binding.keyboardRV.initOnBackPressListener(this)
        // The details view is only hidden, not removed; onDpadBackPressed makes it visible again.
        requireActivity().supportFragmentManager.findFragmentByTag("detailsFragment")?.view?.gone()

        // enableSeasonAllEpisode defers its work until the fragment is resumed, so
        // seasonAllEpisodeFragment may still be null on the next line, and the let is then
        // skipped.
        enableSeasonAllEpisode()
        seasonAllEpisodeFragment?.let { openSeasonEpisodeFragment(it, "seasonAllEpisode") }
        setEpisodeTitle()

        // Routes focus when the frame gains it. If the all-episodes list is visible, that list
        // handles it. If there are no search results and no suggestions, focus goes to the
        // keyboard. Otherwise it goes to the search results. A null isSeasonEpisodeDataAvailable
        // counts as no data.
        binding.episodeFrameLayout.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) return@setOnFocusChangeListener
            if (seasonAllEpisodeFragment?.isVisible == true) {
                seasonAllEpisodeFragment?.onReceivedNewsEpisodes()
            } else if (detailsViewModel.isSeasonEpisodeDataAvailable != true && !detailsViewModel.isQuerySuggestionDataAvailable) {
                onMoveKeyboardFocus()
            } else {
                seasonEpisodeSearchResultFragment?.setPrimaryFocus()
            }
        }
        // Each word is mirrored to the view model and the text field before branching.
        binding.keyboard.searchWordDataFlow.observe(
            viewLifecycleOwner
        ) { s ->
            setSearchText(s)
            if (!s.isNullOrEmpty()) {
                if (seasonEpisodeSearchResultFragment == null) {
                    seasonEpisodeSearchResultFragment = SeasonEpisodeSearchResultFragment.newInstance()
                }
                // The episode search only runs once the details response with its uuid is loaded,
                // but suggestions and the results view are updated either way.
                detailsViewModel.detailsResponse?.uuid?.let {
                    detailsViewModel.getEpisodeSearchList(s,
                        it, null)
                }
                detailsViewModel.querySuggestionIndex(s)
                enableShowsResultList()
                detailsViewModel.setQueryGridVisibility(true)
                // Resetting paging here makes each new word start again from page 0.
                detailsViewModel.isResultPagination = false
                detailsViewModel.canHavePagination = true
                detailsViewModel.page = 0
            } else {
                // Both null and "" restore the all-episodes list.
                enableSeasonAllEpisode()
            }
        }

        SeasonEpisodeSearchResultFragment.newInstance()
            .backClickForDetailsFragment(this)
    }

    private fun setSearchText(item: String) {
        detailsViewModel.searchedWord = item
        binding.etShowsSearch.setText(item)
    }

    /**
     * The title comes from the "Title" argument; if it is absent, the string template gives "All
     * Episodes in null".
     */
    private fun setEpisodeTitle() {
        binding.tvTitle.setHtmlText(
            "All Episodes in " + arguments?.getString(
                "Title"
            )
        )
    }

    /**
     * The replace is suspended until the lifecycle reaches resumed.
     */
    private fun openSeasonEpisodeFragment(fragment: Fragment, tag: String) {
        lifecycleScope.launchWhenResumed {
            Utils.replaceFragment(
                binding.episodeFrameLayout.id,
                fragment,
                tag,
                childFragmentManager
            )
        }
    }

    /**
     * Unlike enableSeasonAllEpisode, this swap is committed at once rather than waiting for
     * resume.
     */
    private fun enableShowsResultList() {
        binding.tvTitle.gone()
        if (seasonEpisodeSearchResultFragment == null) {
            seasonEpisodeSearchResultFragment = SeasonEpisodeSearchResultFragment.newInstance()
        }

        Utils.replaceFragmentWithOnlyCommit(
            binding.episodeFrameLayout.id,
            seasonEpisodeSearchResultFragment!!,
            "seasonEpisodeSearchResult",
            childFragmentManager
        )
    }

    /**
     * Each of tid, seasonId, Title and season must be a non-null argument; newInstance stores
     * whatever it is given, so a null there throws here on first creation.
     */
    private fun enableSeasonAllEpisode() {
        lifecycleScope.launchWhenResumed {
            binding.tvTitle.visible()
            if (seasonAllEpisodeFragment == null) {
                seasonAllEpisodeFragment = SeasonAllEpisodeFragment.newInstance(
                    arguments?.getString("tid")!!,
                    arguments?.getString("seasonId")!!,
                    arguments?.getString("Title")!!,
                    arguments?.getString("season")!!
                )
            }
            Utils.replaceFragmentWithOnlyCommit(
                binding.episodeFrameLayout.id,
                seasonAllEpisodeFragment!!,
                "seasonAllEpisode",
                childFragmentManager
            )
        }
    }


    /**
     * Fills the keyboard and the field with the chosen query and runs the episode search. Querying
     * an empty string and hiding the grid clears the suggestions, and queryItemClicked marks the
     * selection. item.query must be non-null.
     */
    override fun querySuggestionClick(item: QuerySuggestionAlgoliaEntity) {
        binding.keyboard.content = item.query!!
        setSearchText(item.query!!)
        detailsViewModel.detailsResponse?.uuid?.let {
            detailsViewModel.getEpisodeSearchList(item.query!!,
                it, null)
        }
        detailsViewModel.querySuggestionIndex("")
        detailsViewModel.setQueryGridVisibility(false)
        detailsViewModel.queryItemClicked = true
        detailsViewModel.isResultPagination = false
        detailsViewModel.page = 0
    }

    override fun onMoveKeyboardFocus() {
        binding.keyboard.requestKeyboardFocus()
    }

    /**
     * The fragment result is posted before the action check, so both key down and key up send it;
     * only ACTION_DOWN pops or finishes. It returns true only for the pop path.
     */
    private fun onDpadBackPressed(keyEvent: KeyEvent): Boolean {
        var isBackPressed = false
        val bundleForInternal = Bundle()
        bundleForInternal.putString("bundleKey","executeBackPress")
        setFragmentResult("backPressDetailFragment",bundleForInternal)
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
            if (!isOpenFromProgramme) {
                val fragment =
                    requireActivity().supportFragmentManager.findFragmentByTag("seasonEpisode")
                if (fragment != null) {
                    // Removes by tag from the activity's fragment manager, then reveals the
                    // details view that onViewCreated hid.
                    activity?.supportFragmentManager?.beginTransaction()?.remove(fragment)?.commit()
                    requireActivity().supportFragmentManager.findFragmentByTag("detailsFragment")?.view?.visible()
                }
                isBackPressed = true
            }else {
                // When opened from a show there is no details screen to return to, so the whole
                // activity closes and false is returned.
                requireActivity().finish()
            }
        }
        return isBackPressed
    }

    override fun onBackPressed(event: KeyEvent): Boolean {
        return onDpadBackPressed(event)
    }

    /**
     * Analytics pause and resume follow this fragment's own lifecycle.
     */
    override fun onPause() {
        super.onPause()
        adobeAnalytics.onPause()
    }

    override fun onResume() {
        super.onResume()
        adobeAnalytics.onResume(requireActivity().application)
    }

    /**
     * A one-shot flag: the shared backPressDetailsScreen value is reset before posting, so one set
     * flag yields one result.
     */
    override fun isBackButtonPressed(data: Boolean) {
        if (CommonAnalyticUtils.backPressDetailsScreen){
            CommonAnalyticUtils.backPressDetailsScreen = false
            val bundleForInternal = Bundle()
            bundleForInternal.putString("bundleKey","executeBackPress")
            setFragmentResult("backPressDetailFragment",bundleForInternal)
        }
    }

    /**
     * Same one-shot handling as isBackButtonPressed, for back presses made within search.
     */
    override fun isBackButtonPressedWithinSearch(data: Boolean) {
        if (CommonAnalyticUtils.backPressDetailsScreen){
            CommonAnalyticUtils.backPressDetailsScreen = false
            val bundleForInternal = Bundle()
            bundleForInternal.putString("bundleKey","executeBackPress")
            setFragmentResult("backPressDetailFragment",bundleForInternal)
        }
    }

    /**
     * The argument keys stored here are the ones read back by setEpisodeTitle and
     * enableSeasonAllEpisode.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            tid: String?,
            seasonId: String?,
            title: String?,
            season: String?,
            episode: String?
        ): SeasonEpisodeFragment {
            val fragment = SeasonEpisodeFragment()
            val bundle = Bundle().apply {
                putString("tid", tid)
                putString("seasonId", seasonId)
                putString("Title", title)
                putString("season", season)
                putString("episode", episode)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
