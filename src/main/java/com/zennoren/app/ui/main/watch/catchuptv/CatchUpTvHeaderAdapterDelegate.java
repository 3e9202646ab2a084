/*
 * Renders the featured header row of the catch-up TV feed from a CatchUpTvHeaderItem: it inflates
 * the header layout, fills the teaser image, title, description, air times and an optional
 * duration label from the item's show, and sends clicks to TvShowView.open. An item without a show
 * yields an emptied, non-clickable row.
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
import com.zennoren.app.ui.main.channel.items.CatchUpTvHeaderItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.watch.TvShowUtil;
import com.zennoren.app.ui.main.watch.TvShowView;
import com.zennoren.app.util.TextFormatUtils;
import com.zennoren.app.util.ViewUtil;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

class CatchUpTvHeaderAdapterDelegate extends AdapterDelegate<List<FeedItem>> {
    private TvShowView tvShowView;

    CatchUpTvHeaderAdapterDelegate(TvShowView tvShowView) {
        this.tvShowView = tvShowView;
    }

    @Override
    public boolean isForViewType(List<FeedItem> items, int position) {
        // Claims only positions holding a CatchUpTvHeaderItem; other feed items fall through to
        // the adapter's other delegates.
        return items.get(position) instanceof CatchUpTvHeaderItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.catch_up_tv_featured_header,
                        parent,
                        false);
        ViewUtil.setFullSpan(itemView);
        return new CatchUpTvHeaderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<FeedItem> items, int position,
                                 RecyclerView.ViewHolder holder,
                                 List<Object> payloads) {
        CatchUpTvHeaderViewHolder headerViewHolder = (CatchUpTvHeaderViewHolder) holder;
        CatchUpTvHeaderItem item = (CatchUpTvHeaderItem) items.get(position);
        final TvShow tvShow = item.show;

        // With no show, the views and the click listener are cleared before the method returns.
        if (tvShow == null) {
            // Resetting the image keeps a recycled holder from showing the previous show's teaser.
            CnaImageLoader.getInstance().resetImageView(headerViewHolder.videoPreviewImage);
            headerViewHolder.title.setText(null);
            headerViewHolder.description.setText(null);
            headerViewHolder.airTime.setText(null);
            // duration is null when the inflated layout has no text_duration view, so every access
            // to it is guarded.
            if (headerViewHolder.duration != null) {
                headerViewHolder.duration.setVisibility(View.INVISIBLE);
            }
            headerViewHolder.itemView.setOnClickListener(null);
            // setOnClickListener makes the view clickable even when given null, so clickable is
            // cleared afterwards; the listener set for the next bound show turns it back on.
            headerViewHolder.itemView.setClickable(false);
            return;
        }

        CnaImageLoader.getInstance().displayImage(TvShowUtil.getTeaserImage(tvShow),
                headerViewHolder.videoPreviewImage);
        headerViewHolder.title.setText(tvShow.title);
        headerViewHolder.description.setText(tvShow.description);
        headerViewHolder.airTime.setText(tvShow.air_times);
        if (headerViewHolder.duration != null) {
            // The label appears only when both the teaser video and its duration are present;
            // otherwise it is hidden with INVISIBLE, which keeps its space in the layout. The
            // duration is passed as a long to getMinutesAndSeconds and the result is inserted into
            // the catch_up_tv_header_duration_text string.
            if (tvShow.teaser_video != null && tvShow.teaser_video.duration != null) {
                String durationString = headerViewHolder.itemView.getContext().getString(R.string.catch_up_tv_header_duration_text, TextFormatUtils.getMinutesAndSeconds(tvShow.teaser_video.duration.longValue()));
                headerViewHolder.duration.setText(durationString);
                headerViewHolder.duration.setVisibility(View.VISIBLE);
            } else {
                headerViewHolder.duration.setVisibility(View.INVISIBLE);
            }
        }
        // The lambda captures this bind's show and each bind replaces the previous listener, so a
        // click opens the show currently displayed.
        headerViewHolder.itemView.setOnClickListener(view -> {
            tvShowView.open(tvShow);
        });
    }

    class CatchUpTvHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_duration)
        TextView duration;
        @BindView(R.id.image_teaser)
        ImageView videoPreviewImage;
        @BindView(R.id.text_title)
        TextView title;
        @BindView(R.id.text_description)
        TextView description;
        @BindView(R.id.text_air_time)
        TextView airTime;

        CatchUpTvHeaderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }
}
