/*
 * Shows one page of the radio schedule: the programmes for Saturday, Sunday or the refresh day,
 * with one ad row after the second programme. Three adapters are chained in a ConcatAdapter: the
 * first programmes, then the ads, then the remaining programmes. Every schedule the shared view
 * model emits re-splits the day's programme list across them. The page comes from the POSITION
 * argument set in newInstance. The ad adapter is created with the view, and its ads are released
 * when the binding is destroyed.
 */
package com.zennoren.ui.main.tab.menu.radio_schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerViewBinding2
import app.story.list.AdsListAdapter
import app.util.deviceType
import app.util.getDimensionPx
import app.util.releaseAd
import app.util.DateFormatter
import app.util.transferMatchingAds
import com.zennoren.R
import com.zennoren.content.model.RadioProgramme
import com.zennoren.content.model.RadioSchedule
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.main.tab.BaseTabFragment
import util.newAdvertisement
import com.zennoren.util.addItemSpacing
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant

/**
 * Programme tab that shows programmes by day.
 */
class ScheduleByDayFragment : BaseFragment<RecyclerViewBinding2>() {

    /**
     * Scoped to the parent fragment, so every page under the same parent shares one view model
     * instance and therefore one schedule.
     */
    private val viewModel by viewModels<Cna938ScheduleViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Assigned in setUpAdapters during onViewCreated. trackAdImpressions reads it, so that method
     * must run only after setUpAdapters.
     */
    private lateinit var adsHeaderAdapter: AdsListAdapter

    override fun getRecyclerViews(): List<RecyclerView>? {
        return viewBinding?.recyclerView?.let { listOf(it) }
    }

    override fun createViewBinding(view: View): RecyclerViewBinding2 {
        return RecyclerViewBinding2.bind(view)
    }

    /**
     * Each current header ad goes through releaseAd while the view goes.
     */
    override fun onDestroyBinding() {
        trackAdImpressions()
    }

    private fun trackAdImpressions() {
        adsHeaderAdapter.currentList.forEach { ad ->
            releaseAd(ad)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_schedule_by_day, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAdapters()
    }

    private fun setUpAdapters() {
        // Two adapters of the same type are used so the ad adapter can sit between them; both
        // forward taps to selectProgramme.
        val programmeListAdapter1 = ProgrammeListAdapter(object : ProgrammeListAdapter.OnProgrammeClickListener {
            override fun onProgrammeClick(programme: RadioProgramme) {
                viewModel.selectProgramme(programme)
            }
        })
        val programmeListAdapter2 = ProgrammeListAdapter(object : ProgrammeListAdapter.OnProgrammeClickListener {
            override fun onProgrammeClick(programme: RadioProgramme) {
                viewModel.selectProgramme(programme)
            }
        })

        adsHeaderAdapter = AdsListAdapter()
        // The constructor order sets the row order: the first adapter's rows, then the ad, then
        // the rest.
        val concatAdapter =
            ConcatAdapter(programmeListAdapter1, adsHeaderAdapter, programmeListAdapter2)

        viewBinding?.let { viewBinding ->
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            viewBinding.recyclerView.adapter = concatAdapter
            viewBinding.recyclerView.addItemSpacing(requireContext().getDimensionPx(R.dimen.screen_margin), false)
        }

        // Observed with viewLifecycleOwner, so the observer stops when the view is destroyed and
        // each new view registers its own.
        viewModel.radioSchedule.observe(viewLifecycleOwner) { pair ->
            bindSchedule(programmeListAdapter1, programmeListAdapter2, pair)
        }
    }

    private fun bindSchedule(
        programmeListAdapter1: ProgrammeListAdapter,
        programmeListAdapter2: ProgrammeListAdapter,
        pair: Pair<RadioSchedule?, Instant>,
    ) {
        val schedule = pair.first
        val refreshDateTime = pair.second
        // With no schedule, all three adapters are emptied so that no rows from an earlier
        // emission remain.
        if (schedule == null) {
            programmeListAdapter1.submitList(emptyList())
            adsHeaderAdapter.submitList(emptyList())
            programmeListAdapter2.submitList(emptyList())
            return
        }
        val dayOfWeek = DateFormatter.toOffsetDateTime(refreshDateTime).dayOfWeek

        // The page that matches the refresh day, later compared with position to decide isToday;
        // for example, a Sunday refresh gives the SUNDAY page.
        val pageIndex = when (dayOfWeek) {
            DayOfWeek.SATURDAY -> ScheduleByDayPage.SATURDAY.ordinal
            DayOfWeek.SUNDAY -> ScheduleByDayPage.SUNDAY.ordinal
            else -> ScheduleByDayPage.WEEKDAYS.ordinal
        }

        // A missing argument falls back to the WEEKDAYS page.
        val position = arguments?.getInt("POSITION") ?: ScheduleByDayPage.WEEKDAYS.ordinal
        // schedule.weekdays holds one entry per named day: the page shows Saturday's, Sunday's, or on
        // the WEEKDAYS page the refresh day's (Monday's at the weekend).
        val day = when (position) {
            ScheduleByDayPage.SATURDAY.ordinal -> DayOfWeek.SATURDAY
            ScheduleByDayPage.SUNDAY.ordinal -> DayOfWeek.SUNDAY
            else -> dayOfWeek.takeIf { pageIndex == ScheduleByDayPage.WEEKDAYS.ordinal } ?: DayOfWeek.MONDAY
        }
        // Day names are matched against the enum name ignoring case, e.g. "Monday" matches MONDAY.
        // A missing list or a missing day yields an empty list, which the else branch below turns
        // into an empty page.
        val allProgrammes = schedule.weekdays?.firstOrNull { it.day.equals(day.name, ignoreCase = true) }?.programList
            ?.sortedBy { it.startTime } ?: listOf()

        // For example, a Wednesday refresh makes the WEEKDAYS page today's page, so its on-air row
        // is marked. On a Saturday that page shows Monday, is not today, and marks no row.
        val isToday = position == pageIndex
        // The ad goes after the second programme. For example, 5 programmes become 2 rows, the ad,
        // and then 3 rows. With 2 or fewer programmes, the first adapter takes them all and the
        // other two are cleared.
        if (allProgrammes.size > 2) {
            val firstTwoProgrammes = allProgrammes.take(2)
            programmeListAdapter1.submitProgrammes(firstTwoProgrammes, refreshDateTime, isToday)
            val advertisement = newAdvertisement(
                "listen_schedule",
                "landingpage",
                "na",
                requireContext().deviceType
            )
            // The ad shares the schedule page's correlator.
            advertisement.correlator = (parentFragment as? BaseTabFragment<*>)?.correlator
            val ads = listOf(advertisement)
            // Called with the current ads and the new list before submitList replaces the current
            // ones.
            adsHeaderAdapter.currentList.transferMatchingAds(ads)
            adsHeaderAdapter.submitList(ads)
            val remainingProgrammes = allProgrammes.subList(2, allProgrammes.size)
            programmeListAdapter2.submitProgrammes(remainingProgrammes, refreshDateTime, isToday)
        } else {
            programmeListAdapter1.submitProgrammes(allProgrammes, refreshDateTime, isToday)
            adsHeaderAdapter.submitList(emptyList())
            programmeListAdapter2.submitList(emptyList())
        }
    }

    companion object {

        /**
         * Stores the position under the same "POSITION" key that bindSchedule reads; because it is
         * kept in arguments, it survives fragment recreation.
         */
        fun newInstance(position: Int) = ScheduleByDayFragment().apply {
            arguments = bundleOf("POSITION" to position)
        }
    }

}
