/*
 * Static helpers that append or insert feed items, built through FeedItemFactory, into the list
 * behind a channel's adapter: article teasers, Asian voices, podcast episodes, rhythm-breaker
 * banners, load-more markers and ads. The teaser helpers consume the given article list, removing
 * each article they turn into an item, so later calls continue where earlier ones stopped. Every
 * ad helper checks the shared static isGoogleAdsOn flag first and adds nothing when it is false.
 * The Asian-voice and banner position helpers append instead when the requested index is outside
 * the list.
 */
package com.zennoren.app.ui.main.channel;

import androidx.annotation.NonNull;

import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.AsianVoice;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.feature.content.model.protobuf.RhythmBreakerBanner;
import com.zennoren.app.feature.content.model.protobuf.Topic;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItemFactory;
import com.zennoren.app.ui.main.channel.items.RhythmBreakerBannerFeedItem;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.CollectionUtils;
import com.google.android.gms.ads.AdSize;

import java.util.Iterator;
import java.util.List;

public class FeedItemUtil {

    public static final int ASIAN_VOICES_AMOUNT = 2;

    FeedItemUtil() { }

    /**
     * Process-wide switch read by every ad helper here; it starts true, so ads are added until
     * setIsIsGoogleAds(false) is called.
     */
    public static boolean isGoogleAdsOn = true;

    public static void setIsIsGoogleAds(boolean isEnableGoogleAds) {
        isGoogleAdsOn = isEnableGoogleAds;
    }

    public static boolean isIsGoogleAds() {
        return isGoogleAdsOn;
    }

    public static void addTeaserRows(@NonNull List<Article> articles, @NonNull List<FeedItem> items, int rows, int teasersPerRow) {
        // Stops early once articles runs out; e.g. rows 3, teasersPerRow 2 and five articles gives
        // two full rows and a third row holding one article.
        while (!articles.isEmpty() && rows-- > 0)
            addTeasers(articles, items, teasersPerRow);
    }

    public static void addRectangleAd(@NonNull List<FeedItem> items, @NonNull AdSize size, @NonNull String adUnitId) {
        if (!isIsGoogleAds()) return;
        items.add(FeedItemFactory.createRectangleAdItem(size, adUnitId));
    }

    public static void addTeasers(@NonNull List<Article> articles, @NonNull List<FeedItem> items, int remaining) {
        // Moves articles from the front of the list into items, up to remaining of them, removing
        // each through the iterator so the list can be changed while it is walked.
        for (Iterator<Article> it = articles.iterator(); remaining-- > 0 && it.hasNext(); ) {
            items.add(FeedItemFactory.createArticle(it.next()));
            it.remove();
        }
        if (!articles.isEmpty()) fillEmpty(items, remaining);
    }

    private static void fillEmpty(@NonNull List<FeedItem> items, int remaining) {
        for (int i = 0; i < remaining; items.add(FeedItemFactory.createEmptyItem()), i++);
    }

    public static void addBannerAd(@NonNull List<FeedItem> items, @NonNull String adUnitId, @NonNull AdSize... sizes) {
        if (!isIsGoogleAds()) return;
        items.add(FeedItemFactory.createBannerAd(adUnitId, sizes));
    }

    static void addLoadMoreItem(@NonNull List<FeedItem> items, @NonNull Topic data, @NonNull List<Article> articles) {
        // Same order as FeedBasePresenter.getLastModified: last remaining article, else the
        // topic's last article, else 0; data.articles must not be null since its size is read
        // first.
        Long lastModified = 0L;
        int articlesSize = articles.size();
        int dataArticlesSize = data.articles.size();
        if (articlesSize > 0)
            lastModified = articles.get(articlesSize - 1).last_modified;
        else if (dataArticlesSize > 0)
            lastModified = data.articles.get(dataArticlesSize - 1).last_modified;

        items.add(FeedItemFactory.createLoadMoreItem(data, lastModified));
    }

    public static void addLoadMoreItem(@NonNull List<FeedItem> items) {
        // items must not be empty. The load-more cursor is the last article's last_modified only
        // when the final item is an article teaser, else 0.
        FeedItem lastItem = items.get(items.size() - 1);
        if (lastItem instanceof ArticleFeedItem)
            items.add(FeedItemFactory.createLoadMoreItem(((ArticleFeedItem) lastItem).article.last_modified));
        else items.add(FeedItemFactory.createLoadMoreItem(0));
    }

    public static void addAsianVoices(final Topic data, final List<FeedItem> items, final int position) {
        final List<AsianVoice> asianVoices = data.asianVoices;
        // position caps the count rather than naming an index: e.g. position 2 with five voices
        // appends the first two.
        final int asianVoicesSize = Math.min(position, asianVoices.size());
        for (int i = 0; i < asianVoicesSize; items.add(FeedItemFactory.createAsianVoicesItem(asianVoices.get(i))), i++) ;
    }

    public static void addAllAsianVoicesAtPosition(final List<AsianVoice> asianVoices, final List<FeedItem> currentItems, final int position) {
        // The index is fixed before the loop and each voice is inserted there, pushing the earlier
        // ones down; e.g. voices A then B at index 3 leave B at 3 and A at 4.
        final int addAsianVoicesAtPosition = indexExists(currentItems, position) ? position : currentItems.size();
        for (int i = 0; i < asianVoices.size(); i++)
            currentItems.add(addAsianVoicesAtPosition, FeedItemFactory.createAsianVoicesItem(asianVoices.get(i)));
    }

    public static void addHeadlineNews(final List<PodcastEpisode> headlineNews, final List<FeedItem> currentItems) {
        // Only the first episode becomes an item; an empty list adds nothing.
        if (!headlineNews.isEmpty()) currentItems.add(FeedItemFactory.createHeadlineNews(headlineNews.get(0)));
    }

    public static void addAllRhythmBreakerBanners(final List<RhythmBreakerBanner> banners, final List<FeedItem> currentItems) {
        if (CollectionUtils.isEmpty(banners)) return;
        for (RhythmBreakerBanner banner : banners) {
            currentItems.add(FeedItemFactory.createRhythmBreakerBanner(banner));
        }
    }

    public static void addAllRhythmBreakerBannersAtPosition(List<RhythmBreakerBanner> rhythmBreakerBanners, List<FeedItem> currentItems, int position) {
        if (CollectionUtils.isEmpty(rhythmBreakerBanners)) return;
        try {
            for (RhythmBreakerBanner rhythmBreakerBanner : rhythmBreakerBanners) {
                if (rhythmBreakerBanner.position != null) {
                    // The banner's position counts from 1 relative to position: e.g. position 4
                    // and banner position "3" give index 6.
                    int addRhythmBreakerBannersAtPosition = position + Integer.parseInt(rhythmBreakerBanner.position) - 1;
                    addRhythmBreakerBannersAtPosition = indexExists(currentItems, addRhythmBreakerBannersAtPosition)
                            ? addRhythmBreakerBannersAtPosition : currentItems.size();
                    currentItems.add(addRhythmBreakerBannersAtPosition, FeedItemFactory.createRhythmBreakerBanner(rhythmBreakerBanner));
                } else {
                    currentItems.add(FeedItemFactory.createRhythmBreakerBanner(rhythmBreakerBanner));
                }
            }
        } catch (Exception e) {
            // A non-numeric position makes parseInt throw and ends the loop: banners already
            // placed stay, the rest are skipped, and the exception goes to the handler.
            CNAExceptionHandler.handleException(e);
        }
    }

    private static boolean indexExists(List listItems, int index) {
        return index >= 0 && index < listItems.size();
    }

    public static void addRhythmBreakerBanner(List<RhythmBreakerBanner> banners, List<FeedItem> currentItems, boolean useAndDeleteFirst) {
        int ln = currentItems.size();
        // Returns early when the list already ends with a banner, so this call does not put two
        // banners next to each other at the end.
        if (ln > 0 && (currentItems.get(ln - 1) instanceof RhythmBreakerBannerFeedItem)) return;
        if (CollectionUtils.isNotEmpty(banners)) {
            RhythmBreakerBanner first = banners.get(0);
            // With useAndDeleteFirst the banner is consumed, so repeated calls step through the
            // list; otherwise the same first banner is used each time.
            if (useAndDeleteFirst) banners.remove(0);
            currentItems.add(FeedItemFactory.createRhythmBreakerBanner(first));
        }
    }

    public static void insertAdsAt10Th(List<FeedItem> items, int position, String adUnitIndia) {
        if (!isIsGoogleAds()) return;
        // position must lie within 0..size, since there is no fallback to appending here.
        items.add(position, FeedItemFactory.createRectangleAdItem(AdSize.MEDIUM_RECTANGLE, adUnitIndia));
    }

    public static void insertAds(final List<FeedItem> mItems, String adUnitId) {
        if (!isIsGoogleAds()) return;
        mItems.add(FeedItemFactory.createRectangleAdItem(AdSize.MEDIUM_RECTANGLE, adUnitId));
    }

    public static void insertAdsAt10Th(final List<FeedItem> mItems, String adUnitId) {
        if (mItems == null) return;
        if (!isIsGoogleAds()) return;
        int itemPosition = 10;
        // The ad count comes from the starting size and each insert shifts later items; e.g. 25
        // items give ads at indexes 10 and 20, so the second follows 19 original items.
        int numberOfAds = mItems.size() / itemPosition;
        for (int i = 1; i <= numberOfAds; i++) {
            int at = i * itemPosition;
            if (at <= mItems.size())
                mItems.add(at, FeedItemFactory.createRectangleAdItem(AdSize.MEDIUM_RECTANGLE, adUnitId));
        }

        // Lists shorter than ten items still get one ad at the end
        if (mItems.size() < itemPosition) {
            // An empty list also gets this single ad.
            mItems.add(FeedItemFactory.createRectangleAdItem(AdSize.MEDIUM_RECTANGLE, adUnitId));
        }
    }
}
