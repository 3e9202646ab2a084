/*
 * Builds the row list for the watch channel and pushes it to the attached WatchChannelMvpView.
 * load fetches the watch index off the main thread, and onLoaded lays out the fixed rows, a
 * toolbar and the first news clips. The TV schedule and category rows start as placeholders, and
 * separate async loads later replace them in place by index. News clips are kept in their own
 * list, and showItems rebuilds them from newsClipsStartIndex onward after the first load and after
 * each load-more result. Every pending subscription is cancelled on a new load and on detach.
 */
package com.zennoren.app.ui.main.channel;

import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.json.TvSchedule;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.feature.content.model.protobuf.WatchIndex;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItemFactory;
import com.zennoren.app.ui.main.channel.items.WatchHeaderItem;
import com.zennoren.app.ui.main.channel.items.WatchTeaserItem;
import com.zennoren.app.ui.main.index.MenuItemProvider;
import com.zennoren.app.ui.main.tvschedules.TvScheduleProvider;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.RxUtil;
import com.zennoren.app.util.SchedulesUtil;
import com.zennoren.app.util.ads.AdUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConfigPersistent
public class WatchPresenter extends FeedBasePresenter<WatchChannelMvpView, WatchIndex> {

    /**
     * The schedules row shows at most five programmes.
     */
    private static final int TV_SCHEDULES_COUNT = 5;
    /**
     * Caps on the clips taken from the watch index itself; the load-more counts below are the page
     * sizes asked of the content manager.
     */
    private static final int NEWS_CLIPS_TABLET_COUNT = 12;
    private static final int NEWS_CLIPS_PHONE_COUNT = 10;
    private static final int LOAD_MORE_TABLET_COUNT = 12;
    private static final int LOAD_MORE_PHONE_COUNT = 10;

    /**
     * Full row list sent to the view; clip rows fill the range from newsClipsStartIndex to the
     * end, followed by a load-more row.
     */
    private List<FeedItem> items = new ArrayList<>();
    /**
     * Every clip row loaded so far for the current category, kept apart from items so the clip
     * range can be rebuilt in one step.
     */
    private List<FeedItem> newsClips = new ArrayList<>();
    /**
     * Articles in the same order as the clip rows, refilled together with them and handed over
     * when a clip row is opened.
     */
    private List<Article> articleList = new ArrayList<>();

    /**
     * Null until setCategory first runs; after that it is sent with each load-more request.
     */
    private String selectedCategory;

    private TvScheduleProvider tvScheduleProvider;
    private MenuItemProvider menuItemProvider;
    private final ContentManager contentManager;
    private Subscription loadChannelSubscription;
    private Subscription loadMoreNewsClipsSubscription;
    private Subscription loadTvSchedulesSubscription;
    private Subscription loadCategoriesSubscription;
    /**
     * Saved by load so that setCategory can request the right page size without being told the
     * form factor.
     */
    private boolean isTablet;
    /**
     * Index of the first row after the toolbar, set in addCategories.
     */
    private int newsClipsStartIndex;

    @Inject
    WatchPresenter(ContentManager watchContentManager, TvScheduleProvider watchTvScheduleProvider, MenuItemProvider watchMenuItemProvider, SectionMetaDataCache colorLookupService,
                   BookmarkService bookmarkService, SsoApi ssoApi) {
        super(bookmarkService, ssoApi);
        contentManager = watchContentManager;
        tvScheduleProvider = watchTvScheduleProvider;
        menuItemProvider = watchMenuItemProvider;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels every pending request so that no result arrives after the view is gone.
        RxUtil.unsubscribe(loadChannelSubscription);
        RxUtil.unsubscribe(loadMoreNewsClipsSubscription);
        RxUtil.unsubscribe(loadTvSchedulesSubscription);
        RxUtil.unsubscribe(loadCategoriesSubscription);
    }

    @Override
    protected void load(boolean isTablet, boolean skipCache, boolean isPortrait, Long... extras) {
        // Both lists are emptied and all pending requests are cancelled first, so an older
        // schedule, category or clip result cannot write a stale index into the rebuilt list.
        items.clear();
        newsClips.clear();
        this.isTablet = isTablet;
        RxUtil.unsubscribe(loadTvSchedulesSubscription);
        RxUtil.unsubscribe(loadCategoriesSubscription);
        RxUtil.unsubscribe(loadMoreNewsClipsSubscription);
        RxUtil.unsubscribe(loadChannelSubscription);
        // Work runs on the io scheduler and results come back on the main thread; toSingle makes
        // the subscriber fail unless exactly one index is emitted, and the placeholder shows as
        // soon as the subscription starts.
        loadChannelSubscription = contentManager.getWatchIndex()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .doOnSubscribe(() -> getMvpView().showContentPlaceholder())
                .subscribe(getSubscriber(isTablet, skipCache));

        //Load the bottom banner ad for the feed.
        loadBottomAd(AdUtils.FEED_BOTTOM_BANNER_WATCH);
    }

    @Override
    protected void onLoaded(WatchIndex watchIndex, boolean isTablet, boolean skipCache) {
        // Rows are added in a fixed order, and each optional row is skipped when its data is
        // missing. With everything present: header 0, schedules 1, teaser 2, catch-up 3, toolbar
        // 4, and clips start at 5. With no header and no teaser: schedules 0, catch-up 1, toolbar
        // 2, and clips start at 3.
        String liveTvStreamUrl = watchIndex.live_tv_stream_url;
        if (StringUtils.isNotEmpty(liveTvStreamUrl))
            items.add(FeedItemFactory.createWatchHeaderItem(liveTvStreamUrl));

        addTvSchedules();

        TvShow recommendedTvShow = watchIndex.recommended_tv_show;
        if (recommendedTvShow != null)
            items.add(FeedItemFactory.createWatchTeaserItem(recommendedTvShow, watchIndex.recommended_tv_show_teaser_text));

        List<TvShow> catchupTvShows = watchIndex.featured_tv_shows;
        if (CollectionUtils.isNotEmpty(catchupTvShows))
            items.add(FeedItemFactory.createWatchCatchUpTvItem(catchupTvShows));

        addCategories();

        int newsClipsCount = isTablet ? NEWS_CLIPS_TABLET_COUNT : NEWS_CLIPS_PHONE_COUNT;
        // On a phone, an index with 25 clips yields 10 rows and one with 4 clips yields all 4.
        int max = Math.min(newsClipsCount, watchIndex.news_clips.size());

        for (int i = 0; i < max; i++) {
            Article article = watchIndex.news_clips.get(i);
            newsClips.add(FeedItemFactory.createArticle(article));
        }

        showItems();
    }

    private void addTvSchedules() {
        // A placeholder holds the slot now; its index is captured so the async result replaces
        // exactly this row.
        items.add(FeedItemFactory.createWatchTvSchedulesItem());
        loadTvSchedules(items.size() - 1);
    }

    private void loadTvSchedules(int indexToUpdate) {
        RxUtil.unsubscribe(loadTvSchedulesSubscription);
        // Only the first listing's programmes are used; a failure is only logged and leaves the
        // placeholder row in place.
        loadTvSchedulesSubscription = tvScheduleProvider.getTvSchedules(TvScheduleProvider.ScheduleType.INTERNATIONAL)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .subscribe(tvListingInfo -> showTvSchedules(tvListingInfo.getTVlistings().get(0).getProgrammes(), indexToUpdate), throwable -> Log.e(throwable, "Error loading TV schedules."));
    }

    private void showTvSchedules(List<TvSchedule> schedules, int indexToUpdate) {
        List<TvSchedule> tvSchedules = new ArrayList<>();

        // Today's programmes come first and the next day's follow, each sorted, and the first five
        // of the combined list are kept. With 3 today and 4 tomorrow, the row shows all 3 from
        // today and the first 2 from tomorrow.
        List<TvSchedule> currentTvSchedules = SchedulesUtil.filterSchedulesByDate(schedules, SchedulesUtil.getCurrentSingaporeDateTime());
        List<TvSchedule> nextDayTvSchedules = SchedulesUtil.filterSchedulesByDate(schedules, SchedulesUtil.getCurrentSingaporeDateTime().plusDays(1));

        SchedulesUtil.sortSchedules(currentTvSchedules);
        SchedulesUtil.sortSchedules(nextDayTvSchedules);

        tvSchedules.addAll(currentTvSchedules);
        tvSchedules.addAll(nextDayTvSchedules);

        int max = Math.min(TV_SCHEDULES_COUNT, tvSchedules.size());
        // subList returns a view backed by tvSchedules, not a copy.
        List<TvSchedule> filteredTvSchedules = tvSchedules.isEmpty() ? Collections.emptyList() : tvSchedules.subList(0, max);
        items.set(indexToUpdate, FeedItemFactory.createWatchTvSchedulesItem(filteredTvSchedules));
        // The view keeps a copy of the list, so it gets the list again.
        getMvpView().showFeedItems(items);
        // refreshItem redraws only the replaced row and also applies and clears the view's stored
        // toolbar scroll position.
        getMvpView().refreshItem(indexToUpdate);
    }

    private void addCategories() {
        items.add(FeedItemFactory.createWatchNewsClipsToolbarItem());
        // Recorded right after the toolbar is appended, so clip rows begin one past the toolbar's
        // index.
        newsClipsStartIndex = items.size();
        loadCategories(items.size() - 1);
    }

    private void loadCategories(int indexToUpdate) {
        RxUtil.unsubscribe(loadCategoriesSubscription);
        loadCategoriesSubscription = menuItemProvider.getWatchNewsClipCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .toSingle()
                .subscribe(categories -> showCategories(categories, indexToUpdate), throwable -> Log.e(throwable, "Error loading categories."));
    }

    private void showCategories(List<String> categories, int indexToUpdate) {
        // The placeholder toolbar is swapped for one that carries the loaded categories, at the
        // index captured when it was added.
        items.set(indexToUpdate, FeedItemFactory.createWatchNewsClipsToolbarItem(categories));
        getMvpView().showFeedItems(items);
        getMvpView().refreshItem(indexToUpdate);
    }

    public void setCategory(String category) {
        // The first category received is only recorded and does not reload clips; repeating the
        // current category is ignored.
        if (selectedCategory == null) {
            selectedCategory = category;
            return;
        }
        if (category.equals(selectedCategory)) return;
        selectedCategory = category;
        // Old clips and their rows are dropped, and a loading row created with -1L stands in until
        // the new category's first page arrives through moreLoaded.
        articleList.clear();
        newsClips.clear();
        removeNewsClips();

        items.add(FeedItemFactory.createLoadMoreItem(-1L));
        getMvpView().showFeedItems(items);
        loadMoreNewsClips(isTablet, null);
    }

    public String getCategory() {
        return selectedCategory;
    }

    private void addNewsClips() {
        items.addAll(getFilteredNewsClips());
    }

    private List<FeedItem> getFilteredNewsClips() {
        articleList.clear();
        List<FeedItem> filteredNewsClips = new ArrayList<>();
        for (FeedItem item : newsClips) {
            // The cast requires every newsClips entry to be an ArticleFeedItem; because
            // articleList is refilled in the same order, a clip row's offset from
            // newsClipsStartIndex equals its article's index.
            articleList.add(((ArticleFeedItem) item).article);
            filteredNewsClips.add(item);
        }

        return filteredNewsClips;
    }

    private int getNewsClipsStartIndex() {
        // Clip rows start right after the toolbar row. Everything from there to the end is treated as
        // clip or loading rows.
        int startIndex = newsClipsStartIndex;
        return startIndex;
    }

    private void removeNewsClips() {
        int startIndex = getNewsClipsStartIndex();
        int endIndex = items.size();

        // If there are no rows after the toolbar, nothing is removed.
        if (startIndex >= 0 && startIndex < endIndex) {
            // Clearing the subList view removes the clip rows and any load-more row from items in
            // one step: with start 5 and 16 rows, rows 5 to 15 go and the toolbar becomes the last
            // row.
            items.subList(startIndex, endIndex).clear();
        }
    }

    @Override
    protected void selectItem(FeedItem feedItem) {
        // Only header, teaser and clip rows are handled here; any other row type is ignored by
        // this method.
        if (feedItem instanceof WatchHeaderItem) {
            String liveTvStreamUrl = ((WatchHeaderItem) feedItem).liveTvStreamUrl;
            getMvpView().showLiveTv(liveTvStreamUrl);
        }else if (feedItem instanceof WatchTeaserItem) {
            TvShow recommendedTvShow = ((WatchTeaserItem) feedItem).recommendedTvShow;
            getMvpView().open(recommendedTvShow);
        }else if (feedItem instanceof ArticleFeedItem) {
            // The whole articleList is passed along with the clicked row.
            getMvpView().openItem(feedItem, articleList);
        }
    }

    @Override
    protected void onLoadError(Throwable throwable) {
        getMvpView().showError(NetworkUtils.evaluateException(throwable));
    }

    void loadMoreNewsClips(boolean isTablet, String tag) {
        checkViewAttached();
        // Any earlier load-more request is cancelled, so only the latest result is appended.
        RxUtil.unsubscribe(loadMoreNewsClipsSubscription);
        // A null tag uses the two-argument request; otherwise the tag is passed as a third
        // argument.
        if(tag == null) {
            loadMoreNewsClipsSubscription = contentManager.getMoreNewsClips(isTablet ? LOAD_MORE_TABLET_COUNT : LOAD_MORE_PHONE_COUNT, selectedCategory)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .toSingle()
                    .subscribe(this::moreLoaded, this::moreLoadFailed);
        }else {
            loadMoreNewsClipsSubscription = contentManager.getMoreNewsClips(isTablet ? LOAD_MORE_TABLET_COUNT : LOAD_MORE_PHONE_COUNT, selectedCategory, tag)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .toSingle()
                    .subscribe(this::moreLoaded, this::moreLoadFailed);
        }
    }

    private void moreLoaded(com.zennoren.app.feature.content.model.protobuf.ArticlesContainer container) {
        // A null or empty page changes nothing, so the loading row stays. Otherwise the new
        // articles are appended after every clip already loaded, and the whole clip range is
        // redrawn.
        if (container != null && CollectionUtils.isNotEmpty(container.articles)) {
            Article article;
            for (int i = 0; i < container.articles.size(); i++) {
                article = container.articles.get(i);
                newsClips.add(FeedItemFactory.createArticle(article));
            }
            showItems();
        }
    }

    private void removeLoadingItem() {
        FeedItem loadingItem = items.get(items.size() - 1);
        items.remove(loadingItem);
    }

    private void showItems() {
        // The old clip range must be cleared before the clips are appended again; newsClips holds
        // every clip so far, so appending without removing would duplicate rows.
        removeNewsClips();
        addNewsClips();
        FeedItemUtil.addLoadMoreItem(items);
        getMvpView().showFeedItems(items);
        getMvpView().hideContentPlaceholder();
    }

    private void moreLoadFailed(Throwable throwable) {
        // A failure is only logged; the view gets no update and its loading row stays.
        Log.e(throwable, "There was an error loading more news clips.");
    }
}
