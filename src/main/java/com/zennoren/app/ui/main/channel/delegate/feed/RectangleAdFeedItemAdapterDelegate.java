/*
 * Shows a rectangle ad as one row of a feed. Each bind builds a fresh ad view through AdUtils and
 * places it in the holder's ad container. The ad unit id is derived from the section name when one
 * was supplied, and otherwise taken from the item. The outer container is made visible once the ad
 * reports loaded and hidden on error. Recycling empties the ad container and hides the row, so a
 * reused holder never shows the previous ad.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.channel.items.RectangleAdFeedItem;
import com.zennoren.app.util.ads.AdUtils;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;
import java.util.Locale;

public class RectangleAdFeedItemAdapterDelegate<T> extends AdapterDelegate<List<T>> {

    /**
     * When non-empty, this overrides every item's own ad unit id; when null or empty, the item's
     * id is used instead.
     */
    private final String section;

    public RectangleAdFeedItemAdapterDelegate(String section) {
        this.section = section;
    }

    @Override
    protected boolean isForViewType(@NonNull List<T> items, int position) {
        return items.get(position) instanceof RectangleAdFeedItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new AdsItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_rectangle_ads,
                parent,
                false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<T> items, int position, @NonNull final RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final RectangleAdFeedItem item = (RectangleAdFeedItem) items.get(position);
        final AdsItemViewHolder vh = (AdsItemViewHolder) holder;
        String adsId;
        if (!TextUtils.isEmpty(section)) {
            // Runs of whitespace become one underscore and the result is lowercased with a fixed
            // locale, so "Top  Stories" becomes "top_stories" before it is formatted into the
            // section ad unit template.
            adsId = section.replaceAll("\\s+", "_").toLowerCase(Locale.ROOT);
            adsId = AdUtils.createSectionAdUnitId("/00000000/placeholder_ad_unit/android/%s/imu1", adsId);
        } else {
            adsId = item.adUnitId;
        }
        // The listener toggles the whole row rather than just the ad slot, so a failed ad takes no
        // space in the feed.
        final View view = AdUtils.createAdView(vh.itemView.getContext(), true, adsId, new AdUtils.Listener() {
            @Override
            public void adLoaded(AdUtils.AdUnit adUnit) {
                vh.containerAll.setVisibility(View.VISIBLE);
            }

            @Override
            public void adError(String reason) {
                vh.containerAll.setVisibility(View.GONE);
            }
        }, item.adSize);
        // A new ad view is added on every bind; removing any earlier one here and in onViewRecycled
        // keeps a reused holder from stacking ads.
        vh.containerAds.removeAllViews();
        vh.containerAds.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Resetting to GONE here keeps a reused holder hidden until its new ad reports loaded.
        AdsItemViewHolder viewHolder = (AdsItemViewHolder) holder;
        viewHolder.containerAds.removeAllViews();
        viewHolder.containerAll.setVisibility(View.GONE);
    }

    /**
     * Holds the ad slot and the row wrapper whose visibility follows the ad's load result.
     */
    class AdsItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container_ads)
        ViewGroup containerAds;
        @BindView(R.id.container_all)
        ViewGroup containerAll;

        public AdsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
