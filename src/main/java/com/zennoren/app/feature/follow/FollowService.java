/*
 * Keeps the followed topics in an in-memory list that is restored from persistent storage at
 * construction and written back only after the server accepts an update. Follow and unfollow edit
 * the list first, may push it to the followers relay, then post the whole list to the server with
 * the SSO bearer token. Reads from the server replace the cache without persisting it.
 */
package com.zennoren.app.feature.follow;

import com.zennoren.app.feature.follow.model.BookmarksObject;
import com.zennoren.app.feature.follow.model.CnaDomain;
import com.zennoren.app.feature.follow.model.FollowedTopics;
import com.zennoren.app.feature.follow.model.ResponseStatus;
import com.zennoren.app.feature.sso.BaseMeRewards;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.Log;
import com.zennoren.app.util.persistent.PersistentDataService;
import com.jakewharton.rxrelay.BehaviorRelay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Service class to handle the List<String> of followed topics data
 */
@Singleton
public class FollowService {

    /**
     * The topics are saved under this key as a Set, so neither their order nor duplicates are
     * kept.
     */
    private static final String FOLLOWED_TOPICS_KEY = "FOLLOWED_TOPICS_KEY";

    private PersistentDataService persistentDataService;

    private List<String> followedTopics;

    private SsoApiService ssoApiService;

    private SsoApi ssoApi;

    /**
     * Created anew by each getFollowedTopicsAsync call and null until the first one; while it is
     * null, follow and unfollow skip notifying.
     */
    private BehaviorRelay<List<String>> followedTopicsRelay;

    /**
     * Replaced by getLastFollowedTopicAsync, so only the most recently returned Observable sees
     * later follows.
     */
    private BehaviorRelay<String> lastFollowedTopic = BehaviorRelay.create();

    @Inject
    public FollowService(PersistentDataService persistentDataService, SsoApi ssoApi, SsoApiService ssoApiService) {
        this.persistentDataService = persistentDataService;
        this.ssoApi = ssoApi;
        this.ssoApiService = ssoApiService;
        restorePersistedTopics();
    }

    private void restorePersistedTopics() {
        Set<String> persistedTopicsList = persistentDataService.restore(FOLLOWED_TOPICS_KEY, Collections.emptySet());
        followedTopics = new ArrayList<>(persistedTopicsList);
    }

    private void persistedTopics(List<String> followedTopics) {
        persistentDataService.store(FOLLOWED_TOPICS_KEY, new HashSet<>(followedTopics));
        this.followedTopics = followedTopics;
    }

    public void clearPersistedTopics() {
        persistentDataService.remove(FOLLOWED_TOPICS_KEY);
        // Only local state is cleared; neither the server nor any relay subscriber is told.
        followedTopics = new ArrayList<>();
    }

    public Single<FollowedTopics> updateCurrentFollowedTopicsAsync() {
        // Because doOnNext sits after observeOn, the cache is replaced on the main thread and the
        // new list is not persisted. toSingle expects the request to emit exactly one value.
        return ssoApiService.getAllFollowedTopics(ssoApi.getSsoBearerToken())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnNext(followedTopics1 -> followedTopics = followedTopics1.getInterests())
            .toSingle();
    }

    private Observable<FollowedTopics> getAllFollowTopicsOnline() {
        return ssoApiService.getAllFollowedTopics(ssoApi.getSsoBearerToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Call<BaseMeRewards> getUserMeRewards() {
        // Returns an unexecuted Call; the caller must execute or enqueue it.
        return ssoApiService.getMeRewardsDetail("YOUR_CLIENT_ID",
                "YOUR_SECRET_KEY",
                ssoApi.getSsoBearerToken());
    }

    public boolean isFollowingTopic(String topic) {
        if (followedTopics == null) {
            followedTopics = new ArrayList<>(1);
        }
        return CollectionUtils.isNotEmpty(followedTopics) && followedTopics.contains(topic);
    }

    public void followTopic(String topic, boolean shouldNotify) {
        // The topic is added before the server call and stays even if the update fails; add does
        // not check for duplicates.
        followedTopics.add(topic);
        // lastFollowedTopic emits only after the server confirms, and the subscription is not
        // kept, so it cannot be cancelled here.
        updateSubscribedTopicList(followedTopics, shouldNotify).subscribe(
                status -> lastFollowedTopic.call(topic),
                e -> Log.e(e, "Error updating subscribed topics"));
    }

    public void unfollowTopic(String topic, boolean shouldNotify) {
        // remove drops only the first matching entry, again before the server result and
        // regardless of it.
        followedTopics.remove(topic);
        updateSubscribedTopicList(followedTopics, shouldNotify).subscribe(
                status -> {},
                e -> Log.e(e, "Error updating subscribed topics"));
    }

    public List<String> getFollowedTopics() {
        return followedTopics;
    }

    public boolean hasFollowedTopics() {
        return CollectionUtils.isNotEmpty(followedTopics);
    }

    public Observable<String> getLastFollowedTopicAsync() {
        lastFollowedTopic = BehaviorRelay.create();
        return lastFollowedTopic;
    }

    public Observable<List<String>> getFollowedTopicsAsync(boolean refresh) {
        followedTopicsRelay = BehaviorRelay.create();
        // With a cached list and no refresh, the relay replays that list at once. Otherwise data
        // comes from the server only when the user is logged in; a logged-out caller gets a relay
        // that never emits.
        if (followedTopics != null && !refresh) {
            followedTopicsRelay.call(followedTopics);
        } else if (ssoApi.isLoggedIn()) {
            getAllFollowTopicsOnline()
                    .map(FollowedTopics::getInterests)
                    .subscribe(
                            this::getFollowedTopicsSuccessAction,
                            FollowService::getFollowedTopicsErrorAction
                    );
        }
        return followedTopicsRelay;
    }

    /**
     * Always asks the server when logged in and ignores the cache; when logged out, the returned
     * relay stays empty.
     */
    public Observable<List<String>> getFollowedTopicsAsync() {
        followedTopicsRelay = BehaviorRelay.create();
        if (ssoApi.isLoggedIn()) {
            getAllFollowTopicsOnline()
                    .map(FollowedTopics::getInterests)
                    .subscribe(
                            this::getFollowedTopicsSuccessAction,
                            FollowService::getFollowedTopicsErrorAction
                    );
        }
        return followedTopicsRelay;
    }

    private void getFollowedTopicsSuccessAction(List<String> topics) {
        followedTopics = topics;
        followedTopicsRelay.call(topics);
    }

    private static void getFollowedTopicsErrorAction(Throwable e) {
        CNAExceptionHandler.handleException(e);
    }


    /// update methods
    private Single<ResponseStatus> updateSubscribedTopicList(List<String> topics, boolean shouldNotify) {
        // Subscribers see the new list before the network call, whether or not that call then
        // succeeds.
        if (shouldNotify && followedTopicsRelay != null) {
            followedTopicsRelay.call(topics);
        }

        return updateFollowedTopics(topics);
    }

    public Single<ResponseStatus> updateFollowedTopics(List<String> topics) {
        // The topic strings are turned into BookmarksObject entries and wrapped in a CnaDomain
        // whose second argument is null before posting.
        List<BookmarksObject> processedTopics = CollectionUtils.processList(topics);
        CnaDomain cnaDomain = new CnaDomain(processedTopics, null);
        // doOnError only logs, so the error still reaches the subscriber; persisting happens only
        // on success.
        return ssoApiService.updateAllFollowedTopics(cnaDomain, ssoApi.getSsoBearerToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSingle()
                .doOnError(e -> Log.e(e, "Error updating followed topics"))
                .doOnSuccess(status -> persistedTopics(topics));
    }


}
