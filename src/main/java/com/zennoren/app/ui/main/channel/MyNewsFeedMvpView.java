/*
 * Feed channel view contract, plus a call to show proposed topics.
 */
package com.zennoren.app.ui.main.channel;

interface MyNewsFeedMvpView extends FeedChannelMvpView {
    void showProposedTopics();
}
