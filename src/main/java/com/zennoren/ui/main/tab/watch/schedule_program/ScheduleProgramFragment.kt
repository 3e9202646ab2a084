/*
 * Shows a programme schedule as a horizontal date strip above a vertical list of programmes,
 * grouped under time-of-day dividers, with one ad inserted before the third programme. The view
 * model is fetched in onCreate. It is fetched again when the activity-wide edition changes, on
 * swipe refresh and on error retry. Its status, date and selected-programme LiveData drive the
 * bind methods. bindPrograms turns programmes into items through buildItems, passes ads from the
 * previous list to the new ones, and scrolls once the list is committed. Ads in the current list
 * are released before a refresh and when the view is destroyed.
 */
package com.zennoren.ui.main.tab.watch.schedule_program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentScheduleProgramBinding
import app.schedule.DateItem
import app.schedule.DividerScheduleItem
import app.schedule.FirstScheduleItem
import app.schedule.NormalScheduleItem
import app.schedule.ScheduleAdItem
import app.schedule.ScheduleItem
import app.schedule.ScheduleProgramArgs
import app.util.transferMatchingAds
import app.util.createAdvertisement
import app.util.deviceType
import app.util.releaseAd
import com.zennoren.R
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.db.entity.EditionType
import com.zennoren.content.db.entity.aliasToEdition
import com.zennoren.content.db.entity.programFiles
import com.zennoren.content.model.Program
import com.zennoren.model.Status
import com.zennoren.ui.main.settings.SettingsEditionViewModel
import com.zennoren.ui.main.tab.BaseTabFragment
import com.zennoren.util.isNowInWindow
import com.zennoren.util.smoothScrollToPositionWithOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ScheduleProgramFragment :
    BaseTabFragment<FragmentScheduleProgramBinding>() {
    private val args by navArgs<ScheduleProgramArgs>()

    private val viewModel: ScheduleProgramViewModel by viewModels { viewModelFactory }

    private val settings: SettingsEditionViewModel by activityViewModels { viewModelFactory }

    private lateinit var dateAdapter: ScheduleDateAdapter
    private lateinit var adapter: ScheduleProgramAdapter
    /**
     * Becomes true once a programme airing now is marked as FirstScheduleItem, so later programmes
     * and later builds get normal items until it is reset.
     */
    private var liveShown = false
    /**
     * Holds the scheduleDate of the last clicked date item.
     */
    private var selectedDate = ""
    /**
     * SupervisorJob keeps one failing analytics launch from cancelling the others on this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    override fun createViewBinding(view: View): FragmentScheduleProgramBinding {
        return FragmentScheduleProgramBinding.bind(view)
    }

    override fun getToolbarBinding() = viewBinding?.sectionBar

    override fun getRecyclerViews(): List<RecyclerView>? = viewBinding?.let { listOf(it.rvDate, it.rvScheduleProgram) }

    /**
     * Ads are released while the adapter still holds them; adapter is lateinit and set in
     * setupViews, so this relies on onViewCreated having run.
     */
    override fun onDestroyView() {
        cancelReminders()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance, not on each view recreation, and uses the navigation
        // arguments' program file.
        viewModel.fetchData(
            id = args.landingId, program = args.programFile, filter = args.isLiveFilter
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_schedule_program, container, false)
    }

    override fun onPause() {
        super.onPause()

        scope.launch {
            analyticsManager.userLeftView()
        }
    }

    override fun onResume() {
        super.onResume()

        scope.launch {
            analyticsManager.trackUserInteraction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the first build after a view recreation mark a live programme again.
        liveShown = false

        analyticsManager.trackPage(
            SectionEvent(
                id = "", title = "", uuid = null, url = "/schedule-program", site = "newsapp", mutableMapOf()
            )
        )

        setupViews()

        viewLifecycleOwner.lifecycle.addObserver(observer = viewModel)

        // If an edition is already set, LiveData delivers it on observe, so this refetches
        // straight away with that edition's program files instead of args.programFile.
        settings.edition.observe(viewLifecycleOwner) { alias ->
            onEditionSelected(alias = alias)
        }

        viewModel.aliasLiveData.observe(viewLifecycleOwner) { alias ->
            onFilterChanged(filter = alias)
        }
    }

    private fun onEditionSelected(alias: String) {
        liveShown = false

        viewModel.fetchData(
            id = args.landingId, program = aliasToEdition(alias).programFiles(), filter = args.isLiveFilter
        )

        updateTitles(aliasToEdition(alias))
    }

    private fun onFilterChanged(filter: String?) {}

    private fun openChannelGuide() {
        openUrl("https://www.tvguide.example/channel-guide")
    }

    private fun refreshSchedule() {
        // Ads in the list being replaced are released before the new data arrives.
        cancelReminders()
        reloadSchedule()
    }

    private fun reloadSchedule() {
        liveShown = false

        viewModel.fetchData(
            id = args.landingId,
            program = settings.edition.value?.let { aliasToEdition(it).programFiles() } ?: args.programFile,
            filter = args.isLiveFilter
        )
    }

    private fun handleLoadingStatus(binding: FragmentScheduleProgramBinding, status: Status) {
        // The refresh spinner shows only while LOADING and stops on both success and error.
        binding.swipeRefresh.isRefreshing = status == Status.LOADING

        if (status == Status.ERROR) {
            // The retry refetches with the program files of the selected edition, falling back to
            // the navigation arguments.
            onError(error = null, needGoHome = false) { reloadSchedule() }
        }
    }

    private fun bindDates(binding: FragmentScheduleProgramBinding, dates: List<DateItem>?) {
        binding.ivLabelIndicator.isVisible = !dates.isNullOrEmpty()

        dateAdapter.submitList(dates)
    }

    /**
     * The triple holds the programmes, the live-filter flag and the edition alias, in that order.
     */
    private fun bindPrograms(binding: FragmentScheduleProgramBinding, triple: Triple<List<Program>, Boolean, String?>) {
        val filter = triple.second
        val edition = triple.third

        val result = buildItems(
            programs = triple.first, isLiveFilter = filter, editionType = aliasToEdition(edition)
        ).toMutableList()

        // insert ad
        val programs = result.filterIsInstance<NormalScheduleItem>()

        // The ad goes before the third NormalScheduleItem. For [Divider, N1, N2, Divider, N3],
        // programs[2] is N3 at index 4, so the ad is placed at 4, after the second divider. With
        // two or fewer programmes no ad is added.
        if (programs.size > 2) {
            val advertisement = createAdvertisement(
                adType = "watch_schedule",
                layout = "landingpage",
                category = "na",
                device = deviceType(context = requireContext())
            ).apply {
                // The ad shares the fragment's correlator.
                correlator = this@ScheduleProgramFragment.correlator
            }

            val index = result.indexOf(programs[2])

            result.add(
                index, ScheduleAdItem(
                    advertisement = advertisement, label = getString(R.string.msg_advertisement), showLabel = true
                )
            )
        }

        // Computed after the ad is inserted, so the index counts it. With the filter on and no
        // live item, this is -1 and no scroll happens. Without the filter, the list scrolls to the
        // top.
        val firstIndex = if (filter) result.indexOfFirst { it is FirstScheduleItem } else 0

        // copy advertisement
        val ads = adapter.currentList.filterIsInstance<ScheduleAdItem>()

        val newAds = result.filterIsInstance<ScheduleAdItem>()

        // Each old ad is paired with each new ad, and each pair is wrapped in single-element lists
        // for transferMatchingAds.
        ads.forEach { old ->
            newAds.forEach { new ->
                listOf(old.advertisement).transferMatchingAds(listOf(new.advertisement))
            }
        }

        // Scrolling waits for the commit callback, so the position refers to the new list.
        adapter.submitList(result) {
            scrollWhenReady(binding, firstIndex)
        }
    }

    private fun scrollWhenReady(binding: FragmentScheduleProgramBinding, index: Int) {
        if (index != -1) {
            // The 100 ms delay lets the committed list lay out before the smooth scroll starts.
            binding.rvScheduleProgram.postDelayed({
                scrollToPosition(binding, index)
            }, 100L)
        }
    }

    private fun scrollToPosition(binding: FragmentScheduleProgramBinding, position: Int) {
        binding.rvScheduleProgram.smoothScrollToPositionWithOffset(position, 0)
    }

    private fun buildItems(
        programs: List<Program>, isLiveFilter: Boolean, editionType: EditionType
    ): List<ScheduleItem> {

        // Maps slot index to a pair of the programme index where its header was added and whether
        // it was added. Only the flag is read, so each slot gets at most one header per build.
        val slotHeaderMap = mutableMapOf(
            0 to (-1 to false),
            1 to (-1 to false),
            2 to (-1 to false),
            3 to (-1 to false)
        )

        var index = 0
        val list = mutableListOf<ScheduleItem>()

        // Each programme adds exactly one item, so i + index equals list.size and the header is
        // appended. For programmes P0 morning, P1 morning, P2 afternoon, the list is Morning(0),
        // P0(1), P1(2), Afternoon(3), P2(4).
        programs.forEachIndexed { i, program ->
            val header = program.findTimeSlotHeader(slotHeaderMap = slotHeaderMap)

            if (header != null) {
                list.add(index = i + index, element = header.first)

                slotHeaderMap[header.second] = i to true

                index++
            }

            if (isLiveFilter) {
                // liveShown is a fragment field that survives between builds, so only the first
                // program in its window across builds becomes a FirstScheduleItem. It is reset on
                // edition change, date click, reload and view creation so that the next build can
                // mark one again.
                if (isNowInWindow(program.startTime, program.duration) && !liveShown) {
                    liveShown = true

                    list.add(FirstScheduleItem(program = program, isFirstProgram = true))
                } else {
                    list.add(NormalScheduleItem(program = program))
                }
            } else {
                list.add(NormalScheduleItem(program = program))
            }
        }

        return list
    }

    private fun Program.findTimeSlotHeader(slotHeaderMap: Map<Int, Pair<Int, Boolean>>): Pair<ScheduleItem, Int>? {
        val time = startTime

        // Start times are compared as strings against inclusive bounds, so "13:30" falls in
        // "12:00".."17:59" and gives index 1. A null or empty time, or one matching no slot, gives
        // -1, which has no map entry and so produces no header.
        val index = TIME_SLOTS.map { (from, to) -> !time.isNullOrEmpty() && time in from..to }.indexOfFirst { it }

        val slot = slotHeaderMap[index]

        // a header is added only once per slot
        if (slot != null && !slot.second) {
            // Only index 3 reaches else, because indexes outside 0..3 have no map entry.
            val title = when (index) {
                0 -> "Morning 6am - 12pm"
                1 -> "Afternoon 12pm - 6pm"
                2 -> "Evening 6pm - 12am"
                else -> "Overnight 12am - 6am"
            }

            // The slot index is returned so the caller can mark that slot's header as added.
            return DividerScheduleItem(label = title) to index
        }

        return null
    }


    private fun updateTitles(type: EditionType) {
        viewBinding?.apply {
            tvTimezone?.text = getString(
                R.string.all_times_are_in, getString(R.string.sgt)
            )

            // Only US_UK gets its own title, and every other edition shares the default.
            tvTitle?.text = when (type) {
                EditionType.US_UK -> getString(R.string.schedule_program_title_us)
                else -> getString(R.string.schedule_program_title)
            }
        }
    }

    private fun cancelReminders() {
        // release all ads
        adapter.currentList
            .filterIsInstance<ScheduleAdItem>()
            .forEach { item -> item.advertisement.releaseAd() }
    }

    private fun setupViews() {
        dateAdapter = ScheduleDateAdapter(object : ScheduleDateAdapter.OnItemClickListener {
            override fun onItemClick(item: DateItem, position: Int) {
                // Ignores clicks on a view that is no longer bound to an adapter position.
                if (position == RecyclerView.NO_POSITION) return

                val currentList = dateAdapter.currentList

                // update selected date
                currentList.forEachIndexed { index, item ->
                    item.selected = index == position
                }

                dateAdapter.notifyDataSetChanged()

                val item = dateAdapter.currentList[position]

                selectedDate = item.scheduleDate

                // The programme list updates through getSelectedProgrammes, which feeds
                // bindPrograms.
                viewModel.selectDate(date = item.scheduleDate)

                // Lets the next build for the chosen date mark its live programme.
                liveShown = false
            }
        })

        adapter = ScheduleProgramAdapter()

        viewBinding?.apply {
            sectionBar.ivBack.visibility = View.VISIBLE

            btnChannelGuide.setOnClickListener {
                openChannelGuide()
            }

            swipeRefresh.setOnRefreshListener {
                refreshSchedule()
            }

            rvDate.apply {
                layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                adapter = dateAdapter
            }

            rvScheduleProgram.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // Inside apply on the RecyclerView, a bare adapter would name the RecyclerView's
                // own property, so the fragment's field needs a qualifier.
                adapter = this@ScheduleProgramFragment.adapter
            }

            // These observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed and are added again on recreation.
            viewModel.getStatus().observe(viewLifecycleOwner) { status ->
                handleLoadingStatus(binding = this@apply, status = status)
            }

            viewModel.dates_.observe(viewLifecycleOwner) { dates ->
                bindDates(binding = this@apply, dates = dates)
            }

            viewModel.getSelectedProgrammes().observe(viewLifecycleOwner) { triple ->
                bindPrograms(binding = this@apply, triple = triple)
            }

            if (!args.isTabbed) {
                // A screen opened outside a tab has its root padding cleared.
                root.setPadding(0, 0, 0, 0)
            }
        }
    }

    companion object {
        // time slots
        private val TIME_SLOTS = listOf(
            "06:00" to "11:59", "12:00" to "17:59", "18:00" to "23:59", "00:00" to "05:59"
        )
    }
}
