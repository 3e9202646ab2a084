/*
 * Fragment that shows one section's article feed, identified by an id passed in its arguments.
 * onCreate injects dependencies and registers the adapter's item delegates. onCreateView attaches
 * the presenter and starts the first load, and onDestroyView detaches it. The first load, reloads
 * on resume and paging requests all go through the presenter along with the device's tablet and
 * portrait flags. Tapped articles open either in a web activity or in the article pager.
 */
package com.zennoren.app.ui.main.channel;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennoren.app.common.rest.RestConstants;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.SectionMetaData;
import com.zennoren.app.ui.main.article.ArticlePagerActivity;
import com.zennoren.app.ui.main.article.web.ArticleWebActivity;
import com.zennoren.app.ui.main.channel.delegate.feed.AsianVoicesFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.BannerAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.EmptyFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.LoadingFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.NormalFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RectangleAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RhythmBreakerBannerAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RhythmBreakerTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.SectionHeaderFeedAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.TopicTitleFeedAdapterDelegate;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

import javax.inject.Inject;

public class ChannelFragment extends FeedBaseFragment implements FeedChannelMvpView, LoadMoreListener {

    private static final String ARG_FEED_ID = "ARG_FEED_ID";

    @Inject
    SettingsManager settingsManager;

    @Inject
    ContentManager chContentManager;

    @Inject
    ChannelPresenter channelPresenter;

    /**
     * Section id read from the arguments in onCreate; used for every load and for the pager title.
     */
    private long feedId;

    /**
     * Passes the id through the argument bundle, which the framework keeps when it recreates the
     * fragment.
     */
    static ChannelFragment newInstance(long sectionId) {
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_FEED_ID, sectionId);
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: the delegates below take settingsManager, chContentManager
        // and colorLookupService, which are null until then.
        fragmentComponent().inject(this);
        feedAdapter = new ArticlesNewsFeedAdapter();
        feedAdapter.addDelegate(new SectionHeaderFeedAdapterDelegate());
        feedAdapter.addDelegate(new TopicTitleFeedAdapterDelegate());
        feedAdapter.addDelegate(new BannerAdFeedItemAdapterDelegate<>());
        feedAdapter.addDelegate(new RectangleAdFeedItemAdapterDelegate<>(""));
        feedAdapter.addDelegate(new RhythmBreakerTeaserAdapterDelegate(this, this, this, settingsManager,
                colorLookupService, chContentManager));
        feedAdapter.addDelegate(new RhythmBreakerBannerAdapterDelegate());
        feedAdapter.addDelegate(new AsianVoicesFeedItemAdapterDelegate(this, colorLookupService, settingsManager,
                chContentManager));
        feedAdapter.addDelegate(new EmptyFeedItemAdapterDelegate());
        feedAdapter.addDelegate(new NormalFeedTeaserAdapterDelegate(this, this, this,
                settingsManager, colorLookupService, chContentManager, false, false));
        feedAdapter.addDelegate(new LoadingFeedTeaserAdapterDelegate(this));
        Bundle bundle = getArguments();
        feedId = bundle.getLong(ARG_FEED_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        // The view is attached before the first load so the presenter has a target for the result;
        // this load shows no spinner and skips the cache.
        channelPresenter.attachView(this);
        loadChannel(false, false);
        registerChannelListClickHandler(channelPresenter);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with a loading indicator only when the fragment is visible and is not just
        // returning from an article it opened.
        if (!isOpenArticle() && getUserVisibleHint()) {
            loadChannel(true, false);
        }
        // Cleared on every resume so the next resume reloads again.
        setOpenArticle(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the attach in onCreateView, so the presenter stops using this view once its
        // layout is gone.
        channelPresenter.detachView();
    }

    @Override
    protected void openArticleItem(ArticleFeedItem articleFeedItem, List<Article> articles, boolean fromSection) {
        Article article = articleFeedItem.article;
        if (article != null) {
            // HTML articles, compared without case, open in a web activity; all other types, and a
            // null type, open in the pager.
            if (article.articletype != null && article.articletype.equalsIgnoreCase("html")) {
                // A full URL is used as is; anything else, such as a site-relative path, is first
                // made absolute by the content manager.
                String url = Patterns.WEB_URL.matcher(article.web_url).matches()
                        ? article.web_url
                        : chContentManager.absoluteWebUrl(article.web_url);
                startActivity(ArticleWebActivity.getStartIntent(getContext(), "", url, RestConstants.WEB_TYPE_EXTERENAL));
            } else {
                // Looks up this section's metadata by id for the pager title, falling back to an
                // empty title when none is found.
                SectionMetaData category = colorLookupService.getCategoryById(feedId);
                startActivity(ArticlePagerActivity.getStartIntent(getActivity(), article.id.longValue(),
                        (category != null ? category.title : ""), articles, true, false));
            }
        }
    }

    @Override
    protected void loadChannel(boolean showLoading) {
        loadChannel(showLoading, false);
    }

    private void loadChannel(boolean showLoading, boolean fromCache) {
        Context context = getContext();
        channelPresenter.loadChannel(showLoading, fromCache, ViewUtil.isTablet(context), ViewUtil.isPortrait(context),
                feedId);
    }

    @Override
    public void onLoadMore(int page, String facet, Long lastSeen) {
        Context context = getContext();
        channelPresenter.loadMoreArticles(ViewUtil.isTablet(context), ViewUtil.isPortrait(context), lastSeen, page,
                facet);
    }

    @Override
    public List<FeedItem> getAllFeedItems() {
        return feedAdapter.getFeedItems();
    }
}
