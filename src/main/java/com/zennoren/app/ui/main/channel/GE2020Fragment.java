/*
 * Fragment that shows one feed, identified by the id in its arguments, through a delegate-based
 * adapter and the injected GE2020Presenter. onCreate injects dependencies, registers one adapter
 * delegate per item kind and reads the feed id. onCreateView attaches the fragment as the
 * presenter's view and onDestroyView detaches it. onResume reloads the feed, bypassing the
 * presenter's kept payload, unless the open-article flag is set, which it then clears. Article
 * taps open a web activity for HTML articles and an article pager otherwise, and load-more
 * requests pass the current form factor and orientation to the presenter.
 */
package com.zennoren.app.ui.main.channel;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.ui.main.article.ArticlePagerActivity;
import com.zennoren.app.ui.main.article.web.ArticleWebActivity;
import com.zennoren.app.ui.main.channel.delegate.feed.AsianVoicesFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.BannerAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.EmptyFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.GECarouselFeedAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.LoadingFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.NormalFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RectangleAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RhythmBreakerBannerAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RhythmBreakerTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.SectionHeaderFeedAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.TopicTitleFeedAdapterDelegate;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

import javax.inject.Inject;

public class GE2020Fragment extends FeedBaseFragment implements LoadMoreListener {

    private static final String ARG_FEED_ID = "ARG_FEED_ID";

    @Inject GE2020Presenter geChannelPresenter;
    @Inject ContentManager chContentManager;

    /**
     * Read from the arguments in onCreate and passed as the only params value on each channel
     * load.
     */
    private long feedId;

    /**
     * Creates an instance of the fragment for the given feed id.
     */
    static GE2020Fragment newInstance(long feedId) {
        // Keeping the id in the arguments bundle lets it come back when the framework re-creates
        // the fragment, since arguments are restored.
        final Bundle args = new Bundle();
        args.putLong(ARG_FEED_ID, feedId);
        final GE2020Fragment fragment = new GE2020Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    // ============================================================================================
    // Fragment
    // ============================================================================================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the adapter setup below, which reads settingsManager,
        // colorLookupService and chContentManager.
        fragmentComponent().inject(this);
        feedAdapter = new ArticlesNewsFeedAdapter();
        feedAdapter.addDelegate(new GECarouselFeedAdapterDelegate(this, settingsManager.getCarouselScrollTime()));
        feedAdapter.addDelegate(new SectionHeaderFeedAdapterDelegate());
        feedAdapter.addDelegate(new RhythmBreakerBannerAdapterDelegate());
        feedAdapter.addDelegate(new TopicTitleFeedAdapterDelegate());
        feedAdapter.addDelegate(new AsianVoicesFeedItemAdapterDelegate(this, colorLookupService, settingsManager, chContentManager));
        feedAdapter.addDelegate(new EmptyFeedItemAdapterDelegate());
        feedAdapter.addDelegate(new BannerAdFeedItemAdapterDelegate<>());
        feedAdapter.addDelegate(new RectangleAdFeedItemAdapterDelegate<>(""));

        feedAdapter.addDelegate(new RhythmBreakerTeaserAdapterDelegate(this, this, this,
                settingsManager, colorLookupService, chContentManager));
        feedAdapter.addDelegate(new NormalFeedTeaserAdapterDelegate(this, this, this,
                settingsManager, colorLookupService, chContentManager, false, false));
        feedAdapter.addDelegate(new LoadingFeedTeaserAdapterDelegate(this));
        // Relies on the arguments bundle set by newInstance.
        feedId = getArguments().getLong(ARG_FEED_ID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);
        // Attached before the click handler is registered, so the presenter already has its view
        // when clicks are routed to it.
        geChannelPresenter.attachView(this);
        registerChannelListClickHandler(geChannelPresenter);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadChannel(true) makes the presenter skip its kept payload and fetch with forceLoad
        // set; clearing the flag afterwards means only the first resume after opening an article
        // skips the reload.
        if (!isOpenArticle())
            loadChannel(true);

        setOpenArticle(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView.
        geChannelPresenter.detachView();
    }

    // ============================================================================================
    // FeedBaseFragment
    // ============================================================================================

    @Override
    protected void openArticleItem(ArticleFeedItem item, List<Article> articleList, boolean openWebArticle) {
        Article article = item.article;
        if (article != null) {
            // Articles whose type equals "html" in any letter case open in a web activity;
            // anything else, including a null type, opens in the pager along with articleList.
            if (article.articletype != null && article.articletype.equalsIgnoreCase("html")) {
                // A web_url that already matches the web URL pattern is used as is; otherwise it
                // goes through chContentManager.absoluteWebUrl.
                String url = Patterns.WEB_URL.matcher(article.web_url).matches() ? article.web_url : chContentManager.absoluteWebUrl(article.web_url);
                startActivity(ArticleWebActivity.getStartIntent(getContext(), "", url, RestConstants.WEB_TYPE_EXTERENAL));
            } else {
                // A configured title is lower-cased; without one, "sg_votes" is used.
                final String title = settingsManager.getGeTitle();
                startActivity(ArticlePagerActivity.getStartIntent(getActivity(),
                        article.id, title != null ? title.toLowerCase() : "sg_votes",
                        articleList, true, false));
            }
        }
    }

    // ============================================================================================
    // LoadMoreListener
    // ============================================================================================

    @Override
    public void onLoadMore(int sectionId, String referencePath, Long lastModified) {
        final Context context = getContext();
        // Form factor and orientation are read on each request rather than kept from an earlier
        // one.
        final boolean isTablet = ViewUtil.isTablet(context);
        final boolean isPortrait = ViewUtil.isPortrait(context);
        geChannelPresenter.loadMoreArticles(isTablet, isPortrait, lastModified, sectionId, referencePath);
    }

    // ============================================================================================
    // FeedChannelMvpView
    // ============================================================================================

    @Override
    public List<FeedItem> getAllFeedItems() {
        return feedAdapter.getFeedItems();
    }

    // ============================================================================================
    // Presenter action handlers
    // ============================================================================================

    @Override
    protected void loadChannel(boolean loadAll) {
        // One flag drives both the cache bypass and the forced update.
        loadChannel(loadAll, loadAll);
    }

    private void loadChannel(boolean ignoreCache, boolean forceUpdate) {
        final Context context = getContext();
        final boolean isTablet = ViewUtil.isTablet(context);
        final boolean isPortrait = ViewUtil.isPortrait(context);
        // feedId is the only params value passed.
        geChannelPresenter.loadChannel(ignoreCache, forceUpdate, isTablet, isPortrait, feedId);
    }
}
