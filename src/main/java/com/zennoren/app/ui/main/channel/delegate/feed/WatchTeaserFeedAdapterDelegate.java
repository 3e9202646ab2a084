/*
 * Renders a full-row teaser for a recommended TV show in the channel feed. The delegate claims
 * rows whose item is a WatchTeaserItem and inflates watch_teaser for them. On bind it fills the
 * row with the show's title, the item's short teaser text and the show's air_times string. It also
 * shows an image that TvShowUtil.getTeaserImage picks from the show and CnaImageLoader displays in
 * the holder's image view.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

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
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.WatchTeaserItem;
import com.zennoren.app.ui.main.watch.TvShowUtil;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

public class WatchTeaserFeedAdapterDelegate extends FeedTeaserAdapterDelegate {
    @Override
    public boolean isForViewType(List<FeedItem> items, int position) {
        return items.get(position) instanceof WatchTeaserItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.watch_teaser, parent, false);
        ViewUtil.setFullSpan(v);
        return new WatchTeaserFeedTeaserViewHolder(v);
    }

    @Override
    public void onBindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        WatchTeaserFeedTeaserViewHolder h = (WatchTeaserFeedTeaserViewHolder) holder;
        // The cast depends on isForViewType having accepted this position.
        WatchTeaserItem watchTeaser = (WatchTeaserItem) items.get(position);
        TvShow tvShow = watchTeaser.recommendedTvShow;
        // With no recommended show nothing is written, so a recycled holder keeps the text and
        // image it showed for its earlier item.
        if (tvShow != null) {
            h.titleText.setText(tvShow.title);
            h.teaserText.setText(watchTeaser.shortTeaserText);

            String timeText = tvShow.air_times;
            h.timeText.setText(timeText);

            com.zennoren.app.feature.content.model.protobuf.Image imageUrl = TvShowUtil.getTeaserImage(tvShow);
            CnaImageLoader.getInstance().displayImage(imageUrl, h.teaserImage);
        }
    }

    /**
     * Butter Knife assigns these views in the constructor, and the fields are package-visible
     * because the binding class sets them directly.
     */
    class WatchTeaserFeedTeaserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_teaser)
        ImageView teaserImage;
        @BindView(R.id.text_title)
        TextView titleText;
        @BindView(R.id.text_teaser)
        TextView teaserText;
        @BindView(R.id.text_time)
        TextView timeText;

        WatchTeaserFeedTeaserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
