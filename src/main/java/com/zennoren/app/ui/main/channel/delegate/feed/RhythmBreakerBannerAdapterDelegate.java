/*
 * Renders a banner entry that breaks up a feed, claiming positions whose item is a
 * RhythmBreakerBannerFeedItem. The row is made full-span when the holder is created. Each bind
 * fills the image, title, description and an optional extended description from the banner model,
 * then shows the call-to-action button only when the banner asks for one and supplies a label.
 * Every view whose visibility depends on data is set both ways on each bind, so a recycled holder
 * never keeps state from an earlier banner.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Image;
import com.zennoren.app.feature.content.model.protobuf.RhythmBreakerBanner;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.RhythmBreakerBannerFeedItem;
import com.zennoren.app.util.ViewUtil;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import org.apache.commons.lang3.BooleanUtils;

public class RhythmBreakerBannerAdapterDelegate extends AdapterDelegate<List<FeedItem>> {

    @Override
    protected boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        return items.get(position) instanceof RhythmBreakerBannerFeedItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feed_rhythm_breaker_banner,
                        parent,
                        false);
        // Applied once at inflation; holders of this view type are reused only for banners, so
        // later binds need not repeat it.
        ViewUtil.setFullSpan(view);
        return new RhythmBreakerBannerViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<FeedItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        RhythmBreakerBannerViewHolder viewHolder = (RhythmBreakerBannerViewHolder) holder;
        RhythmBreakerBannerFeedItem item = (RhythmBreakerBannerFeedItem) items.get(position);
        RhythmBreakerBanner banner = item.rhythmBreakerBanner;

        // The banner model carries only an image id, so an Image is built here with a fixed 16x9
        // ratio for the loader.
        Image image = new Image.Builder().id(banner.image_id).ratio("16x9").build();
        CnaImageLoader.getInstance().displayImage(image, viewHolder.image);
        viewHolder.textTitle.setText(banner.title);
        viewHolder.textDescription.setText(banner.description);
        viewHolder.textExtendedDescription.setText(banner.extended_description);
        // A null or empty extended description collapses its view instead of leaving a blank gap.
        viewHolder.textExtendedDescription.setVisibility(TextUtils.isEmpty(banner.extended_description) ?
                View.GONE : View.VISIBLE);

        // has_cta_button may be null, and BooleanUtils.isTrue treats null as false, so a missing
        // flag hides the button just as an empty label does.
        if (BooleanUtils.isTrue(banner.has_cta_button) && !TextUtils.isEmpty(banner.button_label)) {
            viewHolder.textButton.setText(banner.button_label);
            viewHolder.textButton.setVisibility(View.VISIBLE);
            // The shadow is optional in the layout, so it is toggled together with the button only
            // when present.
            if (viewHolder.viewShadow != null) {
                viewHolder.viewShadow.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.textButton.setVisibility(View.GONE);
            if (viewHolder.viewShadow != null) {
                viewHolder.viewShadow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * All six views are bound from the layout; only the shadow may come back null.
     */
    class RhythmBreakerBannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image) ImageView image;
        @BindView(R.id.text_title) TextView textTitle;
        @BindView(R.id.text_description) TextView textDescription;
        @BindView(R.id.text_extended_description) TextView textExtendedDescription;
        @BindView(R.id.button_call_to_action) TextView textButton;
        @BindView(R.id.shadow) View viewShadow;

        RhythmBreakerBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
