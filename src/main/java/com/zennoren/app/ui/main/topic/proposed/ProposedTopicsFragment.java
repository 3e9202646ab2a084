/*
 * Shows trending topics as tappable entries built by ProposedTopicsUtil. The presenter is attached
 * and asked to refresh in onCreateView and detached in onDestroyView, so it follows the view's
 * lifetime rather than the fragment's. Each tap goes to selectedTopicToSaveInstantly. A successful
 * follow refreshes the proposals, and a signed-out user is sent to the login screen instead.
 */
package com.zennoren.app.ui.main.topic.proposed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennoren.app.R;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.base.BaseUtils;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.sso.LoginActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * The "My news feed" page before the user follows topics (or signs in): the trending topics to
 * follow, each followed with a tap.
 */
public class ProposedTopicsFragment extends BaseFragment implements ProposedTopicsView {

    @Inject
    ProposedTopicsPresenter proposedTopicsPresenter;
    @Inject
    SsoApi ssoApi;
    @Inject
    EventTracker eventTracker;

    private ViewGroup topicsContainer;
    private View viewMore;

    public static ProposedTopicsFragment newInstance() {
        return new ProposedTopicsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting in onCreate makes the presenter available before onCreateView attaches it.
        fragmentComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_proposed_topics, container, false);
        topicsContainer = view.findViewById(R.id.topics_container);
        viewMore = view.findViewById(R.id.expand_gradient);
        // The attach comes after the view lookups, so a showProposedTopics callback never finds
        // null container fields.
        proposedTopicsPresenter.attachView(this);
        proposedTopicsPresenter.refreshProposedTopics();
        return view;
    }

    @Override
    public void onDestroyView() {
        proposedTopicsPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showProposedTopics(List<String> proposedTopics) {
        // Clearing first keeps repeated refreshes from appending a second set of entries.
        topicsContainer.removeAllViews();
        // Each selection is handed to the presenter through a method reference; the tracker and
        // its label string are passed through to the util unchanged.
        ProposedTopicsUtil.applyProposedTopics(proposedTopics, topicsContainer, viewMore, getContext(), null,
                proposedTopicsPresenter::selectedTopicToSaveInstantly, eventTracker,
                getString(R.string.tracker_my_news_feed));
    }

    @Override
    public void updateSubscribedTopicSuccess() {
        // Refetching after a follow drops the newly followed topic, since the presenter filters
        // out followed topics.
        proposedTopicsPresenter.refreshProposedTopics();
    }

    @Override
    public void updateSubscribedTopicError() {
        BaseUtils.showGenericErrorMessage(getContext(), ErrorType.SERVER);
    }

    @Override
    public void openLoginScreenBeforeProceeding(List<String> proposedTopics) {
        // Opens the login screen from this fragment's context.
        startActivity(LoginActivity.getStartIntent(getContext()));
    }

    @Override
    public void showError(ErrorType errorType, String... message) {
        BaseUtils.showGenericErrorMessage(getContext(), errorType, message);
    }
}
