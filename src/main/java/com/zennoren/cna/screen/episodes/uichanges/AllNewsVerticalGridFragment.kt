/*
 * Shows the news episode list from the activity's shared ViewModel in a four-column Leanback grid.
 * onCreate sets the presenter, resolves the key listener and binds an adapter whose card presenter
 * reports clicks to that listener. It then observes the list and requests it. Each delivered list
 * replaces the adapter's items and tells the listener that episodes have arrived.
 */
package com.zennoren.cna.screen.episodes.uichanges

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.VerticalGridPresenter
import com.zennoren.cna.screen.episodes.FragmentEventKeyListener
import com.zennoren.cna.screen.episodes.uichanges.presenter.NewsListPresenter
import com.zennoren.cna.screen.episodes.viewmodel.NewsEpisodesViewModel
import com.zennoren.cna.screen.search.interfaces.SearchNewsItemClickListener

/**
 * Every news episode, newest first, four a row, while no search text is typed. It loads the first
 * page itself; its holder hears when episodes have arrived, and picks what a card click opens.
 */
class AllNewsVerticalGridFragment : VerticalGridSupportFragment() {

    /**
     * Scoped to the host activity, so this grid shares its list with anything else in that
     * activity that uses NewsEpisodesViewModel.
     */
    private val newsEpisodeViewModel: NewsEpisodesViewModel by activityViewModels()
    private var fragmentEventKeyListener: FragmentEventKeyListener? = null
    private lateinit var newsAdapter: ArrayObjectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Zoom factor none and no focus dimmer, laid out in COLUMNS columns.
        gridPresenter = VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false).apply { numberOfColumns = COLUMNS }
        if (fragmentEventKeyListener == null) {
            // Looked up only when newInstance set no listener, as when the fragment is recreated
            // through its no-argument constructor; the parent fragment is tried before the
            // activity.
            fragmentEventKeyListener = parentFragment as? FragmentEventKeyListener ?: activity as? FragmentEventKeyListener
        }
        // The resolved listener must be non-null and also implement SearchNewsItemClickListener,
        // or this cast throws.
        newsAdapter = ArrayObjectAdapter(NewsListPresenter(fragmentEventKeyListener as SearchNewsItemClickListener))
        adapter = newsAdapter
        newsEpisodeViewModel.listNewsDataFlow.observe(this) { news ->
            newsAdapter.setItems(news, null)
            fragmentEventKeyListener?.onReceivedNewsEpisodes()
        }
        // Runs on every onCreate, so a recreated fragment requests the list again.
        newsEpisodeViewModel.getNewsList(null, 0, true)
    }

    companion object {
        private const val COLUMNS = 4

        fun newInstance(listener: FragmentEventKeyListener) = AllNewsVerticalGridFragment().apply {
            fragmentEventKeyListener = listener
        }
    }
}
