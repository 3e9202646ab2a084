/*
 * View contract for the most-popular channel; it adds nothing to FeedChannelMvpView.
 */
package com.zennoren.app.ui.main.channel;

public interface MostPopularChannelMvpView extends FeedChannelMvpView {
}
