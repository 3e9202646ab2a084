/*
 * Lets the user choose a sort order and tick content-type and category filters, then hands the
 * resulting SortFilter back. onCreate picks the starting SortFilter (fragment arguments first,
 * then navigation args) and stacks three adapters in one ConcatAdapter: sort, content types,
 * categories. onViewCreated wires the list and buttons, starts a fetch, and observes the view
 * model, rebuilding each filter list with boxes ticked from the current SortFilter's ids. Apply
 * copies the ticked ids back into SortFilter; on phones it posts the result and navigates up, and
 * on tablets it passes it to the parent fragment.
 */
package com.zennoren.ui.main.sort_filter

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
import com.zennoren.R
import com.zennoren.content.model.Filter
import com.zennoren.model.Status
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.main.topic_landing.EvneBexFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import app.binding.FilterSortBinding
import app.sortfilter.FilterCheckboxItem
import app.sortfilter.FilterHeaderItem
import app.sortfilter.FilterItem
import app.sortfilter.FilterSubHeaderItem
import app.sortfilter.SortFilterFragmentArgs
import app.util.isTablet

@Instrumented
class SortFilterFragment : BaseFragment<FilterSortBinding>() {
    /**
     * Both filter adapters are lateinit and assigned in onCreate, so the clear listener, the
     * observers and applyFilters all rely on onCreate having run first.
     */
    private lateinit var filterContentTypesAdapter: FilterAdapter
    private lateinit var filterCategoriesAdapter: FilterAdapter

    /**
     * The sort toggle writes mostRecentSort as soon as it changes, but contentTypeIds and
     * categoryIds change only when Apply is pressed.
     */
    private var sortFilter: SortFilter? = null
    private val concatAdapter = ConcatAdapter()

    val filterViewModel: FilterViewModel by viewModels {
        viewModelFactory
    }

    val navArgs: SortFilterFragmentArgs by navArgs()

    override fun createViewBinding(view: View): FilterSortBinding {
        return FilterSortBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A SortFilter passed through newInstance takes precedence over the navigation arguments.
        arguments?.getParcelable<SortFilter>("sort_filter_inputs")?.let {
            sortFilter = it
        }

        if (sortFilter == null) {
            val inputs = navArgs.inputs
            // When inputs.data is null or has no "DATA" entry, a default SortFilter() is used, so
            // sortFilter is non-null from here on.
            sortFilter = inputs.data?.getParcelable("DATA") ?: SortFilter()
        }

        val sortAdapter = SortFilterAdapter(
            sortFilter?.mostRecentSort ?: false,
            object : SortFilterAdapter.OnSortSelectedListener {
                override fun onSortSelected(selected: Boolean) {
                    this@SortFilterFragment.sortFilter?.mostRecentSort = selected
                }
            }
        )
        concatAdapter.addAdapter(sortAdapter)

        // One listener is shared by both filter adapters, so a clear from either section unticks
        // both lists.
        val listener = object : FilterAdapter.FilterActionListener {
            override fun onClearClicked() {
                filterContentTypesAdapter.clearCategoryChecks()
                filterCategoriesAdapter.clearCategoryChecks()
            }
        }
        filterContentTypesAdapter = FilterAdapter(2, listener)
        filterCategoriesAdapter = FilterAdapter(1, listener)
        // The order of addAdapter calls sets the on-screen order: sort, then content types, then
        // categories.
        concatAdapter.addAdapter(filterContentTypesAdapter)
        concatAdapter.addAdapter(filterCategoriesAdapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sort_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.apply {
            rvSortFilters.apply {
                layoutManager = LinearLayoutManager(this@SortFilterFragment.context)
                setHasFixedSize(true)
                adapter = concatAdapter
            }
            btClose.setOnClickListener(::handleBackClick)
            // On tablets the close button, title and divider are hidden.
            if (requireContext().isTablet) {
                btClose.visibility = View.GONE
                toolbarTitle.visibility = View.GONE
                divider.visibility = View.GONE
            }
            btApply.setOnClickListener(::handleApplyClick)
            swipeRefreshLayout.setOnRefreshListener {
                handleRefresh()
            }

            // A fetch starts every time the view is created, including when it is recreated.
            filterViewModel.fetchData()
        }

        filterViewModel.contentTypes.observe(viewLifecycleOwner) {
            submitContentTypes(it)
        }

        filterViewModel.categories.observe(viewLifecycleOwner) {
            submitCategories(it)
        }

        filterViewModel.loadingStatus.observe(viewLifecycleOwner) {
            handleStatus(it)
        }
    }

    private fun handleBackClick(view: View?) {
        findNavController().navigateUp()
    }

    private fun handleApplyClick(view: View) {
        applyFilters()
    }

    private fun handleRefresh() {
        filterViewModel.fetchData()
    }

    private fun submitContentTypes(filters: List<Filter>?) {
        filterContentTypesAdapter.submitList(buildContentTypeItems(filters))
    }

    private fun submitCategories(filters: List<Filter>?) {
        filterCategoriesAdapter.submitList(buildCategoryItems(filters))
    }

    private fun handleStatus(status: Status) {
        // The refresh spinner shows only for LOADING; any other status hides it.
        viewBinding?.swipeRefreshLayout?.isRefreshing = (status == Status.LOADING)
        if (status == Status.ERROR) {
            // On ERROR the retry callback refetches through retryLoad.
            onError(null, false) {
                retryLoad()
            }
        }
    }

    private fun retryLoad() {
        filterViewModel.fetchData()
    }

    private fun applyFilters() {
        // Header and sub-header items carry no checked flag, so only checkbox items are read.
        // Example: with article and video ticked, this gives ["article", "video"] in list order.
        sortFilter?.contentTypeIds = filterContentTypesAdapter.currentList.filterIsInstance<FilterCheckboxItem>()
                .filter { it.checked }
                .map { it.filter.id }

        sortFilter?.categoryIds = filterCategoriesAdapter.currentList.filterIsInstance<FilterCheckboxItem>()
                .filter { it.checked }
                .map { it.filter.id }

        if (requireContext().isTablet.not()) {
            val inputs = navArgs.inputs
            inputs.result = bundleOf("RESULT" to sortFilter)
            // The result goes into inputs under "RESULT" with resultCode 1 and is posted before
            // navigateUp.
            inputs.resultCode = 1
            navigationViewModel.postPendingAction(inputs)
            findNavController().navigateUp()
        } else {
            // On tablets the filter is shown inside the topic landing screen, so it is applied there directly
            (parentFragment as EvneBexFragment?)?.let {
                // A null parent does nothing, but a parent of a different type makes the cast
                // throw.
                sortFilter?.let(it::setSortFilter)
            }
        }
    }

    private fun buildContentTypeItems(filters: List<Filter>?): MutableList<FilterItem> {
        return mutableListOf<FilterItem>(
            FilterHeaderItem()
        ).apply {
            add(
                FilterSubHeaderItem(
                    getString(R.string.content_type)
                )
            )
            // Only filters with id article, audio or video are kept; other ids from the view model
            // are dropped. A null list leaves just the two headers.
            filters?.filter { it.id == "article" || it.id == "audio" || it.id == "video" }?.let {
                addAll(buildFilterItems(it, sortFilter?.contentTypeIds))
            }
        }
    }

    /**
     * This section starts with a sub-header only, so FilterHeaderItem appears once, at the top of
     * the content-type section.
     */
    fun buildCategoryItems(filters: List<Filter>?): MutableList<FilterItem> {
        return mutableListOf<FilterItem>(
            FilterSubHeaderItem(
                getString(R.string.category)
            )
        ).apply {
            filters?.let {
                addAll(buildFilterItems(it, sortFilter?.categoryIds))
            }
        }
    }

    private fun buildFilterItems(filters: List<Filter>, checkedIds: List<String>?): List<FilterItem> {
        // lastItem is true only for the final entry; with three filters, only index 2 is marked.
        // An empty list yields no items.
        return filters.mapIndexed { index, filter ->
            FilterCheckboxItem(
                filter = filter,
                checked = (checkedIds?.contains(filter.id) == true),
                lastItem = (index == filters.size - 1)
            )
        }
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        return viewBinding?.let { listOf(it.rvSortFilters) }
    }

    companion object {
        /**
         * The SortFilter is stored under "sort_filter_inputs", the key onCreate reads first.
         */
        fun newInstance(sortFilter: SortFilter): SortFilterFragment {
            val fragment = SortFilterFragment()
            fragment.arguments = bundleOf("sort_filter_inputs" to sortFilter)
            return fragment
        }
    }
}
