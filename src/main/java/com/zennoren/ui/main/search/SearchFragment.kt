/*
 * Runs a search screen where a text field drives suggestion lookups and one list shows suggestions
 * above trending topics. Each text change asks SearchViewModel for suggestions. LiveData observers
 * push suggestions and trending topics into their two adapters, which a ConcatAdapter joins.
 * Choosing a suggestion, pressing the search action or tapping a topic navigates away.
 * onViewCreated registers a layout listener and an adapter observer, and onDestroyBinding removes
 * them, so the two nullable fields carry state between those calls.
 */
package com.zennoren.ui.main.search

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchBinding2 as SearchBinding
import app.util.attachScrollToTopObserver
import util.getTextOrEmpty
import app.util.hideFragmentKeyboard
import app.util.setOnSearchAction
import app.util.showKeyboard
import com.zennoren.R
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.SectionEvent
import com.zennoren.content.model.SectionMenu
import com.zennoren.content.model.Topic
import com.zennoren.model.EventObserver
import com.zennoren.ui.BaseFragment
import app.search.model.Suggestion
import app.view.suggest.SuggestionAdapter
import java.util.LinkedHashMap

class SearchFragment : BaseFragment<SearchBinding>() {
    /**
     * Scoped to this fragment, while insightsViewModel below is shared at activity scope.
     */
    private val searchViewModel: SearchViewModel by viewModels { viewModelFactory }
    private val insightsViewModel: AlgoliaInsightsViewModel by activityViewModels { viewModelFactory }
    /**
     * Kept so onDestroyBinding can unregister the same instance that attachScrollToTopObserver
     * returned.
     */
    private var adapterObserver: RecyclerView.AdapterDataObserver? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun getRecyclerViews(): List<RecyclerView>? {
        return viewBinding?.let { listOf(it.resultsList) }
    }

    /**
     * Removing from a ViewTreeObserver that is no longer alive throws IllegalStateException, hence
     * the isAlive check. Both fields are nulled so a second call does nothing.
     */
    override fun onDestroyBinding() {
        super.onDestroyBinding()
        adapterObserver?.let {
            viewBinding?.resultsList?.adapter?.unregisterAdapterDataObserver(it)
        }
        adapterObserver = null
        layoutListener?.let {
            view?.viewTreeObserver?.takeIf { observer -> observer.isAlive }?.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
    }

    override fun createViewBinding(view: View) = SearchBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts loading before any view exists. The result arrives through trendingTopics, which
        // onViewCreated observes.
        lifecycleScope.launch {
            searchViewModel.fetchTrendingTopics()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Hides the navigation while this screen is resumed. Nothing in this class shows it again.
        mainUiViewModel.setNavigationVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every layout pass of the view tree, so the field's focus keeps following the
        // keyboard state.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            onKeyboardVisibilityChanged(view)
        }
        layoutListener = listener
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        analyticsManager.trackPage(
            SectionEvent("", "", null, "/search", "portal", LinkedHashMap())
        )
        navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.EMPTY)
        val trendingTopicsAdapter = TrendingTopicsAdapter { topic ->
            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.TRENDING_TOPICS)

            // A topic without a landing page opens by id with the deep-link flag off. Otherwise it
            // opens a section landing built from that page.
            if (topic.landingPage.isNullOrEmpty()) {
                val route = SearchDirections.openEvneBex(topic.id, false)
                route.setDeepLinkTopic(false)
                findNavController().navigate(route)
            } else {
                val menu = SectionMenu(topic.landingPage, "")
                findNavController().navigate(SearchDirections.openSectionLanding(menu))
            }
        }
        val searchAdapter = SuggestionAdapter { suggestion ->
            onSuggestionSelected(suggestion)
        }
        // Suggestions come first, so the trending block always sits below the current suggestions
        // in the one list.
        val concatAdapter = ConcatAdapter().apply {
            addAdapter(searchAdapter)
            addAdapter(trendingTopicsAdapter)
        }
        viewBinding?.apply {
            closeIcon.setOnClickListener { onCloseClicked() }
            backIcon.setOnClickListener { onBackArrowClicked() }
            etSearch.requestFocus()
            // Runs 200 ms later, after requestFocus above, and asks for the keyboard only
            // implicitly.
            etSearch.postDelayed({
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT)
            }, 200)
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val value = s?.toString().orEmpty()
                    // mutate() gives this field its own drawable state, so the tint does not
                    // change other users of the same resource.
                    val searchIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_search)?.mutate()
                    var deleteIcon: Drawable? = null
                    // The clear icon is present only while there is text. The touch listener below
                    // treats its presence as the signal to clear.
                    if (value.isNotEmpty() == true) {
                        deleteIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_icons_close_filled)?.mutate()
                    }
                    searchIcon?.setTint(ContextCompat.getColor(requireContext(), R.color.search_bar_text_color))
                    deleteIcon?.setTintList(null)
                    etSearch.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, deleteIcon, null)
                    // Called on every change, including when the field becomes empty.
                    searchViewModel.showSuggestions(value)
                }
            })
            etSearch.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Index 2 of compoundDrawables is the end drawable. Example: right 1000, icon
                    // width 48, paddingEnd 16 give start 936, so an ACTION_UP at rawX 936 or more
                    // clears the text.
                    val drawableEnd = etSearch.compoundDrawables[2]
                    if (drawableEnd != null) {
                        val start = etSearch.right - drawableEnd.bounds.width() - etSearch.paddingEnd
                        if (event.rawX >= start) {
                            // Clearing fires afterTextChanged, which drops the clear icon and
                            // requests suggestions for an empty query.
                            etSearch.text.clear()
                            // Consuming the event keeps the field from also handling this tap.
                            return@setOnTouchListener true
                        }
                    }
                }
                false
            }
            // Returning false leaves the touch for further handling after the keyboard is hidden.
            contentLayout.setOnTouchListener { _, _ ->
                etSearch.clearFocus()
                this@SearchFragment.hideFragmentKeyboard()
                false
            }
            etSearch.setOnSearchAction {
                openSearchResults(it)
            }
            resultsList.apply {
                val accessibilityHelper = LinearLayoutManager(requireContext())
                // The returned observer is stored so onDestroyBinding can unregister it from this
                // adapter.
                adapterObserver = concatAdapter.attachScrollToTopObserver(accessibilityHelper)
                layoutManager = accessibilityHelper
                adapter = concatAdapter
            }
        }
        searchViewModel.trendingTopics.observe(viewLifecycleOwner,
            Observer<List<Topic>> {
                // The whole topic list becomes a single titled item for the trending adapter.
                val topices = listOf(TrendingTopicsAdapter.TopicsWithTitle(title = getString(R.string.trending_topics), topics = it))
                trendingTopicsAdapter.submitList(topices)
                // Posted so the scroll runs after the list update is queued, not before it.
                viewBinding?.resultsList?.post {
                    viewBinding?.resultsList?.scrollToPosition(0)
                }
            })
        searchViewModel.trendingTopicsError.observe(viewLifecycleOwner, {
            // The retry fetches trending topics again. Suggestion errors below pass false instead.
            onError(it, true) {
                searchViewModel.fetchTrendingTopics()
            }
        })

        searchViewModel.suggestions.observe(viewLifecycleOwner, Observer<Suggestion> {
            searchAdapter.submitList(it.suggestionList)
            viewBinding?.resultsList?.post {
                viewBinding?.resultsList?.scrollToPosition(0)
            }
            // Hands the suggestion response's query id to the shared insights view model.
            insightsViewModel.notifyQueryId(it.queryID)
        })
        searchViewModel.suggestionsError.observe(
            viewLifecycleOwner,
            EventObserver { error ->
                onError(error, false) {
                    // The retry reruns suggestions for whatever text the field holds when the
                    // retry fires.
                    searchViewModel.showSuggestions(viewBinding?.etSearch?.getTextOrEmpty() ?: "")
                }
            }
        )

        navigationViewModel.actionEvents.observe(viewLifecycleOwner) { event ->
            // 12 clears the keyword before focusing the search field, 11 only focuses it
            when (event.peekContent().requestCode) {
                12 -> {
                    event.getContentIfNotHandled()?.run {
                        viewBinding?.apply {
                            etSearch.setText("")
                            etSearch.showKeyboard()
                        }
                    }
                }
                11 -> {
                    event.getContentIfNotHandled()?.run {
                        viewBinding?.apply {
                            etSearch.showKeyboard()
                        }

                    }
                }
                else -> Unit
            }
        }

        // A second trending request, made after every observer is in place.
        searchViewModel.fetchTrendingTopics()
    }

    private fun onCloseClicked() {
        hideFragmentKeyboard()
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
        // Close pops the back stack, while the back arrow uses navigateUp. Both record the same
        // BACK_ARROW trigger.
        findNavController().popBackStack()
    }

    private fun onBackArrowClicked() {
        hideFragmentKeyboard()
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
        findNavController().navigateUp()
    }

    // Treats a visible frame more than 15% shorter than the root view as an open keyboard.
    private fun onKeyboardVisibilityChanged(view: View) {
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        val screenHeight = view.rootView.height
        // Example: a root height of 2000 and a frame bottom of 1500 give 500. This exceeds 300, so
        // the field takes focus.
        val keypadHeight = screenHeight - r.bottom

        if (keypadHeight > screenHeight * 0.15) {
          viewBinding?.etSearch?.requestFocus()
        } else {
            viewBinding?.etSearch?.clearFocus()
        }
    }

    private fun onSuggestionSelected(suggestion: String) {
        // setText fires the text watcher, so suggestions are requested once more before
        // navigating.
        viewBinding?.etSearch?.setText(suggestion)
        openSearchResults(suggestion)
    }

    private fun openSearchResults(it: String) {
        hideFragmentKeyboard()
        // Recorded for suggestion picks as well as for the keyboard search action, since both
        // paths end here.
        analyticsManager.trackUserTyped()
        val action = SearchDirections.openSearchResult(it)
        findNavController().navigate(action)
    }
}
