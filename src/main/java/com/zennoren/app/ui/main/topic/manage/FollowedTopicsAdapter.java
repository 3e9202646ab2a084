/*
 * Binds a list of topic strings to rows that each show the topic name and a follow or following
 * button. Each row's state comes from a second list of actively followed topics, set through
 * setActivelyFollowedTopics, which redraws every row. A click sends the topic to the
 * FollowedTopicsChangeListener as a follow or an unfollow, based on the state the row had when it
 * was bound. The adapter itself never changes either list.
 */
package com.zennoren.app.ui.main.topic.manage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.ViewUtil;

import java.util.List;

class FollowedTopicsAdapter extends RecyclerView.Adapter<FollowedTopicsAdapter.FollowTopicViewHolder> {

	private FollowedTopicsChangeListener listChangeListener;
	/**
	 * Rows come from this list in order; the reference is kept as passed in.
	 */
	private final List<String> followedTopics;
	/**
	 * Null until the first setActivelyFollowedTopics call, and while it is null isTopicFollowed
	 * reports every topic as followed.
	 */
	private List<String> activelyFollowedTopics;

	FollowedTopicsAdapter(List<String> followedTopics, FollowedTopicsChangeListener listChangeListener) {
		this.followedTopics = followedTopics;
		this.listChangeListener = listChangeListener;
	}

	public void setActivelyFollowedTopics(List<String> activelyFollowedTopics) {
		this.activelyFollowedTopics = activelyFollowedTopics;
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public FollowTopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).
				inflate(R.layout.followed_topic_row_layout, parent, false);
		return new FollowTopicViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull FollowTopicViewHolder holder, int position) {
		final String topic = followedTopics.get(position);
		holder.topicName.setText(topic);
		int drawable;
		int buttonText;
		int background;
		final boolean isTopicFollowed = isTopicFollowed(topic);
		// Clears any tag left on the button when a holder is reused for another row.
		holder.followTopicButton.setTag(null);

		Context context = holder.followTopicButton.getContext();
		if (isTopicFollowed) {
			drawable = R.drawable.ic_checked;
			buttonText = R.string.topic_subscription_button_following;
			background = R.drawable.round_tag_grey;
		} else {
			drawable = R.drawable.ic_plus;
			buttonText = R.string.topic_subscription_button_follow;
			background = R.drawable.round_tag_border_grey;
		}
		ViewUtil.setRightDrawable(context, holder.followTopicButton,
				drawable);
		holder.followTopicButton.setText(buttonText);
		holder.followTopicButton.setBackground(AppCompatResources.getDrawable(context, background));
		// The lambda captures topic and isTopicFollowed at bind time, so a row bound as following
		// calls unfollowTopic even if the list has changed since, until the row is bound again.
		holder.followTopicButton.setOnClickListener(view -> {
			if (isTopicFollowed) {
				listChangeListener.unfollowTopic(topic);
			} else {
				listChangeListener.followTopic(topic);
			}
		});
	}

	private boolean isTopicFollowed(String topic) {
		return activelyFollowedTopics == null || activelyFollowedTopics.contains(topic);
	}

	@Override
	public int getItemCount() {
		return CollectionUtils.isNotEmpty(followedTopics) ? followedTopics.size() : 0;
	}

	class FollowTopicViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.topic_name)
		TextView topicName;

		@BindView(R.id.follow_topic_button)
		Button followTopicButton;

		FollowTopicViewHolder(View itemView) {
			super(itemView);
			// Fills topicName and followTopicButton from the row view; onBindViewHolder relies on
			// both being set.
			ButterKnife.bind(this, itemView);
		}
	}
}
