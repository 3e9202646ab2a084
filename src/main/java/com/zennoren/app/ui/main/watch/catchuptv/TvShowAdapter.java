/*
 * A RecyclerView adapter over a list of TvShow items, with a single delegate that renders every
 * row and reports taps to the given listing view.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

class TvShowAdapter extends ListDelegationAdapter<List<TvShow>> {

    TvShowAdapter(TvShowListingMvpView tvShowListingMvpView) {
        delegatesManager.addDelegate(new TvShowAdapterDelegate(tvShowListingMvpView));
    }
}
