/*
 * Renders BannerAdFeedItem entries as banner ads inside a delegate-based RecyclerView list.
 * onCreateViewHolder inflates the banner layout and binds its two containers. Each bind builds a
 * fresh ad view from the item's ad unit id and sizes and places it in the inner container, while
 * the load listener shows or hides the outer container. onViewRecycled empties the inner container
 * and hides the outer one, so a reused holder starts with no ad.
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
import com.zennoren.app.ui.main.channel.items.BannerAdFeedItem;
import com.zennoren.app.util.ViewUtil;
import com.zennoren.app.util.ads.AdUtils;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

/**
 * The type parameter lets this delegate serve a list of any element type; only the runtime type of
 * each element decides whether it is handled here.
 */
public class BannerAdFeedItemAdapterDelegate <T> extends AdapterDelegate<List<T>> {
    @Override
    protected boolean isForViewType(@NonNull List<T> items, int position) {
        return items.get(position) instanceof BannerAdFeedItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feed_banner_ads, parent, false);
        ViewUtil.setFullSpan(view);
        return new AdsItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<T> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The cast holds because isForViewType accepted only a BannerAdFeedItem at this position.
        final BannerAdFeedItem bannerAdFeedItem = (BannerAdFeedItem) items.get(position);
        final AdsItemViewHolder adsItemHolderView = (AdsItemViewHolder) holder;

        // The listener makes the outer container visible once the ad loads and sets it to GONE on
        // error, so a failed ad takes no room in the feed.
        View adView = AdUtils.createAdView(adsItemHolderView.itemView.getContext(), true,
                bannerAdFeedItem.adUnitId, new AdUtils.Listener() {
                    @Override
                    public void adLoaded(AdUtils.AdUnit adUnit) {
                        adsItemHolderView.containerAll.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void adError(String adUnitPath) {
                        adsItemHolderView.containerAll.setVisibility(View.GONE);
                    }
                }, bannerAdFeedItem.adSizes);

        // A new ad view is added on every bind. Emptying the container here and in onViewRecycled
        // keeps a reused holder from stacking several ads.
        adsItemHolderView.containerAds.removeAllViews();
        adsItemHolderView.containerAds.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        AdsItemViewHolder adsItemViewHolder = (AdsItemViewHolder) holder;
        adsItemViewHolder.containerAds.removeAllViews();

        // Hiding the outer container here means a recycled holder shows nothing until its next ad
        // reports loaded.
        adsItemViewHolder.containerAll.setVisibility(View.GONE);
    }

    class AdsItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container_all)
        ViewGroup containerAll;

        @BindView(R.id.container_ads)
        ViewGroup containerAds;

        public AdsItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
