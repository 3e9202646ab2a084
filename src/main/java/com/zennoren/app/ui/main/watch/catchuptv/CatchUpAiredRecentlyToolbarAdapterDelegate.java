/*
 * RecyclerView delegate for the header row of the aired-recently section. It inflates a fixed
 * layout for each CatchUpTvToolbarItem and binds no per-item data. ViewUtil.setFullSpan is applied
 * when the view is created, because binding does nothing later.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.channel.items.CatchUpTvToolbarItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.util.ViewUtil;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

public class CatchUpAiredRecentlyToolbarAdapterDelegate extends AdapterDelegate<List<FeedItem>> {

    @Override
    public boolean isForViewType(List<FeedItem> items, int position) {
        // Matches toolbar items only, so this header appears wherever the list holds one.
        return items.get(position) instanceof CatchUpTvToolbarItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View toolbarView = inflater.inflate(R.layout.catch_up_tv_aired_recently_toolbar, parent, false);
        ViewUtil.setFullSpan(toolbarView);
        return new CatchUpAiredRecentlyToolbarViewHolder(toolbarView);
    }

    @Override
    public void onBindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
    }

    class CatchUpAiredRecentlyToolbarViewHolder extends RecyclerView.ViewHolder {

        public CatchUpAiredRecentlyToolbarViewHolder(View toolbarView) {
            super(toolbarView);
        }
    }
}
