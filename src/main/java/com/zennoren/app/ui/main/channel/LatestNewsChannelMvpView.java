/*
 * Declares the latest-news view as a channel feed view contract that adds no methods of its own.
 */
package com.zennoren.app.ui.main.channel;

public interface LatestNewsChannelMvpView extends FeedChannelMvpView {
}
