/*
 * Shows a sort-and-filter screen in one RecyclerView whose ConcatAdapter stacks a sort section, a
 * content-type filter section and a category filter section, in that order. The SortFilter being
 * edited comes from the fragment arguments first, then from the navigation inputs, and otherwise
 * is a new default. The sort adapter writes the chosen sort straight into that object, while
 * checkbox choices are copied into it only when Apply is pressed. Content types arrive through the
 * view model's LiveData, and its loading status drives the refresh spinner and error handling. On
 * phones the result goes back as a pending action and the screen pops; on tablets it goes to the
 * parent fragment.
 */
package com.zennoren.ui.main.lifestyle_sort_filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sortfilter.FilterCheckboxItem
import app.sortfilter.FilterHeaderItem
import app.sortfilter.FilterItem
import app.sortfilter.FilterSubHeaderItem
import app.util.isTablet
import app.binding.FilterSortBinding as SortFilterBinding
import com.zennoren.R
import com.zennoren.content.model.Filter
import com.zennoren.model.Status
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.NavigationViewModel
import com.zennoren.ui.main.lifestyle_topic_landing.LifeStyleEvneBexFragment
import com.zennoren.ui.main.sort_filter.FilterAdapter
import com.zennoren.ui.main.sort_filter.SortFilter
import com.zennoren.ui.main.sort_filter.SortFilterAdapter
import com.newrelic.agent.android.instrumentation.Instrumented
import app.sortfilter.SortFilterFragmentArgs as SortFilterFragmentInputs
import lifestylefilter.SortFilterViewModel

@Instrumented
class LifeStyleSortFilterFragment : BaseFragment<SortFilterBinding>() {

    companion object {
        /**
         * Stores the SortFilter under the same key that onCreate reads first, so a value passed
         * this way takes priority over the navigation inputs.
         */
        fun newInstance(sortFilter: SortFilter) =
            LifeStyleSortFilterFragment().apply {
                arguments = bundleOf("sort_filter_inputs" to sortFilter)
            }
    }

    override fun getRecyclerViews(): List<RecyclerView>? = viewBinding?.let { listOf(it.rvSortFilters) }

    /**
     * A single mutable object shared by the sort callback and applyFilters, so the delivered
     * result carries the sort choice even though it was set before Apply.
     */
    private var sortFilter: SortFilter? = null

    private lateinit var filterContentTypesAdapter: FilterAdapter
    private lateinit var filterCategoriesAdapter: FilterAdapter

    val sortFilterViewModel: SortFilterViewModel by viewModels { viewModelFactory }
    private val activityViewModel: NavigationViewModel by activityViewModels { viewModelFactory }
    val fragmentInputs: SortFilterFragmentInputs by navArgs()

    /**
     * Created once per fragment instance and filled in onCreate, so the sections and their order
     * survive view recreation; the order of addAdapter calls is the display order.
     */
    private val concatAdapter = ConcatAdapter()

    override fun createViewBinding(view: View): SortFilterBinding = SortFilterBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.getParcelable<SortFilter>("sort_filter_inputs")
            ?.run { sortFilter = this }

        if (sortFilter == null) {
            // Fallback used only when no argument was given: the "DATA" entry of the navigation
            // inputs, or else a default SortFilter, so sortFilter is non-null from here on.
            sortFilter = fragmentInputs.inputs.data?.getParcelable<SortFilter>("DATA") ?: SortFilter()
        }

        val callback = object : SortFilterAdapter.OnSortSelectedListener {
            override fun onSortSelected(isMostRecentSort: Boolean) {
                sortFilter?.mostRecentSort = isMostRecentSort
            }
        }

        // The sort section starts on most-recent only when mostRecentSort is exactly true.
        concatAdapter.addAdapter(SortFilterAdapter(sortFilter?.mostRecentSort == true, callback))

        // Both filter sections share this listener, so a clear from either one unchecks both.
        val actionListener = object : FilterAdapter.FilterActionListener {
            override fun onClearClicked() {
                filterContentTypesAdapter.clearCategoryChecks()
                filterCategoriesAdapter.clearCategoryChecks()
            }
        }

        filterContentTypesAdapter = FilterAdapter(2, actionListener)
        filterCategoriesAdapter = FilterAdapter(1, actionListener)

        concatAdapter.addAdapter(filterContentTypesAdapter)
        concatAdapter.addAdapter(filterCategoriesAdapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_sort_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.run {
            rvSortFilters.layoutManager = LinearLayoutManager(context)
            rvSortFilters.setHasFixedSize(true)
            rvSortFilters.adapter = concatAdapter

            btClose.setOnClickListener(::onBackClicked)

            // INVISIBLE keeps the button's space in the layout; its click listener is still
            // attached.
            if (requireContext().isTablet) {
                btClose.visibility = View.INVISIBLE
            }

            btApply.setOnClickListener(::onApplyClicked)
            swipeRefreshLayout.setOnRefreshListener(::onRefreshRequested)

            // Runs on every view creation, including a return from the back stack.
            sortFilterViewModel.fetchData()
        }

        // Bound to viewLifecycleOwner so the observers are dropped with the view and re-added on
        // the next onViewCreated.
        sortFilterViewModel.contentTypes.observe(viewLifecycleOwner, ::updateContentTypes)
        sortFilterViewModel.loadingStatus.observe(viewLifecycleOwner, ::onStatusChanged)
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onApplyClicked(view: View) {
        applyFilters()
    }

    private fun onRefreshRequested() {
        sortFilterViewModel.fetchData()
    }

    private fun updateContentTypes(filters: List<Filter>?) {
        val newList = buildContentTypeItems(filters)

        filterContentTypesAdapter.submitList(newList)
    }

    /**
     * Always begins with a header and a sub-header; with null filters those two items are the
     * whole list. Only ids "article" and "video" are kept, in their incoming order.
     */
    fun buildContentTypeItems(filters: List<Filter>?): List<FilterItem> = ArrayList<FilterItem>().apply {
        add(FilterHeaderItem())
        add(FilterSubHeaderItem(getString(R.string.content_type)))

        if (filters != null) {
            val contentTypes = filters.filter { it.id == "article" || it.id == "video" }
            addAll(buildFilterCheckboxItems(contentTypes, sortFilter?.contentTypeIds))
        }
    }

    /**
     * An item is checked when its id is in selectedIds, and a null selection leaves all unchecked.
     * Only the final item is flagged last: for three filters, index 2 of 0..2.
     */
    fun buildFilterCheckboxItems(filters: List<Filter>, selectedIds: List<String>?): List<FilterItem> =
        filters.mapIndexed { index, filter ->
            FilterCheckboxItem(
                filter,
                selectedIds != null && selectedIds.contains(filter.id),
                index == filters.size - 1
            )
        }

    fun applyFilters() {
        sortFilter?.run {
            // Reads the items currently submitted to the adapter; filterIsInstance drops the
            // headers, and no checked boxes gives an empty list, not null.
            val filters = filterContentTypesAdapter.currentList.filterIsInstance<FilterCheckboxItem>().filter { it.checked }
            contentTypeIds = filters.map { it.filter.id }
        }

        sortFilter?.run {
            val filters = filterCategoriesAdapter.currentList.filterIsInstance<FilterCheckboxItem>().filter { it.checked }
            categoryIds = filters.map { it.filter.id }
        }

        // On phones the result goes back through the pending action; on tablets the parent applies it directly.
        if (!requireContext().isTablet) {
            // The activity-scoped view model outlives this fragment, so the posted result and code
            // 1 stay available after navigateUp.
            fragmentInputs.inputs.result = bundleOf("RESULT" to sortFilter)
            fragmentInputs.inputs.resultCode = 1
            activityViewModel.postPendingAction(fragmentInputs.inputs)

            findNavController().navigateUp()

            return
        }

        // The parent must be a LifeStyleEvneBexFragment or null; any other parent type makes
        // this cast throw. With no parent, the choice is not delivered.
        val parent = parentFragment as LifeStyleEvneBexFragment?
        val filter = sortFilter
        if (filter != null && parent != null) {
            parent.applySortFilter(filter)
        }
    }

    private fun onStatusChanged(status: Status) {
        // The spinner shows only while LOADING; any other status hides it.
        viewBinding?.swipeRefreshLayout?.isRefreshing = status == Status.LOADING

        if (status == Status.ERROR) {
            // The status name becomes the error message, and retry refetches just as
            // pull-to-refresh does.
            onError(Throwable(status.name), false, ::retryLoad)
        }
    }

    private fun retryLoad() {
        sortFilterViewModel.fetchData()
    }
}
