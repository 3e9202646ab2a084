/*
 * Loads the followed topics when a view attaches and again on each evaluateTopicStatus call,
 * passing the signed-in state to FollowService. Results are observed on the main thread. An empty
 * list shows the empty page, any other list is shown, and a failure shows a server error. Every
 * callback checks for an attached view because a load can finish after detachView.
 */
package com.zennoren.app.ui.main.topic.manage;

import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.injection.ConfigPersistent;
import com.zennoren.app.ui.base.BasePresenter;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.base.MvpView;
import com.zennoren.app.util.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The topics screen: shows the topics the user follows (or the empty page) whenever they may have
 * changed.
 */
@ConfigPersistent
public class ManageTopicsPresenter extends BasePresenter<ManageTopicsPresenter.ManageTopicsView> {

    private final FollowService followService;
    private final SsoApi ssoApi;

    @Inject
    public ManageTopicsPresenter(FollowService followService, SsoApi ssoApi) {
        this.followService = followService;
        this.ssoApi = ssoApi;
    }

    @Override
    public void attachView(ManageTopicsView mvpView) {
        super.attachView(mvpView);
        // Loading right after super.attachView means each reattach, such as after a configuration
        // change, refreshes the list.
        evaluateTopicStatus();
    }

    public void evaluateTopicStatus() {
        // No subscription is kept, so a load started here is not cancelled on detach; the attached
        // checks below handle late results.
        followService.getFollowedTopicsAsync(ssoApi.isLoggedIn())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topics -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    if (CollectionUtils.isEmpty(topics)) {
                        getMvpView().showEmptyPage();
                    } else {
                        getMvpView().showAllFollowedTopics(topics);
                    }
                }, error -> {
                    if (isViewAttached()) {
                        getMvpView().showError(ErrorType.SERVER);
                    }
                });
    }

    public interface ManageTopicsView extends MvpView {
        void showAllFollowedTopics(List<String> followedTopics);

        void showEmptyPage();

        void updateSubscribedTopicError();
    }
}
