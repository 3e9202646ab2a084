/*
 * Shows a topic landing screen with a follow action in the toolbar. getStartIntent packs the topic
 * name and category container into extras. onCreate injects, attaches this activity as
 * EvneBexPresenter's view, reads the topic name and sends a display-category tracking event. The
 * follow menu item exists only after onCreateOptionsMenu, which is why presenter.start is called
 * there, and updateFollowingIndicator ignores earlier calls. The topic name is also served to
 * TopicFeedFragment through HasTopicNameListener.
 */
package com.zennoren.app.ui.main.topic.landing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.zennoren.app.R;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.listen.BaseActivityWithAudio;

import javax.inject.Inject;

public class TopicActivity extends BaseActivityWithAudio implements EvneBexPresenter.EvneBexView,
        TopicFeedFragment.HasTopicNameListener {
    private static final String ARG_TOPIC_NAME = "ARG_TOPIC_NAME";
    private static final String ARG_CATERGORY_CONTAINER = "ARG_CATEGORY_CONTAINER";

    static {
        // Runs once when the class loads, before any instance exists. It lets AppCompat load
        // vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Inject
    EvneBexPresenter evneBexPresenter;
    @Inject
    EventTracker topicEventTracker;

    protected String title;
    private MenuItem topicFollowMenuItem;
    private String topicName;

    public static Intent getStartIntent(Context context, String topicName, String categoryContainer) {
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra(ARG_TOPIC_NAME, topicName);
        intent.putExtra(ARG_CATERGORY_CONTAINER, categoryContainer);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_topic);
        evneBexPresenter.attachView(this);
        topicName = getIntent().getStringExtra(ARG_TOPIC_NAME);
        setupActionBar(topicName);
        // The page title is the tracker_followed_topics text, a colon and the topic name. For a
        // topic "Sport" it is that text followed by ":Sport".
        evneBexPresenter.setPageTitleTracker(getString(R.string.tracker_followed_topics) + ":" + topicName);
        topicEventTracker.trackDisplayCategory(getString(R.string.tracker_followed_topics) + ":" + topicName, getIntent().getStringExtra(ARG_CATERGORY_CONTAINER));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        evneBexPresenter.detachView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.topic_landing, menu);
        topicFollowMenuItem = menu.findItem(R.id.toolbar_follow);
        // Called only here because topicFollowMenuItem is now set. An earlier call would have its
        // indicator update dropped.
        evneBexPresenter.start(topicName);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.toolbar_follow:
                // Flips the icon at once from the item's checked state. The presenter then sets
                // the final state when the user is logged in.
                toggleFollowingIcon();
                evneBexPresenter.clickedFollow(topicName);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateFollowingIndicator(boolean isFollowed) {
        // Null until onCreateOptionsMenu has run.
        if (topicFollowMenuItem != null) {
            topicFollowMenuItem.setIcon(isFollowed
                    ? R.drawable.ic_topic_added
                    : R.drawable.ic_add_topic);
            topicFollowMenuItem.setTitle(isFollowed
                    ? R.string.topic_landing_unfollow
                    : R.string.topic_landing_follow);
            // The checked flag records the follow state on the item itself, and
            // toggleFollowingIcon reads it.
            topicFollowMenuItem.setChecked(isFollowed);
        }
    }

    private void toggleFollowingIcon() {
        // For example, a checked item is redrawn as not followed. The item must exist, which is
        // true once it can be selected.
        updateFollowingIndicator(!topicFollowMenuItem.isChecked());
    }

    @Override
    public String getTopicName() {
        return topicName;
    }

    @Override
    public void showError(ErrorType errorType, String... value) {
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyPage() {

    }
}
