/*
 * Gives the manage-topics fragment view its followed topics and trending topics, and passes follow
 * and unfollow requests on to FollowService. attachView starts two subscriptions to FollowService:
 * one pushes each followed-topics list to the view, and one tracks each newly followed topic with
 * the page title. It also starts a one-shot load of trending topics from the CMS, filtered against
 * the topics followed at that moment. Results are dropped when no view is attached.
 */
package com.zennoren.app.ui.main.topic.manage;

import com.zennoren.app.feature.content.CmsClientManager;
import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.base.MvpView;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ManageTopicsNewPresenter extends BasePresenter<ManageTopicsNewPresenter.ManageTopicsNewView> {

    /**
     * Cap on how many trending topics are sent to the view.
     */
    private static final int PROPOSED_TOPICS_MAX_COUNT = 20;

    private final FollowService followService;
    private final SsoApi ssoApi;
    private final CmsClientManager cmsClientManager;
    private final EventTracker eventTracker;
    /**
     * Null until setPageTitleTracker runs; it is read only when a follow-tracking event fires.
     */
    private String pageTitleTracker;

    @Inject
    public ManageTopicsNewPresenter(
            FollowService followService,
            SsoApi ssoApi,
            CmsClientManager cmsClientManager,
            EventTracker eventTracker
    ) {
        this.followService = followService;
        this.ssoApi = ssoApi;
        this.cmsClientManager = cmsClientManager;
        this.eventTracker = eventTracker;
    }

    @Override
    public void attachView(ManageTopicsNewView mvpView) {
        super.attachView(mvpView);
        // Both loads start on every attach, so a view attached again after a detach gets fresh
        // data.
        this.subscribeFollowedTopics();
        this.initTrendingTopic();
    }

    public void setPageTitleTracker(String pageTitleTracker) {
        this.pageTitleTracker = pageTitleTracker;
    }

    private void subscribeFollowedTopics() {
        // Neither subscription is stored, so both keep running after detach; the isViewAttached
        // checks stop their results from reaching a detached view.
        followService.getFollowedTopicsAsync(false)
                .subscribe(result -> {
                    if (isViewAttached()) {
                        getMvpView().updateFollowedTopics(result);
                    }
                });
        followService.getLastFollowedTopicAsync()
            .subscribe(s -> {
                if (isViewAttached()) {
                    eventTracker.trackFollowTopic(pageTitleTracker, "vertical menu", s);
                }
            });
    }

    private void initTrendingTopic() {
        // Read once, synchronously; topics followed after this call are not filtered out of the
        // trending list.
        List<String> followedTopics = this.followService.getFollowedTopics();
        // For a CMS list ["a", "", "b", "c"] with "b" already followed, the chain drops the empty
        // entry and "b" and emits ["a", "c"]. At most 20 topics pass, in CMS order, and toList
        // makes the Single emit exactly one list, even if it is empty.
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
                        if (getMvpView() != null) {
                            getMvpView().updateTrendingTopics(value);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (getMvpView() != null) {
                            // Any failure in the chain, including the CMS call, is reported as a
                            // server error.
                            getMvpView().showError(ErrorType.SERVER);
                        }
                    }
                });
    }

    public void followTopic(String topic) {
        // The true flag is passed to FollowService unchanged; nothing is returned or pushed to the
        // view here.
        followService.followTopic(topic, true);
    }

    public void unfollowTopic(String topic) {
        followService.unfollowTopic(topic, true);
    }

    interface ManageTopicsNewView extends MvpView {

        void updateFollowedTopics(List<String> followedTopics);

        void updateTrendingTopics(List<String> trendingTopics);
    }
}
