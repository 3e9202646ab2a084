/*
 * Shows BigRectangleAdFeedItem entries of a FeedItem list as rectangle ads. A holder is inflated
 * from the big rectangle layout. Each bind asks AdUtils for a new ad view with the item's ad unit
 * id and single ad size, adds it to the inner container, and lets the load callbacks show or hide
 * the outer container. onViewRecycled removes the ad view and hides the outer container, so a
 * reused holder stays hidden until its next ad loads.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.channel.items.BigRectangleAdFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.util.ads.AdUtils;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

public class BigRectangleAdFeedItemAdapterDelegate extends AdapterDelegate<List<FeedItem>> {
    @Override
    protected boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        return items.get(position) instanceof BigRectangleAdFeedItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new AdsItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feed_big_rectangle_ads, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<FeedItem> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        // Both casts hold because isForViewType matched only BigRectangleAdFeedItem, and
        // onCreateViewHolder returns only AdsItemViewHolder.
        final BigRectangleAdFeedItem bigRectangleAdFeedItem = (BigRectangleAdFeedItem) items.get(position);
        final AdsItemViewHolder adsItemViewHolder = (AdsItemViewHolder) holder;

        // When the ad loads, the outer container becomes visible; on error it is set to GONE, so a
        // failed slot takes no space.
        View adView = AdUtils.createAdView(adsItemViewHolder.itemView.getContext(), true,
                bigRectangleAdFeedItem.adUnitId, new AdUtils.Listener() {
                    @Override
                    public void adLoaded(AdUtils.AdUnit adUnit) {
                        adsItemViewHolder.vgContainerAll.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void adError(String adUnitPath) {
                        adsItemViewHolder.vgContainerAll.setVisibility(View.GONE);
                    }
                }, bigRectangleAdFeedItem.adSize);

        // A new ad view is added on every bind. Removing any earlier one here and in
        // onViewRecycled keeps one ad per holder.
        adsItemViewHolder.containerAdsViewGroup.removeAllViews();
        adsItemViewHolder.containerAdsViewGroup.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        AdsItemViewHolder adsItemViewHolder = (AdsItemViewHolder) holder;
        adsItemViewHolder.containerAdsViewGroup.removeAllViews();

        // Resetting to GONE keeps a recycled holder from showing an empty frame before the next ad
        // reports loaded.
        adsItemViewHolder.vgContainerAll.setVisibility(View.GONE);
    }

    /**
     * Holds the inner container that receives the ad view and the outer container whose visibility
     * follows the ad's load result.
     */
    class AdsItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container_ads)
        ViewGroup containerAdsViewGroup;

        @BindView(R.id.container_all)
        ViewGroup vgContainerAll;

        public AdsItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
