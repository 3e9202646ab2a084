/*
 * Shows the article feed for the topic named by the host activity. onAttach requires the context
 * to implement HasTopicNameListener. onCreate builds the adapter from teaser, loading and ad
 * delegates. onCreateView attaches TopicPresenter and registers it for feed clicks, and
 * onActivityCreated starts the first load. loadChannel and onLoadMore both ask the host for the
 * topic name on each call and pass the tablet and portrait flags to the presenter.
 */
package com.zennoren.app.ui.main.topic.landing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.ui.main.channel.ArticlesNewsFeedAdapter;
import com.zennoren.app.ui.main.channel.FeedBaseFragment;
import com.zennoren.app.ui.main.channel.LoadMoreListener;
import com.zennoren.app.ui.main.channel.delegate.feed.BannerAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.BigRectangleAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.LoadingFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.NormalFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RectangleAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

import javax.inject.Inject;

public class TopicFeedFragment extends FeedBaseFragment implements LoadMoreListener {

    @Inject
    TopicPresenter topicPresenter;
    @Inject
    ContentManager topicFeedContentManager;
    @Inject
    SettingsManager settingsManager;

    private HasTopicNameListener topicNameListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentComponent().inject(this);
        // Built in onCreate, so the adapter and its delegates exist before onCreateView runs.
        feedAdapter = new ArticlesNewsFeedAdapter();
        feedAdapter.addDelegate(new NormalFeedTeaserAdapterDelegate(this, this, this,
                settingsManager, colorLookupService, topicFeedContentManager, true, false));
        feedAdapter.addDelegate(new LoadingFeedTeaserAdapterDelegate(this));
        feedAdapter.addDelegate(new RectangleAdFeedItemAdapterDelegate<>(""));
        feedAdapter.addDelegate(new BigRectangleAdFeedItemAdapterDelegate());
        feedAdapter.addDelegate(new BannerAdFeedItemAdapterDelegate<>());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails at once. The exception is
            // rethrown with a message naming the host.
            topicNameListener = (HasTopicNameListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement HasTopicNameListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Attached after the base view exists. It is paired with detachView in onDestroyView.
        topicPresenter.attachView(this);
        registerChannelListClickHandler(topicPresenter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs without a progress bar.
        loadChannel(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        topicPresenter.detachView();
    }

    @Override
    protected void loadChannel(boolean withProgressBar) {
        Context context = getContext();
        boolean isTab = ViewUtil.isTablet(context);
        boolean isPortrait = ViewUtil.isPortrait(context);
        // The title is refreshed from the host on every load rather than cached once.
        title = topicNameListener.getTopicName();
        // The same flag is passed for both boolean parameters, so they are always equal.
        topicPresenter.loadTopic(title, withProgressBar, withProgressBar, isTab, isPortrait);
    }

    @Override
    public List<FeedItem> getAllFeedItems() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public void onLoadMore(int nextIndex, String nextPageToken, Long lastArticleId) {
        Context context = getContext();
        boolean isTab = ViewUtil.isTablet(context);
        boolean isPortrait = ViewUtil.isPortrait(context);
        // Forwards the paging position, meaning the next index and the page token, together with
        // the current topic name.
        topicPresenter.loadMoreArticles(isTab, isPortrait, topicNameListener.getTopicName(), nextIndex, nextPageToken);
    }

    /**
     * Contract the host activity must meet. TopicActivity implements it.
     */
    interface HasTopicNameListener {
        String getTopicName();
    }
}
