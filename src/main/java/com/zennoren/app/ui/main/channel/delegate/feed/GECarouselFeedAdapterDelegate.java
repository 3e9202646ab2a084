/*
 * Shows a GECarousellFeedtem as an auto-scrolling carousel of its articles. Each bind gives the
 * holder's pager a new GECarouselViewPagerAdapter built from the item's articles, the bookmark
 * listener and the activity's fragment manager. It then configures auto-scroll, links the
 * indicator and jumps to the page last selected in any carousel this delegate bound. A page
 * listener stored on the holder writes each selection into the delegate's shared pos field.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.ui.base.AutoScrollViewPager;
import com.zennoren.app.ui.main.channel.GECarouselViewPagerAdapter;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.GECarousellFeedtem;
import com.zennoren.app.ui.view.video.BookmarkClickListener;
import com.zennoren.app.util.ViewUtil;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class GECarouselFeedAdapterDelegate extends AdapterDelegate<List<FeedItem>> {

    private final BookmarkClickListener bookClickListener;
    /**
     * The last selected page index, shared by every holder this delegate binds; each bind reads it
     * and the page listeners write it, so it survives rebinding a recycled carousel.
     */
    private int pos = 0;
    /**
     * onBindViewHolder passes this to setInterval multiplied by 1000, e.g. 5 gives 5000.
     */
    private long carouselScrollDuration = 0L;

    public GECarouselFeedAdapterDelegate(BookmarkClickListener bookClickListener, long carouselScrollDuration) {
        this.bookClickListener = bookClickListener;
        this.carouselScrollDuration = carouselScrollDuration;
    }

    @Override
    public boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        return items.get(position) instanceof GECarousellFeedtem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ge_carousel_feed_item, parent, false);
        ViewUtil.setFullSpan(view);
        return new GECarousellFeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<FeedItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        GECarousellFeedViewHolder geCarousellFeedViewHolder = (GECarousellFeedViewHolder) holder;
        List<Article> articleList = ((GECarousellFeedtem) items.get(position)).articleList;
        Context context = geCarousellFeedViewHolder.carousellPager.getContext();
        // Requires the pager's context to be a FragmentActivity; any other context type makes this
        // cast throw ClassCastException. Every bind creates a new adapter that replaces the
        // previous one.
        GECarouselViewPagerAdapter pagerAdapter = new GECarouselViewPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), articleList, bookClickListener);

        geCarousellFeedViewHolder.carousellPager.setAdapter(pagerAdapter);
        geCarousellFeedViewHolder.carousellPager.startAutoScroll();
        geCarousellFeedViewHolder.carousellPager.setInterval(carouselScrollDuration *1000);
        geCarousellFeedViewHolder.carousellPager.setCycle(true);
        geCarousellFeedViewHolder.carousellPager.setStopScrollWhenTouch(true);
        geCarousellFeedViewHolder.carouselIndicator.setViewPager(geCarousellFeedViewHolder.carousellPager);
        // Restores the page selected earlier, e.g. a carousel left on page 2 returns to page 2
        // when rebound. This runs after setAdapter, so the index applies to the new article list.
        geCarousellFeedViewHolder.carousellPager.setCurrentItem(pos);

        // Removing the old listener first keeps a reused holder from piling up one listener per
        // bind, each writing pos.
        if (geCarousellFeedViewHolder.pageChangeListener != null) {
            geCarousellFeedViewHolder.carousellPager.removeOnPageChangeListener(geCarousellFeedViewHolder.pageChangeListener);
        }
        geCarousellFeedViewHolder.pageChangeListener = new ViewPager.OnPageChangeListener() {

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                pos = position;

            }

        };
        geCarousellFeedViewHolder.carousellPager.addOnPageChangeListener(geCarousellFeedViewHolder.pageChangeListener);


    }

    class GECarousellFeedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.carousel_pager)
        AutoScrollViewPager carousellPager;

        @BindView(R.id.carousel_indicator)
        CirclePageIndicator carouselIndicator;

        ViewPager.OnPageChangeListener pageChangeListener;

        GECarousellFeedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
