/*
 * List adapter for TvShow entries. A single item delegate, configured with the open/share callback
 * and the tablet flag, renders every entry.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.ui.main.watch.TvShowView;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

public class CatchUpTvAdapter extends ListDelegationAdapter<List<TvShow>> {

    public CatchUpTvAdapter(TvShowView TvShowView, boolean isTablet) {
        delegatesManager.addDelegate(new CatchUpTvItemAdapterDelegate(TvShowView, isTablet));
    }
}
