/*
 * Keeps a queue of breaking news items the user has not seen yet and remembers, in
 * SharedPreferences, the ids already shown. updateFromServer fetches the current news on an IO
 * thread and queues only items that are neither already queued nor consumed, reporting whether
 * anything new was added. popNext hands out queued items one at a time and records each id as
 * consumed at once. The queue methods are synchronized because fetches run on a background thread
 * while items are popped from callers.
 */
package com.zennoren.app.feature.breakingnews;

import android.content.SharedPreferences;
import android.util.LongSparseArray;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.BreakingNews;
import com.zennoren.app.feature.content.model.protobuf.NewsContainer;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.schedulers.Schedulers;

@Singleton
public class BreakingNewsManager {

    private static final String PREFS_KEY_READ_BREAKING_NEWS_IDS = "PREFS_KEY_READ_BREAKING_NEWS_IDS";

    /**
     * LongSparseArray keeps its keys sorted ascending, so the queue is ordered by news id.
     */
    private final LongSparseArray<BreakingNews> unreadBreakingNews = new LongSparseArray<>(2);
    private final Set<String> consumedBreakingNewsIds;
    private final ContentManager contentManager;
    private final SharedPreferences prefs;

    @Inject
    public BreakingNewsManager(ContentManager contentManager, SharedPreferences prefs) {
        this.contentManager = contentManager;
        this.prefs = prefs;
        // Copied into a new set so later additions never change the set returned by
        // SharedPreferences.
        consumedBreakingNewsIds = new HashSet<>(
                prefs.getStringSet(PREFS_KEY_READ_BREAKING_NEWS_IDS, new HashSet<>()));
    }

    /**
     * @return the next breaking news to show. Null, if there are none. This will
     *         remove the news item from the list of breaking news that should be displayed!
     */
    public synchronized BreakingNews popNext() {
        if (hasMoreBreakingNews()) {
            // Index 0 holds the smallest id, so with ids 7 and 3 queued, 3 is returned first.
            final BreakingNews news = unreadBreakingNews.get(unreadBreakingNews.keyAt(0));
            unreadBreakingNews.removeAt(0);
            // Recorded and persisted before returning so a later fetch that still lists this item
            // will not queue it again.
            consumedBreakingNewsIds.add(String.valueOf(news.id));
            persistConsumedBreakingNewsIds(consumedBreakingNewsIds);
            return news;
        } else {
            return null;
        }
    }

    public synchronized boolean hasMoreBreakingNews() {
        return unreadBreakingNews.size() > 0;
    }

    /**
     * Emits one Boolean per container fetched, true when at least one item was newly queued.
     */
    public Observable<Boolean> updateFromServer() {
        return contentManager.getBreakingNews()
                .subscribeOn(Schedulers.io())
                .doOnNext(b -> timber.log.Timber.i("Looking for breaking news updates..."))
                .map(this::updateLocalBreakingNews);
    }

    /**
     * Update the local cache of unread breaking news items.
     * <p/>
     * If the newly fetched list is empty, the persisted ids of read items are
     * removed.
     *
     * @return true, if we got new breaking news.
     */
    private boolean updateLocalBreakingNews(NewsContainer newsContainer) {
        boolean hasUnread = false;
        if (newsContainer != null && newsContainer.breaking_news != null && !newsContainer.breaking_news.isEmpty()) {
            for (BreakingNews news : newsContainer.breaking_news) {
                // The non-short-circuit |= makes every item go through saveIfUnknown even after
                // one returns true; with items A new and B consumed, the result is true.
                hasUnread |= saveIfUnknown(news);
            }
        } else {
            // Only the stored ids are removed; the in-memory consumed set and the queue keep their
            // contents.
            removePersistedConsumedBreakingNewsIds();
        }
        return hasUnread;
    }

    private synchronized boolean saveIfUnknown(BreakingNews news) {
        boolean unknown = false;
        // Already-queued ids are skipped, so a repeated fetch does not replace a queued item.
        if (unreadBreakingNews.get(news.id) == null) {
            if (!consumedBreakingNewsIds.contains(String.valueOf(news.id))) {
                unreadBreakingNews.put(news.id, news);
                unknown = true;
            }
        }

        return unknown;
    }

    private void persistConsumedBreakingNewsIds(Set<String> ids) {
        prefs.edit().putStringSet(PREFS_KEY_READ_BREAKING_NEWS_IDS, ids).apply();
    }

    private void removePersistedConsumedBreakingNewsIds() {
        prefs.edit().remove(PREFS_KEY_READ_BREAKING_NEWS_IDS).apply();
    }
}
