/*
 * Shows the watch channel feed by building a multi-delegate adapter, attaching itself to the
 * injected WatchPresenter while its view exists, and turning presenter callbacks into feed updates
 * and screen launches. The presenter pushes rows through showFeedItems, addItems and refreshItem.
 * Load-more, category changes and navigation requests that reach this fragment through its view
 * and listener interfaces go either to the presenter or to an activity launch. An open-article
 * flag, set before each launch, stops onResume from reloading the channel when the user comes back
 * from a screen this fragment opened.
 */
package com.zennoren.app.ui.main.channel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.ui.main.article.ArticlePagerActivity;
import com.zennoren.app.ui.main.channel.delegate.feed.LoadingFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.WatchCatchUpTvFeedAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.WatchHeaderFeedAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.WatchNewsClipsFeedAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.WatchNewsClipsToolbarFeedAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.WatchTeaserFeedAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.WatchTvSchedulesFeedAdapterDelegate;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.main.tvschedules.TvScheduleActivity;
import com.zennoren.app.ui.main.watch.TvShowUtil;
import com.zennoren.app.ui.main.watch.catchuptv.CatchUpTvActivity;
import com.zennoren.app.ui.main.watch.tvshow.TvShowActivity;
import com.zennoren.app.ui.view.video.FullscreenLiveVideoActivity;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.SnackBar;
import com.zennoren.app.util.ViewUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class WatchFeedFragment extends FeedBaseFragment implements WatchChannelMvpView, LoadMoreListener {

    @Inject WatchPresenter watchPresenter;
    @Inject ContentManager watchContentManager;
    @Inject SettingsManager settingsManager;

    /**
     * Static, so every instance of this fragment shares one stored toolbar position; -1 means none
     * is stored, and refreshItem uses it once and then resets it.
     */
    private static int newsClipToolBarPosition = -1;

    static WatchFeedFragment newInstance() {
        return new WatchFeedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentComponent().inject(this);
        // The delegates are built after injection because the news-clips delegate needs
        // settingsManager, watchContentManager and colorLookupService; this fragment is handed to
        // several delegates as their listener.
        feedAdapter = new ArticlesNewsFeedAdapter();
        feedAdapter.addDelegate(new WatchHeaderFeedAdapterDelegate());
        feedAdapter.addDelegate(new WatchTvSchedulesFeedAdapterDelegate(this));
        feedAdapter.addDelegate(new WatchTeaserFeedAdapterDelegate());
        feedAdapter.addDelegate(new WatchCatchUpTvFeedAdapterDelegate(this));
        feedAdapter.addDelegate(new WatchNewsClipsToolbarFeedAdapterDelegate(this));
        feedAdapter.addDelegate(new WatchNewsClipsFeedAdapterDelegate(this, this, this, settingsManager, colorLookupService, watchContentManager, true));
        feedAdapter.addDelegate(new LoadingFeedTeaserAdapterDelegate(this));

        title = getString(R.string.nav_watch);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Attached here and detached in onDestroyView, so the presenter holds this fragment as its
        // view only while the fragment's view exists.
        watchPresenter.attachView(this);

        registerChannelListClickHandler(watchPresenter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Should not call loadChannel if opened from article.
        if (!isOpenArticle()) {
            Log.d("---------- Now calling api watch  : " + isOpenArticle());
            loadChannel(true);
        }
        // Cleared on every resume, so only the first resume after returning from an opened screen
        // skips the reload; later resumes load the channel again.
        setOpenArticle(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        watchPresenter.detachView();
    }

    @Override
    protected void openArticleItem(ArticleFeedItem articleFeedItem, List<Article> articles, boolean isTracked) {
        // Set before the activity starts so that the next onResume does not reload the feed.
        setOpenArticle(true);
        Article article = articleFeedItem.article;
        startActivity(ArticlePagerActivity.getStartIntent(getActivity(), article.id, title, articles, true, true));
    }

    @Override
    protected void loadChannel(boolean forceRefresh) {
        Context context = getContext();
        boolean isTablet = ViewUtil.isTablet(context);
        boolean isPortrait = ViewUtil.isPortrait(context);
        // forceRefresh goes into both of the presenter's first two flags; form factor and
        // orientation are read from the host activity on each call.
        watchPresenter.loadChannel(forceRefresh, forceRefresh, isTablet, isPortrait);
    }

    @Override
    public void onLoadMore(int viewType, String tag, Long adModuleCount) {
        // viewType and adModuleCount are not used; only the tag is forwarded, and a null tag makes
        // the presenter request clips without one.
        boolean isTablet = ViewUtil.isTablet(getContext());
        watchPresenter.loadMoreNewsClips(isTablet, tag);
    }

    @Override
    public List<FeedItem> getAllFeedItems() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public void showTvSchedules() {
        startActivity(TvScheduleActivity.getStartIntent(getContext()));
    }

    @Override
    public void updateNewsClipsCategory(String category) {
        watchPresenter.setCategory(category);
    }

    @Override
    public Context getContext() {
        // Every context used in this class is therefore the host activity; Fragment.getActivity
        // returns null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public String getNewsClipsCategory() {
        return watchPresenter.getCategory();
    }

    @Override
    public void showLiveTv(String url) {
        // The flag is set even when there is no network and nothing opens, so the next onResume
        // still skips its reload.
        setOpenArticle(true);
        if (NetworkUtils.isNetworkAvailable(getContext())){
            // An empty map is passed as the video's content data.
            HashMap<String, String> contentMap = new HashMap<>();
            startActivity(FullscreenLiveVideoActivity.getStartIntent(getContext(), url, 0L, "", getString(R.string.video_type_live_stream), false, contentMap));
        }else{
            SnackBar.show(getActivity(), getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void open(TvShow tvShow) {
        setOpenArticle(true);
        // One label, built from the catch-up category, ':', the show's landing page title and '|',
        // is passed to the show screen and is also tracked with the 'horizontal menu' source.
        startActivity(TvShowActivity.getStartIntent(getContext(), tvShow.id, tvShow.title, getActivity().getString(R.string.tracker_category_catch_up_tv) + ":" + TvShowUtil.getLandingPageTitle(tvShow.show_url, 1) + "|"));
        eventTracker.trackDisplayCategory(getActivity().getString(R.string.tracker_category_catch_up_tv) + ":" + TvShowUtil.getLandingPageTitle(tvShow.show_url, 1) + "|", "horizontal menu");
    }

    @Override
    public void share(TvShow tvShow) {

    }

    @Override
    public void showCatchUpTv() {
        setOpenArticle(true);
        startActivity(CatchUpTvActivity.getStartIntent(getActivity()));
        eventTracker.trackDisplayCategory(getActivity().getString(R.string.tracker_category_catch_up_tv), "horizontal menu");
    }

    @Override
    public void refreshItem(int indexToUpdate) {
        // Redraws only the updated row, then scrolls to the stored toolbar position and resets it
        // to -1, so each stored position is used for one refresh.
        feedAdapter.notifyItemChanged(indexToUpdate);
        scrollToPosition(getNewsClipToolBarPosition());
        setNewsClipToolBarPosition(-1);
    }

    @Override
    public void addItems(List<FeedItem> feedItems) {
        feedAdapter.addFeedItems(feedItems);
    }

    public static int getNewsClipToolBarPosition() {
        return newsClipToolBarPosition;
    }

    public static void setNewsClipToolBarPosition(int newsClipToolBarPosition) {
        WatchFeedFragment.newsClipToolBarPosition = newsClipToolBarPosition;
    }
}
