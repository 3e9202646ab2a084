/*
 * Shows a sort-and-filter screen whose working state is a single AlgoliaSortFilter, taken from the
 * fragment arguments, else from the pending navigation action, else a new default. A ConcatAdapter
 * stacks the sort options above the facet-group list, and every click listener edits that shared
 * object in place, with updateFilters rebuilding the rows from it. Facet groups come from the view
 * model's fetchFilter through the filters observer and are merged with earlier selections before
 * they are shown. Apply hands the state back through the pending action on phones, or straight to
 * the parent SearchResultFragment on tablets.
 */
package com.zennoren.ui.main.sort_filter.algolia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterSortBinding
import app.filter2.FilterAdapter
import filter2.SortFilterArgs
import app.sortfilter.FilterCheckboxItem
import app.sortfilter.FilterHeaderItem
import app.sortfilter.FilterItem
import app.sortfilter.FilterSubHeaderItem
import app.util.isTablet
import com.zennoren.R
import com.zennoren.content.model.Filter
import com.zennoren.ui.BaseFragment
import com.zennoren.ui.main.search.search_result.SearchResultFragment
import com.zennoren.ui.main.sort_filter.FilterVH
import com.zennoren.ui.main.sort_filter.SortFilterAdapter

class AlgoliaSortFilterFragment : BaseFragment<FilterSortBinding>() {

    private val args: SortFilterArgs by navArgs()
    private val viewModel: AlgoliaSortFilterViewModel by viewModels { viewModelFactory }

    companion object {
        /**
         * The bundle key here is the one onViewCreated reads first, so an instance made this way
         * ignores the navigation action's data.
         */
        fun newInstance(sortFilter: AlgoliaSortFilter) = AlgoliaSortFilterFragment().apply {
            arguments = bundleOf("sort_filter_inputs" to sortFilter)
        }
    }

    /**
     * Null only until onViewCreated, which always assigns it; the listeners below then mutate this
     * same object.
     */
    private var sortFilter: AlgoliaSortFilter? = null

    /**
     * Assigned in onViewCreated before the observers are registered, so updateFilters must not run
     * before that point.
     */
    lateinit var filterAdapter: FilterAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sort_filter, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            it.getParcelable<AlgoliaSortFilter>("sort_filter_inputs")?.also {
                sortFilter = it
            }
        }

        // Fall back to the filter carried by the pending action, or a default one
        if (sortFilter == null) {
            sortFilter =
                args.pendingAction.result?.getParcelable<AlgoliaSortFilter>("DATA")
                    ?: AlgoliaSortFilter()
        }

        // Read once to seed the sort rows; later sort changes go straight into sortFilter through
        // the listener.
        val isMostRecent = sortFilter?.isMostRecentSort ?: false
        val sortAdapter = createSortAdapter(isMostRecent)

        val filterHeader = object : FilterVH.OnFilterItemClickListener {

            override fun onTextClicked(title: String) {
                // The sub-header title is the group's attribute, so the match is by attribute; an
                // unknown title changes nothing and skips the rebuild.
                sortFilter?.filters?.find { it.attribute == title }
                    ?.apply { isExpand = !isExpand;updateFilters() }
            }

            // Clears every selection and expands every group, then rebuilds the list so the
            // expanded groups show their checkboxes.
            override fun onResetClicked() {
                sortFilter?.filters?.forEach {
                    it.selectedFacets.clear()
                    it.isExpand = true
                }
                filterAdapter.deselectAll()
                updateFilters()
            }

            // Only the selection list changes here; the list is not rebuilt, so expansion state
            // and row order stay as they are.
            override fun onFilterToggled(filter: Filter, selected: Boolean) {
                val facet = sortFilter?.filters?.find {
                    it.attribute == filter.algoliaAttribute
                }
                if (facet != null) {
                    if (selected) {
                        facet.selectedFacets.add(filter.id)
                        // Dropping duplicates keeps a second toggle-on from adding the id twice:
                        // [a, b] plus a gives [a, b, a], then [a, b], keeping first-seen order.
                        facet.selectedFacets = facet.selectedFacets.toSet().toMutableList()
                    } else {
                        facet.selectedFacets.remove(filter.id)
                    }
                }

            }

        }
        filterAdapter = FilterAdapter(filterHeader)

        // Sort rows are added first, so they always sit above the filter rows in the one list.
        val adapter = ConcatAdapter().apply {
            addAdapter(sortAdapter)
            addAdapter(filterAdapter)
        }

        viewBinding?.apply {

            btClose.setOnClickListener {
                onBackClicked(it)
            }

            btApply.setOnClickListener {
                onApplyClicked(it)
            }

            rvSortFilters.run {
                layoutManager = LinearLayoutManager(requireContext())
                this.adapter = adapter
            }

            swipeRefreshLayout.setOnRefreshListener {
                onRefreshRequested()
            }

            // INVISIBLE keeps the button's space in the layout while hiding it on tablets.
            if(isTablet(requireContext())){
                btClose.visibility = View.INVISIBLE
            }
        }

        // Subscribe to UI state
        viewModel.run {
            errors.observe(viewLifecycleOwner) { throwable ->
                onLoadError(throwable)
            }

            loading.observe(viewLifecycleOwner) {
                onLoadingChanged(it)
            }

            filters.observe(viewLifecycleOwner) { facets ->
                onFiltersLoaded(facets)
            }

        }

        // A fetch starts on every view creation; its result arrives through the filters observer
        // registered above.
        viewModel.fetchFilter()
    }


    private fun createSortAdapter(isMostRecent: Boolean) = SortFilterAdapter(
        isMostRecent,
        object : SortFilterAdapter.OnSortSelectedListener {
            override fun onSortSelected(isMostRecent: Boolean) {
                sortFilter?.isMostRecentSort = isMostRecent
            }

        }
    )


    fun onLoadError(error: Throwable) {
        // The lambda lets the error handling retry the same fetch.
        onError(error, false) { viewModel.fetchFilter() }
    }

    fun onLoadingChanged(isLoading: Boolean) {
        viewBinding?.apply {
            swipeRefreshLayout.isRefreshing = isLoading
        }
    }

    fun onFiltersLoaded(filters: List<AlgoliaFilter>) {
        // Must run before updateFilters, because the merge replaces sortFilter.filters, which
        // updateFilters reads.
        mergeSelectedFilters(filters)
        updateFilters()
    }

    fun updateFilters() {
        val data = buildFilterItems(sortFilter?.filters)
        filterAdapter.submitList(data)
    }

    fun onRefreshRequested() {
        viewModel.fetchFilter()
    }

    override fun createViewBinding(view: View): FilterSortBinding {
        return FilterSortBinding.bind(view)
    }

    override fun getRecyclerViews(): List<RecyclerView>? {
        return viewBinding?.run {
            // This inner return leaves the function itself; with no binding the result is null.
            return listOf(rvSortFilters)
        }
    }

    /**
     * A previous selection is kept only if its facet still appears in the refreshed group: old
     * selected [x, y] and new facets [x, z] give new selected [x]. Expansion state is not copied,
     * and a group with no older match keeps its own selections.
     */
    fun mergeSelectedFilters(newFilters: List<AlgoliaFilter>) {
        newFilters.forEach { new ->
            val old = sortFilter?.filters?.find { old ->
                old.attribute == new.attribute
            }

            old?.let {
                new.facets.forEach { facet ->
                    if (it.selectedFacets.contains(facet) && !new.selectedFacets.contains(facet)) {
                        new.selectedFacets.add(facet)
                    }
                }
            }
        }
        // The whole list is replaced; if sortFilter is null the merged groups are discarded.
        sortFilter?.filters = newFilters
    }

    private fun buildFilterItems(filters: List<AlgoliaFilter>?): List<FilterItem> {
        // No groups means no header row either.
        if (filters.isNullOrEmpty()) return emptyList()
        val filterItems = mutableListOf<FilterItem>().apply {
            add(FilterHeaderItem())
        }

        // Each group always gets a sub-header; its checkboxes appear only while it is expanded.
        filters.forEach { filter ->
            filterItems.add(
                FilterSubHeaderItem(
                    title = filter.attribute,
                    isExpandCustom = filter.isExpand
                )
            )

            if (filter.isExpand) {
                // The label is the facet itself, except that facet audio in attribute type (both
                // compared ignoring case) shows as Podcast. lastItem marks the group's final
                // checkbox, for example index 2 of 3 facets.
                filterItems.addAll(
                    filter.facets.mapIndexed { index, facet ->
                        FilterCheckboxItem(
                            filter = Filter(
                                facet,
                                if (filter.attribute.equals("type", true) &&
                                    facet.equals("audio", true)
                                )
                                    "Podcast"
                                else
                                    facet,
                                filter.attribute
                            ),
                            checked = filter.selectedFacets.contains(facet),
                            lastItem = index == filter.facets.size - 1
                        )
                    }
                )
            }
        }

        return filterItems
    }


    fun applyFilters() {
        // On phones the result goes back under RESULT with result code 1 and the screen closes; on
        // tablets the screen stays open and the parent receives the same mutable object.
        if (!isTablet(requireContext())) {
            args.pendingAction.result = bundleOf("RESULT" to sortFilter)
            args.pendingAction.resultCode = 1
            navigationViewModel.postPendingAction(args.pendingAction)
            findNavController().navigateUp()
        } else {
            (parentFragment as SearchResultFragment?)?.also { parent ->
                sortFilter?.also {
                    parent.applySortFilter(it)
                }
            }
        }
    }

    fun onBackClicked(view: View) {
        // Leaves without writing to the pending action, so nothing chosen here is passed back.
        findNavController().navigateUp()
    }

    fun onApplyClicked(view: View) {
        applyFilters()
    }

}
