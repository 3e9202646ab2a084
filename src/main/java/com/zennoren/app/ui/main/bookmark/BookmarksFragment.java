/*
 * Shows the user's bookmarks as a feed, with a media-type spinner and a saved-item counter. After
 * injection, onCreate registers the adapter delegates that render each kind of feed item, and
 * onCreateView sets up the spinner, attaches BookmarksFeedPresenter, starts a load and routes
 * clicks to the presenter. The presenter calls back into showFeedItems or showEmptyPage; the
 * latter goes through BookmarkListener to the host activity, which replaces this fragment with the
 * welcome page. openItem picks a screen or player from the feed item's type.
 */
package com.zennoren.app.ui.main.bookmark;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.zennoren.app.R;
import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.Episode;
import com.zennoren.app.feature.content.model.protobuf.Video;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.main.article.ArticlePagerActivity;
import com.zennoren.app.ui.main.channel.FeedBaseFragment;
import com.zennoren.app.ui.main.channel.delegate.feed.AsianVoicesFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.BannerAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.EmptyFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.NormalFeedTeaserAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.PodcastEpisodeFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RectangleAdFeedItemAdapterDelegate;
import com.zennoren.app.ui.main.channel.delegate.feed.RhythmBreakerBannerAdapterDelegate;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.EpisodeAsArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.NewsClipAsArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.PodcastEpisodeFeedItem;
import com.zennoren.app.ui.main.channel.items.TvShowAsArticleFeedItem;
import com.zennoren.app.ui.main.listen.MyPodcastEpisodeItemClickListener;
import com.zennoren.app.ui.main.listen.utils.ListenUtils;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.main.tvschedules.ToolbarSpinnerAdapter;
import com.zennoren.app.ui.main.watch.tvshow.TvShowActivity;
import com.zennoren.app.ui.view.video.FullscreenVideoActivity;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.ViewUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class BookmarksFragment extends FeedBaseFragment implements BookmarksFeedChannelMvpView {

    @BindView(R.id.spinner_media_types)
    Spinner spinnerMediaTypes;

    @BindView(R.id.saved_items_num)
    TextView numItemsTextView;

    @Inject
    BookmarksFeedPresenter bookmarksFeedPresenter;

    @Inject
    ContentManager bookMarkContentManager;

    @Inject
    SettingsManager settingsManager;

    @Inject
    MusicProvider musicProvider;

    @Inject
    BookmarkService bookmarkService;

    @Inject
    SsoApi ssoApi;

    /**
     * Set to the host activity in onAttach; showEmptyPage relies on it being set.
     */
    private BookmarkListener topicsListChangedListener;

    public static BookmarksFragment newInstance() {
        return new BookmarksFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because the delegates below take the injected managers and
        // services.
        fragmentComponent().inject(this);

        feedAdapter.addDelegate(new NormalFeedTeaserAdapterDelegate(
                this,
                this,
                this,
                settingsManager,
                colorLookupService,
                bookMarkContentManager,
                true,
                false));

        feedAdapter.addDelegate(new BannerAdFeedItemAdapterDelegate<>());

        // The podcast episode delegate uses this one click handler, so episode taps go through the
        // music provider, SSO API and bookmark service it holds.
        MyPodcastEpisodeItemClickListener myPodcastEpisodeItemClickListener =
                new MyPodcastEpisodeItemClickListener(
                        getActivity(),
                        musicProvider,
                        ssoApi,
                        bookmarkService,
                        eventTracker);

        feedAdapter.addDelegate(new PodcastEpisodeFeedItemAdapterDelegate(getContext(), bookMarkContentManager, myPodcastEpisodeItemClickListener));
        feedAdapter.addDelegate(new RectangleAdFeedItemAdapterDelegate<>(""));
        feedAdapter.addDelegate(new RhythmBreakerBannerAdapterDelegate());
        feedAdapter.addDelegate(new AsianVoicesFeedItemAdapterDelegate(this, colorLookupService, settingsManager, bookMarkContentManager));
        feedAdapter.addDelegate(new EmptyFeedItemAdapterDelegate());
        // openEpisode and openTvShow reuse this title.
        title = getString(R.string.nav_bookmarks);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initSpinner needs the inflated layout, so it runs after this call.
        View view = onCreateView(inflater, container, R.layout.fragment_bookmarks, savedInstanceState);

        initSpinner();

        // The presenter is attached before loadChannel so the load can reach this view; false
        // means the load is not forced to the network.
        bookmarksFeedPresenter.attachView(this);
        loadChannel(false);
        registerChannelListClickHandler(bookmarksFeedPresenter);

        return view;
    }

    private void initSpinner() {
        // The labels come from a string-array resource, and the listener maps the selected label
        // back to a filter type.
        final List<String> mediaTypes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.saved_content_types)));
        ToolbarSpinnerAdapter adapter = new ToolbarSpinnerAdapter(getContext(), mediaTypes);
        spinnerMediaTypes.setAdapter(adapter);

        spinnerMediaTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String mediaType = mediaTypes.get(position);

                // Matching compares label text against string resources, so the array entries must
                // equal these strings exactly, and a label that matches none leaves the filter
                // unchanged. Podcasts match the navigation label nav_podcasts rather than a
                // saved_content_type string.
                if (mediaType.equals(getString(R.string.saved_content_type_all))) {
                    bookmarksFeedPresenter.setContentFilterType(ContentFilterType.ALL);
                } else if (mediaType.equals(getString(R.string.saved_content_type_articles))) {
                    bookmarksFeedPresenter.setContentFilterType(ContentFilterType.ARTICLES);
                } else if (mediaType.equals(getString(R.string.saved_content_type_videos))) {
                    bookmarksFeedPresenter.setContentFilterType(ContentFilterType.VIDEOS);
                } else if (mediaType.equals(getString(R.string.nav_podcasts))) {
                    bookmarksFeedPresenter.setContentFilterType(ContentFilterType.PODCAST_EDPISODES);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Select the first content type by default
        spinnerMediaTypes.setSelection(0, false);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host doesn't implement BookmarkListener, the exception goes to
            // CNAExceptionHandler and the listener stays null.
            topicsListChangedListener = (BookmarkListener) context;
        } catch (ClassCastException e) {
            CNAExceptionHandler.handleException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraw items
        feedAdapter.notifyDataSetChanged();
    }

    @Override
    public void openItem(FeedItem feedItem, List<Article> clickedItemList) {

        // The specific kinds are tested first; anything else, plain article items included, goes
        // to the base class together with the presenter's sorted article list.
        if (feedItem instanceof NewsClipAsArticleFeedItem) {
            openNewsClip((NewsClipAsArticleFeedItem) feedItem);
        } else if (feedItem instanceof EpisodeAsArticleFeedItem) {
            openEpisode((EpisodeAsArticleFeedItem) feedItem);
        } else if (feedItem instanceof TvShowAsArticleFeedItem) {
            openTvShow((TvShowAsArticleFeedItem) feedItem);
        } else if (feedItem instanceof PodcastEpisodeFeedItem) {
            openPodcastEpisode((PodcastEpisodeFeedItem) feedItem);
        } else {
            super.openItem(feedItem, clickedItemList);
        }
    }

    private void openPodcastEpisode(PodcastEpisodeFeedItem feedItem) {
        // Plays the episode straight away through the music provider instead of opening a detail
        // screen.
        ListenUtils.playEpisode(feedItem.podcastEpisode, musicProvider, getActivity());
    }

    private void openNewsClip(NewsClipAsArticleFeedItem feedItem) {
        Article article = feedItem.article;
        // Nothing opens when the article has no header video. Otherwise the first video's id and
        // title serve as article id and channel label, and the article list is empty.
        if (CollectionUtils.isNotEmpty(article.header_videos)) {
            Video video = article.header_videos.get(0);
            long articleId = video.id;
            String channelLabel = video.title;
            List<Article> singletonList = new ArrayList<>();
            startActivity(ArticlePagerActivity.getStartIntent(getActivity(), articleId, channelLabel, singletonList, true, true));
        }
    }

    private void openEpisode(EpisodeAsArticleFeedItem feedItem) {
        // Passes the video's house id and master ref id to the fullscreen player under fixed keys.
        HashMap extras = new HashMap<>(1);
        Episode episode = feedItem.episode;
        String videoUrl = episode.video.url;
        long articleId = episode.id;

        extras.put("key_house_id", episode.video.houseid);
        extras.put("key_master_ref_id", episode.video.masterrefid);

        // Opens as a catch-up video, labelled with this fragment's title.
        startActivity(FullscreenVideoActivity.getStartIntent(getContext(),
                videoUrl,
                articleId,
                title,
                getString(R.string.video_type_catch_up),
                true,
                extras));
    }

    protected void openTvShow(ArticleFeedItem feedItem) {
        Article article = feedItem.article;

        // article.id is unboxed here, and the fragment title and the article title go to the TV
        // show screen.
        startActivity(TvShowActivity.getStartIntent(getActivity(), article.id.longValue(), title, article.title));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView; the presenter's detach also cancels any pending
        // load.
        bookmarksFeedPresenter.detachView();
    }

    @Override
    public void showFeedItems(List<FeedItem> items) {
        // A null list hides the counter and leaves the feed as it was. Otherwise the counter text
        // comes from a plurals resource, so a count of 1 and a count of 5 each get their own
        // quantity form.
        if (items != null) {
            int numberOfItems = items.size();
            numItemsTextView.setVisibility(View.VISIBLE);
            numItemsTextView.setText(getResources().getQuantityString(R.plurals.saved_items_count, numberOfItems, numberOfItems));
            super.showFeedItems(items);
        } else {
            numItemsTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadChannel(boolean forceNetwork) {
        Context context = getContext();
        // Ads are shown only on tablets, and the vertical flag follows portrait orientation;
        // forceNetwork fills both of the first two arguments.
        boolean showAds = ViewUtil.isTablet(context);
        boolean showVertical = ViewUtil.isPortrait(context);

        bookmarksFeedPresenter.loadChannel(forceNetwork, forceNetwork, showAds, showVertical);
    }

    @Override
    public List<FeedItem> getAllFeedItems() {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public void showEmptyPage() {
        // Hands the empty state to the host; in BookmarksActivity this replaces this fragment with
        // the welcome page.
        topicsListChangedListener.onEmptyResults();
    }

}
