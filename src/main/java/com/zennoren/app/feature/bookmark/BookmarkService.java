/*
 * Keeps the user's bookmarked content ids in memory, seeded from persistent storage when
 * constructed, and syncs them with the SSO bookmark API. Reads emit BookmarksObject items, either
 * fetched from the API when online and forced or taken from the in-memory bookmarkObjects list.
 * toggleBookmark edits bookmarkIds in place and then pushes the whole list through
 * updateBookmarks, which persists the ids and replaces bookmarkObjects only after the server call
 * succeeds. The light methods answer from bookmarkIds alone and make no network request.
 */
package com.zennoren.app.feature.bookmark;

import com.zennoren.app.common.OfflineException;
import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.feature.follow.SsoApiService;
import com.zennoren.app.feature.follow.model.Bookmarks;
import com.zennoren.app.feature.follow.model.BookmarksObject;
import com.zennoren.app.feature.follow.model.CnaDomain;
import com.zennoren.app.feature.follow.model.ResponseStatus;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.persistent.PersistentDataService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Singleton
public class BookmarkService {

    private static final String BOOKMARKS_KEY = "BOOKMARKS_KEY";
    private static final long ONLINE_UPDATE_INTERVAL_MS = 50L;
    private final PersistentDataService persistentDataService;
    private final SsoApi ssoApi;
    private final SsoApiService ssoApiService;
    private ConnectionService connectionService;
    /**
     * String ids used by the light and cache checks and by toggleBookmark; replaced after every
     * successful fetch.
     */
    private List<String> bookmarkIds = new ArrayList<>(1);
    /**
     * Last list received from or sent to the server; it starts empty until a fetch or an update
     * fills it, even when ids were restored.
     */
    private List<BookmarksObject> bookmarkObjects = new ArrayList<>(1);
    /**
     * Set when a fetch returns a non-null bookmark list; read only by isItTimeForAnOnlineUpdate.
     */
    private long lastUpdateTime;

    @Inject
    public BookmarkService(PersistentDataService persistentDataService,
            SsoApi ssoApi,
            SsoApiService ssoApiService,
            ConnectionService connectionService) {

        this.persistentDataService = persistentDataService;
        this.ssoApi = ssoApi;
        this.ssoApiService = ssoApiService;
        this.connectionService = connectionService;

        restoreBookmarkIds();
    }

    private void restoreBookmarkIds() {
        // Stored as a set, so the restored list has no duplicates and no guaranteed order.
        bookmarkIds = new ArrayList<>(persistentDataService.restore(BOOKMARKS_KEY, new HashSet<String>(1)));
    }

    private void persistedTopics(List<String> bookmarkTopics) {
        persistentDataService.store(BOOKMARKS_KEY, new HashSet<>(bookmarkTopics));
    }

    /**
     * With forceRefresh false or while offline, this emits the cached bookmarkObjects without any
     * request.
     */
    public Observable<BookmarksObject> getAllBookmarkIds(boolean forceRefresh) {
        if (isOnlineRequestRequired(forceRefresh)) {
            // A response with a null list is filtered out, so nothing is emitted and the cached
            // state is left unchanged.
            return ssoApiService.getAllBookmarks(ssoApi.getSsoBearerToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .filter(bookmarks -> bookmarks.getBookmarks() != null)
                    .doOnNext(bookmarks -> timber.log.Timber.i("bookmarks from API: %s", bookmarks.getBookmarks()))
                    .map(Bookmarks::getBookmarks)
                    .doOnNext(booksmarks -> lastUpdateTime = System.currentTimeMillis())
                    .flatMapIterable(bookmarkObjects -> bookmarkObjects)
                    .toList()
                    .doOnNext(list -> bookmarkIds = processBookmarksObjectList(list))
                    .doOnNext(bookmarkObjects -> BookmarkService.this.bookmarkObjects = bookmarkObjects)
                    .flatMap(Observable::from);
        } else {
            return Observable.from(bookmarkObjects);
        }
    }

    /**
     * Joins every value with commas and splits the result again, so values "12" and "34" become
     * ["12", "34"] and a value "5,6" becomes two ids, "5" and "6"; an empty input returns an empty
     * list.
     */
    private List<String> processBookmarksObjectList(List<BookmarksObject> bookmarksObjectList) {
        ArrayList<String> bookmarkList = new ArrayList<>(1);
        StringBuilder listString = new StringBuilder();
        for (int i = 0; i < bookmarksObjectList.size(); i++) {
            if (listString.length() > 0) {
                listString.append(",");
            }
            listString.append(bookmarksObjectList.get(i).getValue());
        }

        if (listString.length() > 0) {
            final String s = listString.toString();
            bookmarkList = new ArrayList<>(Arrays.asList(s.split(",")));
        }
        return bookmarkList;
    }

    public List<String> getAllBookmarksIdsLight() {
        // Returns the live field, not a copy, whenever it holds at least one id.
        return CollectionUtils.isNotEmpty(bookmarkIds) ? bookmarkIds : Collections.<String>emptyList();
    }

    private boolean isOnlineRequestRequired(boolean forceRefresh) {
        return connectionService.isOnline() && (bookmarkIds == null || forceRefresh);
    }

    private boolean isItTimeForAnOnlineUpdate() {
        return (System.currentTimeMillis() - lastUpdateTime) > ONLINE_UPDATE_INTERVAL_MS;
    }

    /**
     * Emits true when any emitted bookmark's value equals the id's decimal string, for example 42L
     * matching "42".
     */
    public Single<Boolean> isContentBookmarked(final Long contentId) {
        return getAllBookmarkIds(false)
                .doOnNext(bookmarkObject -> timber.log.Timber.i("bookmark: %s", bookmarkObject))
                .filter(bookmarkObject -> bookmarkObject.getValue().equals(contentId.toString()))
                .isEmpty()
                .map(empty -> !empty).toSingle();
    }

    private Single<ResponseStatus> updateBookmarks(List<String> bookmarkIds) {
        if (connectionService.isOnline()) {
            // Built before the request so the same list can be stored in bookmarkObjects once the
            // call succeeds.
            final List<BookmarksObject> bookmarks = CollectionUtils.processList(bookmarkIds);

            return ssoApiService.updateAllBookmarks(new CnaDomain(null,bookmarks), ssoApi.getSsoBearerToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .toSingle()
                    .doOnError(e -> Log.e(e, "Error updating bookmarks"))
                    .doOnSuccess(rs -> {
                        this.bookmarkObjects = bookmarks;
                        // Runs only on success, so a failed call leaves storage and
                        // bookmarkObjects as they were.
                        persistedTopics(bookmarkIds);
                    });
        } else {
            Log.w("Won't synchronize bookmarks as long as we are not online");
            // When offline it emits an empty ResponseStatus and neither persists nor changes
            // bookmarkObjects.
            return Single.just(new ResponseStatus());
        }
    }

    public Single<Boolean> toggleBookmark(long contentId) {
        // A holder object, because the lambda in the map below can capture only effectively final
        // variables.
        AtomicBoolean bookmarked = new AtomicBoolean(false);
        if (connectionService.isOnline()) {
            String id = String.valueOf(contentId);
            // The in-memory list is changed before the request; it is persisted only if
            // updateBookmarks succeeds.
            if (bookmarkIds.contains(id)) {
                bookmarkIds.remove(id);
            } else {
                bookmarkIds.add(id);
                bookmarked.getAndSet(true);
            }
            // Emits true when the id was added and false when it was removed.
            return updateBookmarks(bookmarkIds).map(resposeStatus -> bookmarked.get());
        } else {
            // While offline the list is not touched and the caller gets an OfflineException.
            return Single.error(new OfflineException());
        }
    }

    public Observable<Boolean> hasBookmarks() {
        // Based on the emitted bookmark objects, so without a forced refresh it reflects the
        // cached bookmarkObjects rather than bookmarkIds.
        return getAllBookmarkIds(false).isEmpty().map(empty -> !empty);
    }

    public boolean hasBookmarksLight() {
        return CollectionUtils.isNotEmpty(bookmarkIds);
    }

    public boolean isContentBookmarkedInCache(Long contentId) {
        return CollectionUtils.isNotEmpty(bookmarkIds) && bookmarkIds.contains(String.valueOf(contentId));
    }

    /**
     * Only the stored key and bookmarkIds are reset; bookmarkObjects keeps its last contents.
     */
    public void clearPersistedBookmarks() {
        persistentDataService.remove(BOOKMARKS_KEY);
        bookmarkIds = new ArrayList<>(1);
    }

}
