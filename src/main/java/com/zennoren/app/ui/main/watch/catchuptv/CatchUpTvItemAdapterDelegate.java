/*
 * Renders each TvShow of a plain show list as a card that opens the show when tapped. A flag fixed
 * at construction picks between the horizontal and the default card layout for every holder this
 * delegate creates, and each bind fills the teaser image, title, description and air times from
 * the show at that position.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.ui.main.watch.TvShowUtil;
import com.zennoren.app.ui.main.watch.TvShowView;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

/**
 * CatchUpTvItemAdapterDelegate
 */
public class CatchUpTvItemAdapterDelegate extends AdapterDelegate<List<TvShow>> {

    private final TvShowView tvShowView;
    /**
     * Fixed for the delegate's lifetime; switching layouts needs a new delegate.
     */
    private final boolean needsHorizontalLayout;

    /**
     * Constructor
     *
     * @param tvShowView            the callback view
     * @param needsHorizontalLayout true if the item needs the horizontal layout; false otherwise
     */
    public CatchUpTvItemAdapterDelegate(TvShowView tvShowView,
                                        boolean needsHorizontalLayout) {
        this.tvShowView = tvShowView;
        this.needsHorizontalLayout = needsHorizontalLayout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(getItemLayoutResId(), parent, false);
        return new CatchUpTvListingItemViewHolder(itemView);
    }

    /**
     * Example: constructed with true, every card inflates catch_up_tv_item_horizontal; with false,
     * catch_up_tv_item.
     */
    private int getItemLayoutResId() {
        if (needsHorizontalLayout) {
            return R.layout.catch_up_tv_item_horizontal;
        } else {
            return R.layout.catch_up_tv_item;
        }
    }

    @Override
    public void onBindViewHolder(List<TvShow> tvShows,
                                 int position,
                                 RecyclerView.ViewHolder holder,
                                 List<Object> payloads) {

        CatchUpTvListingItemViewHolder catchUpTvListingItemViewHolder = (CatchUpTvListingItemViewHolder) holder;
        // The show is read without a null check, so the list given to the adapter must hold no
        // null entries.
        TvShow tvShow = tvShows.get(position);

        CnaImageLoader.getInstance()
                .displayImage(TvShowUtil.getTeaserImage(tvShow),
                        catchUpTvListingItemViewHolder.teaserImage);
        catchUpTvListingItemViewHolder.title.setText(tvShow.title);
        catchUpTvListingItemViewHolder.description.setText(tvShow.description);
        catchUpTvListingItemViewHolder.airTimeText.setText(tvShow.air_times);

        // Replaces any listener from an earlier bind of this holder, so the tap opens the show now
        // bound at this position.
        catchUpTvListingItemViewHolder.itemView.setOnClickListener(view -> {
            tvShowView.open(tvShow);
        });
    }

    @Override
    public boolean isForViewType(List<TvShow> items, int position) {
        // Accepts every position, so alongside other delegates it must be registered last or it
        // claims their items as well.
        return true;
    }

    class CatchUpTvListingItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_teaser)
        ImageView teaserImage;
        @BindView(R.id.text_title)
        TextView title;
        @BindView(R.id.text_description)
        TextView description;
        @BindView(R.id.text_air_time)
        TextView airTimeText;

        public CatchUpTvListingItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
