/*
 * Shows a sort and filter list for the luxury landing screen and hands the edited SortFilter back
 * to whoever opened it. onCreate picks the SortFilter from fragment arguments or navigation
 * inputs, then builds one ConcatAdapter from three sections: the sort choice, content types and
 * categories. onViewCreated attaches that adapter, wires the buttons and refresh, then starts a
 * fetch. It also observes the view model, which rebuilds the content-type section and drives the
 * loading spinner. Apply copies the checked ids into the SortFilter and returns it either as a
 * navigation result or straight to the parent fragment.
 */
package com.zennoren.ui.main.luxury_sort_filter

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
import app.binding.FilterSortBinding as SortFilterBinding
import app.sortfilter.SortFilterFragmentArgs as LuxurySortFilterFragmentArgs
import app.filter3.SortFilterViewModel
import app.sortfilter.FilterItem
import app.sortfilter.LuxuryFilterCheckboxItem
import app.sortfilter.LuxuryFilterHeaderItem
import app.sortfilter.LuxuryFilterSubHeaderItem
import app.util.isTablet
import com.zennoren.R
import com.zennoren.content.model.Filter
import com.zennoren.model.Status
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.NavigationViewModel
import com.zennoren.ui.main.luxury_topic_landing.LuxuryEvneBexFragment
import com.zennoren.ui.main.sort_filter.FilterAdapter
import com.zennoren.ui.main.sort_filter.SortFilter
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Sort & Filter screen for the luxury topic landing page.
 *
 * Content Type: only the "Article" checkbox is shown.
 */
@Instrumented
class LuxurySortFilterFragment : BaseFragment<SortFilterBinding>() {

    /**
     * Scoped to this fragment, so the fetched content types live only as long as this screen.
     */
    val sortFilterViewModel: SortFilterViewModel by viewModels { viewModelFactory }
    val navArgs: LuxurySortFilterFragmentArgs by navArgs()

    /**
     * Built once in onCreate rather than per view, so the section adapters and their lists survive
     * view recreation.
     */
    private val concatAdapter = ConcatAdapter()
    private lateinit var filterContentTypesAdapter: FilterAdapter
    private lateinit var filterCategoriesAdapter: FilterAdapter
    /**
     * Working copy of the user's choices; onCreate always assigns it, so it is null only before
     * onCreate runs.
     */
    private var filter: SortFilter? = null

    // region View

    override fun createViewBinding(view: View): SortFilterBinding =
        SortFilterBinding.bind(view)

    override fun getRecyclerViews(): List<RecyclerView>? {
            // Returns null while no view binding exists, for example before onViewCreated or after
            // the view is destroyed.
            val binding = viewBinding as SortFilterBinding? ?: return null
            return listOf(binding.rvSortFilters)
        }

    // endregion

    // region Initialization

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments set by newInstance take priority over navigation arguments.
        val bundleFilter = arguments?.getParcelable<SortFilter>("sort_filter_inputs")
        if (bundleFilter != null) filter = bundleFilter

        // Fallback: nav-arg based inputs
        if (filter == null) {
            // The elvis default ensures filter is non-null after onCreate even when neither source
            // supplies one.
            filter = navArgs.inputs.data?.getParcelable<SortFilter>("DATA") ?: SortFilter()
        }

        // The sort choice is written into filter as soon as it changes, while checkbox choices are
        // read only when Apply is pressed.
        val sortAdapter = LuxurySortFilterAdapter(
            mostRecentSelected = filter?.mostRecentSort == true,
            listener = object : LuxurySortFilterAdapter.OnSelectionChangedListener {
                override fun onSelectionChanged(mostRecent: Boolean) {
                    filter?.mostRecentSort = mostRecent
                }
            },
        )

        concatAdapter.addAdapter(sortAdapter)

        // Clear resets the checkboxes in both filter sections together.
        val actionListener = object : FilterAdapter.FilterActionListener {
            override fun onClearClicked() {
                filterContentTypesAdapter.clearSubcategoryChecks()
                filterCategoriesAdapter.clearSubcategoryChecks()
            }
        }

        filterContentTypesAdapter = FilterAdapter(2, actionListener)
        filterCategoriesAdapter = FilterAdapter(1, actionListener)

        // Adapters display in the order added: sort first, then content types, then categories.
        concatAdapter.addAdapter(filterContentTypesAdapter)
        concatAdapter.addAdapter(filterCategoriesAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sort_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding as SortFilterBinding?
        if (binding != null) {
            binding.rvSortFilters.layoutManager = LinearLayoutManager(context)
            binding.rvSortFilters.setHasFixedSize(true)
            binding.rvSortFilters.adapter = concatAdapter

            binding.btClose.setOnClickListener(::onBackClicked)
            // On tablets the close button is hidden but stays in the layout, and its click
            // listener is still attached.
            if (requireContext().isTablet) {
                binding.btClose.visibility = View.INVISIBLE
            }
            binding.btApply.setOnClickListener(::onApplyClicked)

            binding.swipeRefreshLayout.setOnRefreshListener { this.onRefresh() }

            // Fetching happens only when a binding exists, but the observers below are registered
            // either way.
            sortFilterViewModel.fetchData()
        }

        // Each emission rebuilds the whole section. Checked state comes from
        // filter.contentTypeIds, which only applyFilters updates.
        sortFilterViewModel.contentTypes.observe(viewLifecycleOwner) { list ->
            val items = buildContentTypeItems(list)
            filterContentTypesAdapter.submitList(items)
        }

        sortFilterViewModel.loadingStatus.observe(viewLifecycleOwner) { status -> onStatusChanged(status) }
    }

    // endregion

    // region Private

    private fun onBackClicked(ignored: View) {
        findNavController().navigateUp()
    }

    private fun onApplyClicked(ignored: View) {
        applyFilters()
    }

    private fun onRefresh() {
        sortFilterViewModel.fetchData()
    }

    private fun onStatusChanged(status: Status?) {
        val binding = viewBinding as SortFilterBinding?
        binding?.swipeRefreshLayout?.isRefreshing = status === Status.LOADING
        if (status === Status.ERROR) {
            // The status name becomes the error message, and the retry callback fetches the data
            // again.
            onError(Throwable(status.name), false) { this.retryLoad() }
        }
    }

    private fun retryLoad() {
        sortFilterViewModel.fetchData()
    }

    private fun applyFilters() {
        // Only checkbox rows count, so header rows are skipped. For example, [header, subheader,
        // checked "Article" checkbox] gives ["Article"].
        filter?.let { f ->
            f.contentTypeIds = filterContentTypesAdapter.currentList
                .filterIsInstance<LuxuryFilterCheckboxItem>()
                .filter { it.checked }
                .map { it.filter.id }
        }

        // Categories follow the same rule, using the categories adapter's current list.
        filter?.let { f ->
            f.categoryIds = filterCategoriesAdapter.currentList
                .filterIsInstance<LuxuryFilterCheckboxItem>()
                .filter { it.checked }
                .map { it.filter.id }
        }

        if (!requireContext().isTablet) {
            // Mobile: return result via navigation pending action
            navArgs.inputs.result = bundleOf("RESULT" to filter)
            // The result goes under "RESULT" with code 1 and is posted before navigateUp, so it is
            // pending when the previous screen resumes.
            navArgs.inputs.resultCode = 1
            navigationViewModel.postPendingAction(navArgs.inputs)
            findNavController().navigateUp()
        } else {
            // Tablet: apply via parent fragment directly
            (parentFragment as LuxuryEvneBexFragment?)
                ?.let { f ->
                    filter?.let { f.applySortFilter(it) }
                }
        }
    }

    /**
     * The result is always a header and a sub-header, plus at most one checkbox, which appears
     * only when an "article" content type exists.
     */
    private fun buildContentTypeItems(contentTypes: List<Filter>?): List<FilterItem> {
        val items = mutableListOf<FilterItem>()
        items.add(LuxuryFilterHeaderItem())
        items.add(LuxuryFilterSubHeaderItem(getString(R.string.content_type)))
        // Matching ignores case, and only the first match is used.
        val articleFilter = contentTypes?.firstOrNull { it.id.equals("article", ignoreCase = true) }
        if (articleFilter != null) {
            items.addAll(buildCheckboxItems(listOf(articleFilter), filter?.contentTypeIds))
        }
        return items
    }

    private fun buildCheckboxItems(list: List<Filter>, selectedIds: List<String>?): List<FilterItem> {
        // A null selectedIds leaves every row unchecked. lastItem marks the final row; with one
        // element, index 0 equals size-1, so that row is flagged.
        return list.mapIndexed { index, filterItem ->
            LuxuryFilterCheckboxItem(
                filter = filterItem,
                checked = selectedIds?.contains(filterItem.id) == true,
                lastItem = index == list.size - 1,
            )
        }
    }

    // endregion

    companion object {
        /**
         * Stores the filter under the same key that onCreate reads first.
         */
        fun newInstance(sortFilter: SortFilter): LuxurySortFilterFragment {
            val fragment = LuxurySortFilterFragment()
            fragment.arguments = bundleOf(
                "sort_filter_inputs" to sortFilter,
            )
            return fragment
        }
    }
}
