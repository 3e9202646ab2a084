/*
 * Drives the follow toggle for a single topic page. start pushes the current following state to
 * the view. clickedFollow sends users who are not logged in to the login page, and otherwise flips
 * the follow state through FollowService and updates the indicator. attachView also subscribes to
 * FollowService's last-followed-topic stream, and each topic it emits while a view is attached is
 * tracked under the page title set with setPageTitleTracker.
 */
package com.zennoren.app.ui.main.topic.landing;

import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.MvpView;

import javax.inject.Inject;

@ConfigPersistent
class EvneBexPresenter extends BasePresenter<EvneBexPresenter.EvneBexView> {

    private final FollowService followService;
    private final SsoApi ssoApi;
    private final EventTracker eventTracker;
    /**
     * Read each time a followed-topic event arrives and null until setPageTitleTracker is called.
     * TopicActivity sets it right after attachView.
     */
    private String pageTitleTracker;

    @Inject
    public EvneBexPresenter(FollowService followService, SsoApi ssoApi
            , EventTracker eventTracker) {
        this.followService = followService;
        this.ssoApi = ssoApi;
        this.eventTracker = eventTracker;
    }

    public void start(String topicName) {
        getMvpView().updateFollowingIndicator(followService.isFollowingTopic(topicName));
    }

    @Override
    public void attachView(EvneBexView view) {
        super.attachView(view);
        // A new subscription is made on every attachView call.
        subscribeFollowedTopic();
    }


    public void setPageTitleTracker(String pageTitleTracker) {
        this.pageTitleTracker = pageTitleTracker;
    }

    private void subscribeFollowedTopic() {
        followService.getLastFollowedTopicAsync().subscribe(topic -> {
            if (isViewAttached()) {
                eventTracker.trackFollowTopic(pageTitleTracker, "vertical menu", topic);
            }
        });
    }

    public void clickedFollow(String topicName) {
        // Each branch below calls getMvpView, so a view must be attached.
        boolean isLoggedIn = ssoApi.isLoggedIn();
        // go to follow topic login page if it is not logged in.
        if (!isLoggedIn) {
            getMvpView().gotoLoginPage();
            return;
        }
        // follow the topic if the user is not following it yet.
        if (!followService.isFollowingTopic(topicName)) {
            followService.followTopic(topicName, true);
            getMvpView().updateFollowingIndicator(true);
            return;
        }
        // unfollow the topic if the user is already following it.
        getMvpView().updateFollowingIndicator(false);
        // When unfollowing, the indicator is cleared before calling the service. When following,
        // the service is called first.
        followService.unfollowTopic(topicName, true);
    }

    interface EvneBexView extends MvpView {

        void updateFollowingIndicator(boolean isFollowed);

        void gotoLoginPage();

        void showEmptyPage();
    }


}
