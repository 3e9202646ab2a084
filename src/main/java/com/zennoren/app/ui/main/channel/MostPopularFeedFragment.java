/*
 * Shows the most-popular articles as a feed. onCreate injects the dependencies, builds a
 * delegate-based adapter with a header teaser, normal teasers and three kinds of ad or banner
 * rows, and sets the screen title. The presenter is attached in onCreateView and detached in
 * onDestroyView, so presenter work is tied to the view's lifetime. Each resume reloads with a
 * forced refresh unless the user is coming back from an opened article. Both the layout manager
 * and the load request depend on whether the device is a tablet and whether it is in portrait.
 */
package com.zennoren.app.ui.main.channel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.ui.main.channel.delegate.feed.BannerAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.HeaderMostPopularFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.NormalMostPopularFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RectangleAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RhythmBreakerBannerAdapterDelegate;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * A class that represents the most popular articles.
 */
public class MostPopularFeedFragment extends FeedBaseFragment implements MostPopularChannelMvpView {

    /**
     * Fetches the channel and turns it into feed items; it is attached in onCreateView and
     * detached in onDestroyView, where it also cancels any load still running.
     */
    @Inject
    MostPopularPresenter channelPresenter;

    /**
     * Handed to both teaser delegates; the injector fills it from the same provider it uses for
     * the base class content manager.
     */
    @Inject
    ContentManager mostPopularContentManager;

    @Inject
    SettingsManager settingsManager;

    static MostPopularFeedFragment newInstance() {
        return new MostPopularFeedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the delegates are built, because they receive
        // settingsManager, colorLookupService and the content manager, which would still be null
        // otherwise.
        fragmentComponent().inject(this);
        feedAdapter = new ArticlesNewsFeedAdapter();
        feedAdapter.addDelegate(
                new HeaderMostPopularFeedTeaserAdapterDelegate(this, this, this, settingsManager, colorLookupService, mostPopularContentManager));
        feedAdapter.addDelegate(
                new NormalMostPopularFeedTeaserAdapterDelegate(this, this, this, settingsManager, colorLookupService, mostPopularContentManager));
        feedAdapter.addDelegate(new RectangleAdFeedItemAdapterDelegate<>(""));
        feedAdapter.addDelegate(new BannerAdFeedItemAdapterDelegate<>());
        feedAdapter.addDelegate(new RhythmBreakerBannerAdapterDelegate());
        title = getString(R.string.nav_most_popular);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view is attached before the click handler is registered, so list clicks handled by
        // the presenter always have a view to report back to.
        channelPresenter.attachView(this);
        registerChannelListClickHandler(channelPresenter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from an opened article keeps the current feed. The flag is then cleared, so
        // any later resume, for example after switching apps, reloads with forceRefresh true.
        if (!isOpenArticle()) {
            loadChannel(true);
        }
        setOpenArticle(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching also unsubscribes the presenter's pending channel load, so no result is
        // delivered to a destroyed view.
        channelPresenter.detachView();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        Context context = getContext();
        boolean isTablet = ViewUtil.isTablet(context);
        boolean isPortrait = ViewUtil.isPortrait(context);
        // Only a tablet in landscape gets two staggered columns; phones in either orientation and
        // tablets in portrait get a single vertical list.
        if(isTablet && !isPortrait) {
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            gridLayoutManager.setItemPrefetchEnabled(false);
            return gridLayoutManager;
        }
        return new LinearLayoutManager(context);
    }

    @Override
    protected void loadChannel(boolean forceRefresh) {
        Context context = getContext();
        boolean isTablet = ViewUtil.isTablet(context);
        boolean isPortrait = ViewUtil.isPortrait(context);
        // The same flag fills both of the first two arguments, so they never differ for this
        // screen; the device flags are read at call time, so a rotation changes the next request.
        channelPresenter.loadChannel(forceRefresh, forceRefresh, isTablet, isPortrait);
    }

    @Override
    public List<FeedItem> getAllFeedItems() {
        throw new RuntimeException("Not implemented");
    }
}
