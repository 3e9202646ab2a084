/*
 * Shows the Top Stories feed in one pager tab. onCreate injects dependencies and builds an
 * ArticlesNewsFeedAdapter from delegates, each handling one kind of feed row. The
 * TopStoriesPresenter is attached in onCreateView and detached in onDestroyView. Loading goes
 * through the presenter: onResume reloads the channel unless the screen is returning from an
 * opened article, and onLoadMore forwards paging requests. Both load paths read tablet and
 * portrait state from the current context at call time and pass it to the presenter.
 */
package com.zennoren.app.ui.main.channel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.ui.main.channel.delegate.feed.AsianVoicesFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.BannerAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.BigRectangleAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.EmptyFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.HeaderFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.LoadingFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.NormalFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RectangleAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RhythmBreakerBannerAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RhythmBreakerTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.TopicTitleFeedAdapterDelegate;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

import javax.inject.Inject;

public class TopStoriesFeedFragment extends FeedBaseFragment implements LoadMoreListener {
    @Inject
    TopStoriesPresenter topStoriesPresenter;

    @Inject
    ContentManager topStoriesContentManager;

    @Inject
    SettingsManager settingsManager;

    /**
     * Takes no arguments or bundle; everything the fragment needs comes from injection.
     */
    static TopStoriesFeedFragment newInstance() {
        return new TopStoriesFeedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the delegates are built, because settingsManager,
        // topStoriesContentManager and colorLookupService are passed into their constructors and
        // would still be null otherwise.
        fragmentComponent().inject(this);
        feedAdapter = new ArticlesNewsFeedAdapter();
        feedAdapter.addDelegate(new TopicTitleFeedAdapterDelegate());
        // The fragment itself is passed for three separate parameters, so it must satisfy each of
        // those parameter types.
        feedAdapter.addDelegate(new HeaderFeedTeaserAdapterDelegate(this, this, this, settingsManager, this.colorLookupService, topStoriesContentManager));
        feedAdapter.addDelegate(new RectangleAdFeedItemAdapterDelegate<>(""));
        feedAdapter.addDelegate(new BigRectangleAdFeedItemAdapterDelegate());
        feedAdapter.addDelegate(new BannerAdFeedItemAdapterDelegate<>());
        feedAdapter.addDelegate(new AsianVoicesFeedItemAdapterDelegate(this, this.colorLookupService, settingsManager, topStoriesContentManager));
        feedAdapter.addDelegate(new RhythmBreakerBannerAdapterDelegate());
        feedAdapter.addDelegate(new RhythmBreakerTeaserAdapterDelegate(this, this, this, settingsManager, this.colorLookupService, topStoriesContentManager));
        feedAdapter.addDelegate(new EmptyFeedItemAdapterDelegate());
        feedAdapter.addDelegate(
                new NormalFeedTeaserAdapterDelegate(this, this, this, settingsManager, this.colorLookupService, topStoriesContentManager, true, false));
        feedAdapter.addDelegate(new LoadingFeedTeaserAdapterDelegate(this));
        // Set after injection, from the same string resource the pager adapter uses for this tab's
        // title.
        title = getString(R.string.nav_top_stories);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Attached after super.onCreateView returns and paired with detachView in onDestroyView,
        // so the presenter is bound only while this fragment has a view; list clicks are routed to
        // the same presenter.
        this.topStoriesPresenter.attachView(this);
        registerChannelListClickHandler(topStoriesPresenter);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from an opened article keeps the current list instead of reloading it; any
        // other resume reloads.
        if (isOpenArticle()==false) {
            Log.d("----------"+" Now calling api Top stories : "+ isOpenArticle());
            loadChannel(true);
        }
        // Cleared on every resume, so the skip applies only to the one resume right after an
        // article was opened.
        setOpenArticle(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        topStoriesPresenter.detachView();
    }

    @Override
    protected void loadChannel(boolean reload) {
        // Layout flags are read fresh on each load, so a rotation between loads shows up in the
        // next request.
        Context context = getContext();
        boolean isTablet = ViewUtil.isTablet(context);
        boolean isPortrait = ViewUtil.isPortrait(context);
        // The reload flag fills both of the presenter's first two parameters, so a reload turns on
        // both behaviours together and a non-reload turns on neither.
        this.topStoriesPresenter.loadChannel(reload, reload, isTablet, isPortrait);
    }

    @Override
    public List<FeedItem> getAllFeedItems() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public void onLoadMore(int page, final String fetchId, final Long contentId) {
        Context context = getContext();
        boolean isTablet = ViewUtil.isTablet(context);
        boolean isPortrait = ViewUtil.isPortrait(context);
        // page, fetchId and contentId pass through unchanged, reordered to match the presenter's
        // parameter order.
        topStoriesPresenter.loadMoreArticles(isTablet, isPortrait, contentId, page, fetchId);
    }
}
