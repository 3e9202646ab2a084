/*
 * Empty view contract for the topic landing screen that adds nothing to FeedChannelMvpView.
 */
package com.zennoren.app.ui.main.topic.landing;

import com.zennoren.app.ui.main.channel.FeedChannelMvpView;

public interface TopicMvpView extends FeedChannelMvpView {
}
