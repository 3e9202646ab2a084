/*
 * Shows the latest-news feed. It builds a delegating adapter for each kind of feed item, attaches
 * LatestNewsPresenter for the lifetime of its view, and asks the presenter to reload the channel
 * on each resume unless it is returning from an opened article. The tablet and portrait flags are
 * read from the context on every request and passed to the presenter along with any load-more
 * paging values.
 */
package com.zennoren.app.ui.main.channel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennoren.app.R;
import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.main.channel.delegate.feed.AsianVoicesFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.BannerAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.EmptyFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.HeadlineNewsFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.LoadingFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.NormalFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RectangleAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RhythmBreakerBannerAdapterDelegate;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.listen.MyPodcastEpisodeItemClickListener;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

import javax.inject.Inject;

public class LatestNewsFeedFragment extends FeedBaseFragment implements LatestNewsChannelMvpView,
        LoadMoreListener {

    @Inject
    LatestNewsPresenter channelPresenter;
    @Inject
    ContentManager latestNewsContentManager;
    @Inject
    BookmarkService bookmarkService;
    @Inject
    SettingsManager settingsManager;
    @Inject
    MusicProvider musicProvider;
    @Inject
    SsoApi ssoApi;

    static LatestNewsFeedFragment newInstance() {
        return new LatestNewsFeedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the adapter is built, because the delegates take the
        // injected managers and services.
        fragmentComponent().inject(this);

        title = getString(R.string.nav_latest_news);

        // Each delegate handles one kind of feed item. Several receive this fragment and the
        // injected managers, and NormalFeedTeaserAdapterDelegate gets it three times.
        feedAdapter = new ArticlesNewsFeedAdapter();
        feedAdapter.addDelegate(new HeadlineNewsFeedItemAdapterDelegate(latestNewsContentManager, new MyPodcastEpisodeItemClickListener(getActivity(), musicProvider, ssoApi, bookmarkService, eventTracker)));
        feedAdapter.addDelegate(new NormalFeedTeaserAdapterDelegate(this, this, this, settingsManager, colorLookupService, latestNewsContentManager, true, false));
        feedAdapter.addDelegate(new LoadingFeedTeaserAdapterDelegate(this));
        feedAdapter.addDelegate(new BannerAdFeedItemAdapterDelegate<>());
        feedAdapter.addDelegate(new RectangleAdFeedItemAdapterDelegate<>(""));
        feedAdapter.addDelegate(new RhythmBreakerBannerAdapterDelegate());
        feedAdapter.addDelegate(new AsianVoicesFeedItemAdapterDelegate(this, colorLookupService, settingsManager, latestNewsContentManager));
        feedAdapter.addDelegate(new EmptyFeedItemAdapterDelegate());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The presenter is attached once the base view exists and detached in onDestroyView, so it
        // follows the view's lifetime rather than the fragment's.
        channelPresenter.attachView(this);
        registerChannelListClickHandler(channelPresenter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads with reset true, except the one right after an article was opened.
        // The flag is then cleared so the next resume reloads again.
        if (!isOpenArticle()) {
            loadChannel(true);
        }
        setOpenArticle(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        channelPresenter.detachView();
    }

    /**
     * Called when more articles are requested.
     */
    @Override
    public void onLoadMore(int articleCount, String suid, Long topicId) {
        // isTablet goes in as the first argument and portrait orientation as the second. Both are
        // read fresh on each call, so rotating between pages changes the flags.
        Context context = getContext();
        boolean isTablet = ViewUtil.isTablet(context);
        boolean isOptionsMenuOptimized = ViewUtil.isPortrait(context);
        channelPresenter.loadMoreArticles(isTablet, isOptionsMenuOptimized, topicId, articleCount, suid);
    }

    @Override
    protected void loadChannel(boolean reset) {
        // reset is passed as both of the first two arguments, followed by the same device flags as
        // in onLoadMore.
        Context context = getContext();
        boolean isTablet = ViewUtil.isTablet(context);
        boolean isOptionsMenuOptimized = ViewUtil.isPortrait(context);
        channelPresenter.loadChannel(reset, reset, isTablet, isOptionsMenuOptimized);
    }

    @Override
    public List<FeedItem> getAllFeedItems() {
        throw new RuntimeException("Not implemented");
    }
}
