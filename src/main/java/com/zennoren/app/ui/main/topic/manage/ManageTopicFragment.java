/*
 * Shows two lists of topics with follow buttons: the topics passed in through newInstance, and
 * trending topics that the presenter delivers later. Both lists share one set of actively followed
 * topics, which the presenter pushes through updateFollowedTopics and which is kept in
 * activelyFollowedTopics. Each button click comes back here as followTopic or unfollowTopic and
 * goes straight to the presenter. The initial-topics adapter is built in onCreate, but the
 * trending adapter exists only after the first updateTrendingTopics call.
 */
package com.zennoren.app.ui.main.topic.manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennoren.app.R;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseFragment;
import com.zennoren.app.ui.base.ErrorType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ManageTopicFragment extends BaseFragment implements ManageTopicsNewPresenter.ManageTopicsNewView,
        FollowedTopicsChangeListener {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private final static String ARG_INITIAL_TOPICS = "ARG_INITIAL_TOPICS";
    private final static String ARG_PAGE_TRACKER = "ARG_PAGE_TRACKER";
    @BindView(R.id.topics)
    RecyclerView topicsRecyclerView;
    @BindView(R.id.trendingTopics)
    RecyclerView trendingRecyclerView;
    @Inject
    ManageTopicsNewPresenter topicPresenter;
    @Inject
    EventTracker eventTracker;
    private FollowedTopicsAdapter followedTopicsAdapter;
    private FollowedTopicsAdapter trendingTopicsAdapter;
    private Unbinder unbinder;
    private String pageTitleTracker;
    /**
     * Starts as an empty list rather than null, so a trending adapter created before any
     * followed-topics update shows every row as not followed instead of followed.
     */
    private List<String> activelyFollowedTopics = Collections.emptyList();

    /**
     * Puts the topics and page title in the arguments bundle so that onCreate can read them,
     * including when the system recreates the fragment.
     */
    public static ManageTopicFragment newInstance(ArrayList<String> initialTopics, String pageTitle) {
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_INITIAL_TOPICS, initialTopics);
        args.putString(ARG_PAGE_TRACKER, pageTitle);
        ManageTopicFragment fragment = new ManageTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    static {
        // Turns on AppCompat's loading of vector drawables from resources, once, when the class is
        // first loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before topicPresenter or eventTracker is used.
        fragmentComponent().inject(this);
        List<String> initialTopics;
        if (getArguments() != null) {
            initialTopics = getArguments().getStringArrayList(ARG_INITIAL_TOPICS);
            pageTitleTracker = getArguments().getString(ARG_PAGE_TRACKER);
        } else {
            // Without arguments the adapter gets an empty list and shows no rows.
            initialTopics = Collections.emptyList();
        }
        // Created once per fragment instance, so the same adapter is attached again each time the
        // view is rebuilt.
        followedTopicsAdapter = new FollowedTopicsAdapter(initialTopics, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_manage_topics, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        // attachView starts loading followed and trending topics, whose results touch the recycler
        // views, so it runs only after the views are bound.
        topicPresenter.attachView(this);
        topicPresenter.setPageTitleTracker(pageTitleTracker);
        topicsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        trendingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A single divider decoration is shared by both lists.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.horizontal_divider));
        topicsRecyclerView.addItemDecoration(dividerItemDecoration);
        topicsRecyclerView.setAdapter(followedTopicsAdapter);
        topicsRecyclerView.setNestedScrollingEnabled(false);
        trendingRecyclerView.addItemDecoration(dividerItemDecoration);
        // The trending list gets no adapter here; updateTrendingTopics sets one when the presenter
        // delivers results.
        trendingRecyclerView.setNestedScrollingEnabled(false);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching before unbinding means later presenter results find no attached view and are
        // skipped, instead of reaching view fields that are being cleared.
        topicPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void showError(ErrorType errorType, String... params) {

    }

    @Override
    public void updateFollowedTopics(List<String> followedTopics) {
        // Kept so that a trending adapter created later starts with this state; the trending
        // adapter is updated only if it already exists.
        activelyFollowedTopics = followedTopics;
        followedTopicsAdapter.setActivelyFollowedTopics(followedTopics);
        if (trendingTopicsAdapter != null) {
            trendingTopicsAdapter.setActivelyFollowedTopics(followedTopics);
        }
    }

    @Override
    public void updateTrendingTopics(List<String> trendingTopics) {
        // A new adapter is made per result. Its rows show the most recently received followed
        // topics.
        trendingTopicsAdapter = new FollowedTopicsAdapter(trendingTopics, this);
        trendingRecyclerView.setAdapter(trendingTopicsAdapter);
        trendingTopicsAdapter.setActivelyFollowedTopics(activelyFollowedTopics);
    }

    @Override
    public void followTopic(String topic) {
        // Rows do not change on click; they change only when updateFollowedTopics delivers a new
        // list.
        topicPresenter.followTopic(topic);
    }

    @Override
    public void unfollowTopic(String topic) {
        topicPresenter.unfollowTopic(topic);
    }
}
