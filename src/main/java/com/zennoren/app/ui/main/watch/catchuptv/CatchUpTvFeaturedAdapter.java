/*
 * Builds the featured catch-up TV list from one feed list by registering five delegates: a header,
 * a most-popular block, a toolbar and a list for recently aired shows, and a loading teaser. The
 * view, SSO API and bookmark service are handed only to the delegates that take them, and the
 * adapter keeps no other state.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.main.channel.delegate.feed.LoadingFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

/**
 * Catch-Up TV Featured Adapter
 */
class CatchUpTvFeaturedAdapter extends ListDelegationAdapter<List<FeedItem>> {

    /**
     * Constructs a CatchUpTvFeaturedAdapter instance
     *
     * @param mvpView          view instance
     * @param assetInfoUseCase SSO API
     * @param bookmarkService  Bookmark Service
     */
    CatchUpTvFeaturedAdapter(FeaturedMvpView mvpView,
                             SsoApi assetInfoUseCase,
                             BookmarkService bookmarkService) {
        // The delegates manager asks delegates in the order they are added, and the first whose
        // isForViewType accepts an item renders it.
        delegatesManager.addDelegate(new CatchUpTvHeaderAdapterDelegate(mvpView));
        delegatesManager.addDelegate(new CatchUpMostPopularAdapterDelegate(mvpView));
        delegatesManager.addDelegate(new CatchUpAiredRecentlyToolbarAdapterDelegate());
        delegatesManager.addDelegate(new CatchUpAiredRecentlyAdapterDelegate(mvpView,
                assetInfoUseCase, bookmarkService));

        delegatesManager.addDelegate(new LoadingFeedTeaserAdapterDelegate(mvpView));
    }
}
