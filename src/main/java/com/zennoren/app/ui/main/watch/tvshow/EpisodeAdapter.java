/*
 * List adapter for episodes, built on the adapter-delegates library. Each row goes to whichever
 * registered delegate claims its item, and callers supply the list through setItems.
 */
package com.zennoren.app.ui.main.watch.tvshow;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.ui.main.watch.EpisodeView;
import com.zennoren.app.ui.main.watch.item.EpisodeListItem;
import com.zennoren.app.ui.view.video.BookmarkClickListener;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

class EpisodeAdapter extends ListDelegationAdapter<List<EpisodeListItem>> {

    EpisodeAdapter(EpisodeView episodeView, ContentManager contentManager, BookmarkClickListener bookmarkClickListener) {
        // The episode delegate uses the view for play and share, the content manager for bookmark
        // state, and the listener for bookmark taps.
        delegatesManager.addDelegate(new EpisodeAdapterDelegate(episodeView, contentManager, bookmarkClickListener));
        delegatesManager.addDelegate(new SponsoredItemAdapterDelegate());
    }
}
