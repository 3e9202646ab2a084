/*
 * Renders a feed row that holds a category spinner for news clips. The delegate claims rows whose
 * item is a WatchNewsClipsToolbarItem and inflates watch_news_clips_toolbar for them. On each bind
 * it fills the spinner from the item's category strings and preselects the category the
 * WatchChannelMvpView currently reports. Every pick the user makes goes back through
 * updateNewsClipsCategory, so that view, not the holder, keeps the selection between binds.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.channel.WatchChannelMvpView;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.WatchNewsClipsToolbarItem;
import com.zennoren.app.ui.main.tvschedules.ToolbarSpinnerAdapter;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

public class WatchNewsClipsToolbarFeedAdapterDelegate extends FeedTeaserAdapterDelegate {

    private WatchChannelMvpView watchChannelMvpView;

    public WatchNewsClipsToolbarFeedAdapterDelegate(WatchChannelMvpView watchChannelMvpView) {
        this.watchChannelMvpView = watchChannelMvpView;
    }

    @Override
    public boolean isForViewType(List<FeedItem> items, int position) {
        return items.get(position) instanceof WatchNewsClipsToolbarItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.watch_news_clips_toolbar, parent, false);
        ViewUtil.setFullSpan(v);
        return new WatchNewsClipsToolbarFeedTeaserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        WatchNewsClipsToolbarFeedTeaserViewHolder h = (WatchNewsClipsToolbarFeedTeaserViewHolder) holder;

        WatchNewsClipsToolbarItem watchNewsClipsToolbarItem = (WatchNewsClipsToolbarItem) items.get(position);
        List<String> categories = watchNewsClipsToolbarItem.categories;
        Context context = h.categorySpinner.getContext();
        // A fresh adapter is built on every bind, so a recycled holder shows the category list of
        // the item now being bound.
        ToolbarSpinnerAdapter categoryAdapter = new ToolbarSpinnerAdapter(context, categories);

        h.categorySpinner.setAdapter(categoryAdapter);
        // The preselected index is the position of the view's current category in this item's
        // list, matched by String.equals through indexOf.
        h.categorySpinner.setSelection(categories.indexOf(watchChannelMvpView.getNewsClipsCategory()));
        h.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int pos, long id) {
                // pos and id are unused; the category sent on is the toString of whatever the
                // spinner reports as its selected item at the time of the callback.
                Object item = h.categorySpinner.getSelectedItem();
                String category = item.toString();
                watchChannelMvpView.updateNewsClipsCategory(category);
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

    }

    /**
     * Butter Knife assigns the spinner in the constructor through the matching _ViewBinding class,
     * which is why the field is package-visible rather than private.
     */
    class WatchNewsClipsToolbarFeedTeaserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.spinner_category)
        Spinner categorySpinner;

        WatchNewsClipsToolbarFeedTeaserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
