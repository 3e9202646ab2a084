/*
 * Inflates the binding and wires a grid to an adapter whose clicks reach the parent fragment. It
 * then refills the grid from the shared search results each time they change.
 */
package com.zennoren.cna.screen.episodes.uichanges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.zennoren.cna.databinding.FragmentSeasonEpisodeSearchResultBinding
import com.zennoren.cna.screen.episodes.uichanges.presenter.SearchNewsListResultDataAdapter
import com.zennoren.cna.screen.episodes.viewmodel.NewsEpisodesViewModel
import com.zennoren.cna.screen.search.interfaces.SearchNewsItemClickListener

/**
 * The news episodes that match the typed text, as a grid; with none, the empty-result view shows.
 * A click goes to the parent screen, which opens the player.
 */
class NewsSearchResultFragment : Fragment() {

    /**
     * Scoped to the host activity, so this fragment gets the same instance as other fragments in
     * that activity.
     */
    private val newsEpisodeViewModel: NewsEpisodesViewModel by activityViewModels()
    private lateinit var binding: FragmentSeasonEpisodeSearchResultBinding
    private lateinit var resultAdapter: SearchNewsListResultDataAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSeasonEpisodeSearchResultBinding.inflate(inflater, container, false)
        // Fails when the parent fragment is absent or is not a listener, so this fragment must be
        // nested in one that implements it.
        resultAdapter = SearchNewsListResultDataAdapter(parentFragment as SearchNewsItemClickListener)
        binding.vgShowsList.setNumColumns(COLUMNS)
        binding.vgShowsList.adapter = resultAdapter
        // Bound to the view lifecycle, so a recreated view gets its own observer.
        newsEpisodeViewModel.listNewsSearchResultDataFlow.observe(viewLifecycleOwner) { news ->
            resultAdapter.setData(news, newsEpisodeViewModel.page)
            // An empty list shows only the empty view, and any item shows only the grid.
            binding.searchEmptyView.root.isVisible = news.isEmpty()
            binding.vgShowsList.isVisible = news.isNotEmpty()
        }
        return binding.root
    }

    /** Focus goes to the first result. */
    fun setPrimaryFocus() {
        // Guards against calls made before onCreateView, when binding is not yet set.
        if (::binding.isInitialized) binding.vgShowsList.requestFocus()
    }

    companion object {
        private const val COLUMNS = 4

        fun newInstance() = NewsSearchResultFragment()
    }
}
