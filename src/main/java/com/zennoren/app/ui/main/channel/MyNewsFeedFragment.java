/*
 * Shows the My News feed: article teasers, tagged topics, saved items, ads, loading rows and an
 * empty row, each drawn by its own adapter delegate. onAttach takes the host activity as the
 * topics-changed listener; onCreateView inflates this screen's layout, shows the followed-topics
 * button, attaches the presenter and starts a non-forced load. Unlike the most-popular screen, the
 * load happens when the view is created rather than on each resume. Further pages are requested
 * through onLoadMore, and the delegates call back into this fragment to open articles and the
 * bookmarks screen.
 */
package com.zennoren.app.ui.main.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.bookmark.BookmarksActivity;
import com.zennoren.app.ui.main.channel.delegate.feed.BannerAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.BigRectangleAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.EmptyFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.LoadingFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.NormalFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RectangleAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.SavedBookmarksClickListener;
import com.zennoren.app.ui.main.channel.delegate.feed.SavedItemsAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.TaggedTopicsAdapterDelegate;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.main.topic.TopicsListChangedListener;
import com.zennoren.app.ui.main.topic.manage.ManageTopicsActivity;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsPresenter;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.ViewUtil;
import com.zennoren.app.util.ads.AdUtils;

import java.util.List;

import javax.inject.Inject;

public class MyNewsFeedFragment extends FeedBaseFragment implements MyNewsFeedMvpView, SavedBookmarksClickListener, LoadMoreListener {

    /**
     * Bound view, valid only while the fragment's view exists; it is used right after inflation in
     * onCreateView.
     */
    @BindView(R.id.followed_topics_button)
    TextView followTopicsButton;
    @Inject
    MyNewsFeedPresenter myNewsFeedPresenter;
    @Inject
    ContentManager newsContentManager;
    @Inject
    EventTracker newsEventTracker;
    @Inject
    ProposedTopicsPresenter proposedTopicsPresenter;
    @Inject
    SectionMetaDataCache sectionMetaDataCache;
    @Inject
    SettingsManager settingsManager;
    /**
     * Set in onAttach only when the host implements the interface; otherwise it stays null.
     */
    private TopicsListChangedListener topicsListChangedListener;

    static MyNewsFeedFragment newInstance() {
        return new MyNewsFeedFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface does not crash the attach; the
        // ClassCastException goes to the app's exception handler instead.
        try {
            topicsListChangedListener = (TopicsListChangedListener) context;
        } catch (ClassCastException e) {
            CNAExceptionHandler.handleException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the delegates are built, because they receive the injected presenter,
        // managers, tracker and cache.
        fragmentComponent().inject(this);
        feedAdapter = new ArticlesNewsFeedAdapter();
        feedAdapter.addDelegate(new NormalFeedTeaserAdapterDelegate(this, this, this, settingsManager, colorLookupService, newsContentManager, true, true));
        // getContext is usable here because onAttach has already run before onCreate.
        feedAdapter.addDelegate(new TaggedTopicsAdapterDelegate(proposedTopicsPresenter, getContext(), newsEventTracker));
        feedAdapter.addDelegate(new SavedItemsAdapterDelegate(newsContentManager, sectionMetaDataCache, this));
        feedAdapter.addDelegate(new RectangleAdFeedItemAdapterDelegate<>(""));
        feedAdapter.addDelegate(new LoadingFeedTeaserAdapterDelegate(this));
        feedAdapter.addDelegate(new BigRectangleAdFeedItemAdapterDelegate());
        feedAdapter.addDelegate(new BannerAdFeedItemAdapterDelegate<>());
        feedAdapter.addDelegate(new EmptyFeedItemAdapterDelegate());
        title = getString(R.string.nav_my_news_feed);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Calls the base overload that takes a layout id, so this screen uses its own layout;
        // followTopicsButton must be bound by this call, since it is used on the next line.
        View view = onCreateView(inflater, container, R.layout.fragment_my_news_feed, savedInstanceState);

        followTopicsButton.setVisibility(View.VISIBLE);
        initVectorDrawables();

        myNewsFeedPresenter.attachView(this);
        // The presenter is attached before the first load so that results have a view to reach.
        loadChannel(false);
        registerChannelListClickHandler(myNewsFeedPresenter);

        return view;
    }

    /**
     * Uses getActivity, so it has to run while the fragment is attached, as it is in onCreateView.
     */
    private void initVectorDrawables() {
        //My Topics button icon
        ViewUtil.setLeftDrawable(getActivity(), followTopicsButton, R.drawable.ic_settings90);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        myNewsFeedPresenter.detachView();
    }

    @OnClick(R.id.followed_topics_button)
    public void clickedFollowedTopicsButton() {
        // The bottom banner container from the base class is hidden before the topics screen is
        // opened.
        AdUtils.hideBottomBanner(containerAds);
        Intent intent = ManageTopicsActivity.getStartIntent(getContext());
        startActivity(intent);
    }

    @Override
    protected void loadChannel(boolean forceRefresh) {
        Context context = getContext();
        boolean isTablet = ViewUtil.isTablet(context);
        boolean isPortrait = ViewUtil.isPortrait(context);
        // The same flag fills both of the first two arguments, and the device flags are read at
        // call time.
        myNewsFeedPresenter.loadChannel(forceRefresh, forceRefresh, isTablet, isPortrait);
    }

    @Override
    public List<FeedItem> getAllFeedItems() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public void openArticleItem(ArticleFeedItem articleFeedItem) {
        // Opens the article with no article list, unlike the most-popular presenter, which passes
        // all of its articles.
        openItem(articleFeedItem, null);
    }

    @Override
    public void gotoBookmarksPage() {
        Intent intent = BookmarksActivity.getStartIntent(getContext());
        startActivity(intent);
    }

    @Override
    public void onLoadMore(int page, String lastItemUrl, Long lastId) {
        Context context = getContext();
        boolean isTablet = ViewUtil.isTablet(context);
        boolean isPortrait = ViewUtil.isPortrait(context);
        myNewsFeedPresenter.loadMoreArticles(isTablet, isPortrait, page, lastItemUrl);
    }

    /**
     * Forwards to the host listener set in onAttach; it is null when the host does not implement
     * TopicsListChangedListener.
     */
    @Override
    public void showProposedTopics() {
        //noinspection ConstantConditions
        topicsListChangedListener.reEvaluateTopicStatus();
    }
}
