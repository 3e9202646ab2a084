/*
 * Hosts the topic-management screen and fills its container with one of two fragments, as the
 * presenter asks: a ManageTopicFragment listing the followed topics, or a ProposedTopicsFragment
 * from showEmptyPage. A result for request code 321 with RESULT_OK and the reEvaluateTopicStatus
 * callback both make the presenter evaluate the topic status again. Errors are shown only as
 * toasts.
 */
package com.zennoren.app.ui.main.topic.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.topic.TopicsListChangedListener;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ManageTopicsActivity extends BaseActivity implements ManageTopicsPresenter.ManageTopicsView, TopicsListChangedListener {

	@Inject
	ManageTopicsPresenter manageTopicsPresenter;

	public static Intent getStartIntent(Context context) {
		return new Intent(context, ManageTopicsActivity.class);
	}

	static {
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection comes first, because the presenter and event tracker used below are injected
		// fields.
		activityComponent().inject(this);
		setContentView(R.layout.activity_manage_topics);
		// Attached in onCreate and detached in onDestroy, so the presenter holds this view for the
		// activity's whole life.
		manageTopicsPresenter.attachView(this);
		setupActionBar(getString(R.string.followed_topics_activity));
		eventTracker.trackDisplayCategory(getString(R.string.tracker_followed_topics), "vertical menu");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The action bar's home button closes this screen.
			finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manageTopicsPresenter.detachView();
	}

	@Override
	public void showError(ErrorType error, String... extra) {
		Toast.makeText(this, "error", Toast.LENGTH_LONG).show();
	}

	@Override
	public void showAllFollowedTopics(List<String> followedTopics) {
		// replace removes whatever fragment is in the container; the topics are copied into an
		// ArrayList because newInstance stores them with putStringArrayList, which needs that
		// type.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.manage_topics_container,
						ManageTopicFragment.newInstance(new ArrayList<>(followedTopics),
								getString(R.string.tracker_followed_topics)))
				.commit();
	}

	@Override
	public void showEmptyPage() {
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.manage_topics_container,
						ProposedTopicsFragment.newInstance())
				.commit();
	}

	@Override
	public void updateSubscribedTopicError() {
		Toast.makeText(this, "Error subscribing topics", Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for request code 321 triggers a new evaluation; other results
		// go only to the superclass.
		if (requestCode == 321) {
			if (resultCode == Activity.RESULT_OK) {
				manageTopicsPresenter.evaluateTopicStatus();
			}
		}
	}

	@Override
	public void reEvaluateTopicStatus() {
		manageTopicsPresenter.evaluateTopicStatus();
	}
}
