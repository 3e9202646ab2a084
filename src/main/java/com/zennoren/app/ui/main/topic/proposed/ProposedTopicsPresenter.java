/*
 * Builds the proposal list from CMS trending topics and follows the topics the user picks.
 * refreshProposedTopics reports no connection when offline. Otherwise it streams the trending
 * list, drops empty and already-followed names, keeps the first 20 and delivers them on the main
 * thread. followTopics sends a signed-out user to login. Otherwise it calls followTopic for each
 * topic, passes the resulting followed list to updateFollowedTopics, and reports success or
 * failure to the view.
 */
package com.zennoren.app.ui.main.topic.proposed;

import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.feature.content.CmsClientManager;
import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.ErrorType;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Proposes trending topics the user does not follow yet, and follows the ones picked (a signed-out
 * user is sent to sign in first).
 */
@ConfigPersistent
public class ProposedTopicsPresenter extends BasePresenter<ProposedTopicsView> {

    /**
     * Upper bound on proposals; for example 30 trending names with 5 already followed and 2 empty
     * leave 23, of which the first 20 in trending order are shown.
     */
    private static final int PROPOSED_TOPICS_MAX_COUNT = 20;

    private final SsoApi ssoApi;
    private final FollowService followService;
    private final CmsClientManager cmsClientManager;
    private final EventTracker eventTracker;
    private final ConnectionService connectionService;

    @Inject
    public ProposedTopicsPresenter(SsoApi ssoApi, FollowService followService, CmsClientManager cmsClientManager,
                                   EventTracker eventTracker, ConnectionService connectionService) {
        this.ssoApi = ssoApi;
        this.followService = followService;
        this.cmsClientManager = cmsClientManager;
        this.eventTracker = eventTracker;
        this.connectionService = connectionService;
    }

    public void refreshProposedTopics() {
        if (!connectionService.isOnline()) {
            if (isViewAttached()) {
                getMvpView().showError(ErrorType.NO_CONNECTION);
            }
            return;
        }
        // A snapshot taken once before the request; topics followed while the request runs are not
        // filtered out.
        List<String> followedTopics = followService.getFollowedTopics();
        cmsClientManager.getTrendingTopics()
                .flatMapIterable(trendingTopics -> trendingTopics.list)
                .filter(StringUtils::isNotEmpty)
                .filter(topic -> followedTopics == null || !followedTopics.contains(topic))
                .limit(PROPOSED_TOPICS_MAX_COUNT)
                .toList()
                .toSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<List<String>>() {
                    @Override
                    public void onSuccess(List<String> value) {
                        if (isViewAttached()) {
                            getMvpView().showProposedTopics(value);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (isViewAttached()) {
                            getMvpView().showError(ErrorType.SERVER);
                        }
                    }
                });
    }

    /** A topic picked from the proposals is followed at once. */
    public void selectedTopicToSaveInstantly(String topic) {
        // Wrapping the one topic sends it through the same follow path, sign-in check included.
        followTopics(java.util.Collections.singletonList(topic));
    }

    public void followTopics(List<String> topics) {
        // getMvpView is used without an attached check here, so callers must invoke this while a
        // view is attached.
        if (!ssoApi.isLoggedIn()) {
            getMvpView().openLoginScreenBeforeProceeding(topics);
            return;
        }
        // All local follow calls finish before the followed list is read for the update below.
        for (String topic : topics) {
            followService.followTopic(topic, true);
        }
        // There is no subscribeOn, so the update runs on whatever scheduler updateFollowedTopics
        // uses; only the results move to the main thread.
        followService.updateFollowedTopics(followService.getFollowedTopics())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    if (isViewAttached()) {
                        getMvpView().updateSubscribedTopicSuccess();
                    }
                }, error -> {
                    if (isViewAttached()) {
                        getMvpView().updateSubscribedTopicError();
                    }
                });
    }
}
